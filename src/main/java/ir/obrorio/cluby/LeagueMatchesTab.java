/*
 * Shows the current team's league fixtures as a scrolling list, or leaves the no-league label
 * visible when the team has no league. onCreateView reads the host GameActivity's team data and
 * binds its LeagueMatches list through MatchesAdapter. It then tries to scroll to a fixture that
 * falls on today's weekday. MatchesAdapter builds each row from a MatchModel, colors the scores by
 * result, shades played rows and sends taps to GameActivity.displayMatch. The adapter's drawable
 * fields read gameActivity while the adapter is being constructed, so that field must be assigned
 * before the adapter is created.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.MatchModel;

import java.util.ArrayList;
import java.util.Date;

public class LeagueMatchesTab extends Fragment {

    private GameActivity gameActivity;
    private ListView matchesList;
    private MatchesAdapter clubsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaguematches_tab, container, false);
        // The cast assumes the host is a GameActivity; any other host throws ClassCastException
        // here.
        gameActivity = (GameActivity) getActivity();

        // Without a league the list never gets an adapter, and noLeagueLabel stays visible.
        if (gameActivity.teamData.hasLeague()) {
            view.findViewById(R.id.noLeagueLabel).setVisibility(View.GONE);

            matchesList = view.findViewById(R.id.LeagueMatchesLV);

            clubsAdapter = new MatchesAdapter(gameActivity, R.layout.leaguematches_item, gameActivity.teamData.LeagueMatches);
            matchesList.setAdapter(clubsAdapter);
            matchesList.setOnItemClickListener(clubsAdapter.itemClickListener);

            // Date.getDay() gives the weekday (0 to 6) in local time. Only the weekday is
            // compared, so the first fixture on the same weekday is selected, whatever week it
            // falls in.
            Date date = new Date();
            int day = date.getDay();

            // Scroll to today's match, except on day 5
            if (day != 5)
                for (int i = 0; i < clubsAdapter.getCount(); i++)
                    if (day == clubsAdapter.getItem(i).getDate().getDay()) {
                        matchesList.setSelection(i);
                        break;
                    }
        }

        return view;
    }

    private class MatchesAdapter extends ArrayAdapter<MatchModel> {
        /**
         * Opens the tapped fixture; getItem resolves the position against the same LeagueMatches
         * list the rows were drawn from.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gameActivity.displayMatch(getItem(position));
            }
        };

        /**
         * These prototypes are loaded once per adapter and are never set on a view directly; rows
         * get copies through copyOf.
         */
        Drawable darkBackground = gameActivity.getResources().getDrawable(R.drawable.param_bg1_dark);
        Drawable background = gameActivity.getResources().getDrawable(R.drawable.param_bg1);
        Drawable winBackground = gameActivity.getResources().getDrawable(R.drawable.goals_bg_win);
        Drawable loseBackground = gameActivity.getResources().getDrawable(R.drawable.goals_bg_lose);
        Drawable drawBackground = gameActivity.getResources().getDrawable(R.drawable.goals_bg_draw);

        public MatchesAdapter(Context context, int resource, ArrayList<MatchModel> objects) {
            super(context, resource, objects);
        }

        /**
         * Builds a new Drawable from the prototype's constant state, so each row holds its own
         * instance instead of all rows sharing one object.
         */
        private Drawable copyOf(Drawable drawable) {
            return drawable.getConstantState().newDrawable(gameActivity.getResources());
        }

        /**
         * Caches a row's child views in that row's tag, so a recycled row skips the findViewById
         * lookups.
         */
        private class ViewHolder {
            TextView team1Name, team2Name, goals1Text, goals2Text, dateText;
            ImageView team1Avatar, team2Avatar;
            View container;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.leaguematches_item, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.team1Name = convertView.findViewById(R.id.C1_Name);
                viewHolder.team2Name = convertView.findViewById(R.id.C2_Name);
                viewHolder.team1Avatar = convertView.findViewById(R.id.C1_Avatar);
                viewHolder.team2Avatar = convertView.findViewById(R.id.C2_Avatar);
                viewHolder.goals1Text = convertView.findViewById(R.id.club0_goals);
                viewHolder.goals2Text = convertView.findViewById(R.id.club1_goals);
                viewHolder.dateText = convertView.findViewById(R.id.matchDate);
                viewHolder.container = convertView.findViewById(R.id.container);

                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder)convertView.getTag();

            // Recycled rows keep whatever the previous fixture set, so every path below sets the
            // container background and the padding. Score backgrounds are left unchanged for
            // unplayed matches, because the scores are hidden then.
            MatchModel Data = getItem(position);
            viewHolder.team1Name.setText(Data.getClub1().getCName());
            viewHolder.team2Name.setText(Data.getClub2().getCName());
            viewHolder.team1Avatar.setImageBitmap(Data.getClub1().getAvatar());
            viewHolder.team2Avatar.setImageBitmap(Data.getClub2().getAvatar());
            viewHolder.dateText.setText(Data.getDateString(gameActivity));

            // INVISIBLE rather than GONE keeps the space of the score slots, so played and
            // unplayed rows line up.
            viewHolder.goals1Text.setVisibility( Data.isPlayed() ? View.VISIBLE : View.INVISIBLE );
            viewHolder.goals2Text.setVisibility( Data.isPlayed() ? View.VISIBLE : View.INVISIBLE );

            if (Data.isPlayed()) {
                viewHolder.goals1Text.setText(String.valueOf(Data.getClub1Goals()));
                viewHolder.goals2Text.setText(String.valueOf(Data.getClub2Goals()));
                // Example: a 2-1 score gives club 1 the win background and club 2 the lose one; a
                // 1-1 score gives both the draw background.
                if (Data.getClub1Goals() > Data.getClub2Goals()) {
                    viewHolder.goals1Text.setBackgroundDrawable(copyOf(winBackground));
                    viewHolder.goals2Text.setBackgroundDrawable(copyOf(loseBackground));
                } else if (Data.getClub2Goals() > Data.getClub1Goals()) {
                    viewHolder.goals1Text.setBackgroundDrawable(copyOf(loseBackground));
                    viewHolder.goals2Text.setBackgroundDrawable(copyOf(winBackground));
                } else {
                    viewHolder.goals1Text.setBackgroundDrawable(copyOf(drawBackground));
                    viewHolder.goals2Text.setBackgroundDrawable(copyOf(drawBackground));
                }
                viewHolder.container.setBackgroundDrawable(copyOf(darkBackground));
            } else
                viewHolder.container.setBackgroundDrawable(copyOf(background));

            // Edge rows get extra vertical padding. With a single fixture, position 0 is also the
            // last, so this first branch applies and the row gets 3dp top and bottom.
            if (position == getCount()-1)
                convertView.setPadding(gameActivity.DpToPx(4), gameActivity.DpToPx(3), gameActivity.DpToPx(4), gameActivity.DpToPx(3));
            else if (position == 0)
                convertView.setPadding(gameActivity.DpToPx(4), gameActivity.DpToPx(5), gameActivity.DpToPx(4), 0);
            else {
                convertView.setPadding(gameActivity.DpToPx(4), 0, gameActivity.DpToPx(4), 0);
            }

            return convertView;
        }
    }
}
