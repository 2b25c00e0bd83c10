/*
 * Lists the clubs of a clan handed in through setClan, showing each club's name, clan rank and
 * points. Tapping a row opens that club's profile through gameActivity.displayProfile. setClan has
 * to be called before the view is created, because onCreateView reads Clan.clubs directly.
 */
package ir.obrorio.cluby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.ClanModel;
import ir.obrorio.cluby.models.ClubModel;

import java.util.ArrayList;

public class clanProfileClubsTab extends Fragment {

    private GameActivity gameActivity;
    private ClanModel Clan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.clan_profile_clubs_tab, container, false);
        gameActivity = (GameActivity) getActivity();
        //Fill ListView
        ListView clubsList = view.findViewById(R.id.clanClubs);
        final profileClubsAdapter adapter = new profileClubsAdapter(R.layout.myclan_clubs_item, Clan.clubs);
        clubsList.setAdapter(adapter);
        clubsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No extra rows are inserted, so the tapped position is the club's index in
                // Clan.clubs.
                gameActivity.displayProfile(((ClubModel) adapter.getItem(position)).getID());
            }
        });
        return view;
    }
    public void setClan(ClanModel Clan) {this.Clan = Clan;}
    private class profileClubsAdapter extends ArrayAdapter<ClubModel> {
        /**
         * Indexed by ClubModel.clanPost: 0 member, 1 moderator, 2 leader; any other value would
         * fall outside the array. The getString calls mean the adapter must be built while the
         * fragment is attached.
         */
        private String[] postNames = {getString(R.string.clanPost_Member), getString(R.string.clanPost_Moderator), getString(R.string.clanPost_Leader)};
        public profileClubsAdapter(int resource, ArrayList<ClubModel> objects) {
            super(clanProfileClubsTab.this.gameActivity, resource, objects);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Rows are inflated here from clanprofile_clubs_item when no recycled view is given,
            // and their TextViews are looked up again on every bind.
            if(convertView == null) convertView = LayoutInflater.from(gameActivity).inflate(R.layout.clanprofile_clubs_item, parent, false);
            ClubModel item = getItem(position);
            //Assign TextViews
            TextView name = convertView.findViewById(R.id.clubName);
            TextView post = convertView.findViewById(R.id.clubPost);
            TextView points = convertView.findViewById(R.id.clubPoints);
            //Fill
            name.setText(item.getCName());
            post.setText(postNames[item.clanPost]);
            // Plain members get no visible label, and INVISIBLE keeps the label's space so row
            // layouts stay aligned.
            post.setVisibility(item.clanPost == 0 ? View.INVISIBLE : View.VISIBLE);
            points.setText(gameActivity.numberFormat.format(item.getPoints()));
            //Finished
            return convertView;
        }
    }
}
