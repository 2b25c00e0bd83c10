/*
 * Builds the screen for the friendly cup the player's club has joined, choosing what to show from
 * the cup status: a bracket chart for status 0 and 1, plus a list of unplayed matches for status
 * 1, and a result card for the top two clubs for status 2. Display() is the entry point. It sets
 * rootView and cup, which renderChart and renderFinish then read, so those two only work after it.
 * The leave button talks to the server over the game socket and, on reply, resets the cup fields
 * of teamData and switches to the join-cup tab.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.fCupModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Caches only the cup and root view that Display() sets; everything else is read from
 * gameActivity.teamData each time it is needed.
 */
public class MyCupTab {
    /**
     * Assigned in Display() and read by both render methods and by the leave button handler.
     */
    private View rootView;
    private GameActivity gameActivity;
    private FriendlyCupTab cupTab;
    /**
     * Taken from teamData.fCup in Display(); the click handler reads status and join price from
     * this field rather than from teamData.
     */
    private fCupModel cup;

    /**
     * Copies gameActivity from the parent tab at construction, so the parent's gameActivity must
     * already be set when this tab is created.
     */
    public MyCupTab(FriendlyCupTab cupTab) {
        this.cupTab = cupTab;
        this.gameActivity = this.cupTab.gameActivity;
    }

    /**
     * Draws the seven-slot knockout bracket into cupContainer: four first-round pairs, two
     * second-round pairs and one final. Each club is placed in every round it reached by halving
     * its base position. A pair slot gets its score, winner highlight and colored arrow once its
     * match is played.
     */
    private void renderChart() {
        final ViewGroup container = rootView.findViewById(R.id.cupContainer);
        final HorizontalScrollView chart = (HorizontalScrollView) LayoutInflater.from(gameActivity).inflate(R.layout.fcup_chart, container, false);
        container.addView(chart);
        // Posted so the scroll runs after the chart has been laid out; scrolling right brings the
        // final end of the bracket into view.
        chart.post(new Runnable() {
            @Override
            public void run() {
                chart.fullScroll(View.FOCUS_RIGHT);
            }
        });
        // Index i of this array matches pair slot i in cupStepIds: 0 to 3 are the first round, 4
        // and 5 the second, 6 the final.
        View[] arrows = new View[]{
                //Default structure of friendly Cups
                rootView.findViewById(R.id.step0_0_arrow),
                rootView.findViewById(R.id.step0_1_arrow),
                rootView.findViewById(R.id.step0_2_arrow),
                rootView.findViewById(R.id.step0_3_arrow),
                rootView.findViewById(R.id.step1_0_arrow),
                rootView.findViewById(R.id.step1_1_arrow),
                rootView.findViewById(R.id.step2_arrow)};

        Drawable pairLine0 = DrawableCompat.wrap(gameActivity.getResources().getDrawable(R.drawable.cup_pairline_0));
        // mutate() gives the grey copies their own state, so tinting them gray does not also tint
        // the colored drawables loaded from the same resource.
        Drawable pairLine0Grey = DrawableCompat.wrap(gameActivity.getResources().getDrawable(R.drawable.cup_pairline_0).mutate());
        Drawable pairLine1 = DrawableCompat.wrap(gameActivity.getResources().getDrawable(R.drawable.cup_pairline_1));
        Drawable pairLine1Grey = DrawableCompat.wrap(gameActivity.getResources().getDrawable(R.drawable.cup_pairline_1).mutate());
        Drawable pairLine2 = DrawableCompat.wrap(gameActivity.getResources().getDrawable(R.drawable.cup_pairline_2));
        Drawable pairLine2Grey = DrawableCompat.wrap(gameActivity.getResources().getDrawable(R.drawable.cup_pairline_2).mutate());
        DrawableCompat.setTint(pairLine0Grey, Color.GRAY);
        DrawableCompat.setTint(pairLine1Grey, Color.GRAY);
        DrawableCompat.setTint(pairLine2Grey, Color.GRAY);
        /*
        Allocate a grey line to all arrows.
        Arrows of played matches get their colored line later, the others keep the grey one.
         */
        for (int i = 0; i < 7; i++) {
            if (i < 4) {
                //Round 1
                arrows[i].setBackgroundDrawable(pairLine0Grey);
            } else if (i < 6) {
                //Round 2
                arrows[i].setBackgroundDrawable(pairLine1Grey);
            } else {
                //Round 3 ( final )
                arrows[i].setBackgroundDrawable(pairLine2Grey);
            }
        }

        // Filled lazily: a slot's view is looked up the first time any club lands in it, and it
        // stays null for slots no club has reached.
        View[] cupSteps = new View[7];
        int[] cupStepIds = new int[]{
                R.id.clubsPair0,
                R.id.clubsPair1,
                R.id.clubsPair2,
                R.id.clubsPair3,
                R.id.clubsPair4,
                R.id.clubsPair5,
                R.id.clubsPair6
        };
        int[] cn_ids = new int[]{R.id.club0_name, R.id.club1_name};
        int[] cav_ids = new int[]{R.id.club0_av, R.id.club1_av};
        //Getting ready matches and sorting them by their ID
        ArrayList<MatchModel> matches_prototype = (ArrayList<MatchModel>) gameActivity.teamData.fCupMatches.clone();
        // Sorted by ascending ID on a clone, so teamData.fCupMatches keeps its own order. After
        // sorting, matches[k] is read as the result of pair slot k, so match IDs must follow the
        // slot order.
        Collections.sort(matches_prototype, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((MatchModel) o1).getID() - ((MatchModel) o2).getID();
            }
        });
        MatchModel[] matches = matches_prototype.toArray(new MatchModel[matches_prototype.size()]);
        // Each club walks through rounds 0 to getStep(), treating getStep() as the last round it
        // reached.
        for (int i = 0; i < cup.clubs.size(); i++) {
            ClubModel club = cup.clubs.get(i);
            // steps[t] is the club's position within round t, found by halving the previous one:
            // base 5 with step 2 gives steps = {5, 2, 1}.
            int[] steps = new int[club.getStep() + 1];
            //Filling clubs start position from their base ID
            steps[0] = club.getBase();
            if (club.getStep() > 0)
                steps[1] = steps[0] / 2;
            if (club.getStep() > 1)
                steps[2] = steps[1] / 2;

            //Filling every view by corresponding club
            for (int t = 0; t < club.getStep() + 1; t++) {
                int base = steps[t];
                int spot_i = 0;
                // Slot from round and position. In the base 5 example, round 0 gives slot 5 / 2 =
                // 2, round 1 gives 4 + 2 / 2 = 5, and the final is always slot 6.
                switch (t) {
                    case 0://Base step of pairs
                        spot_i = base / 2;

                        break;
                    case 1://Semi final step
                        spot_i = 4 + base / 2;

                        break;

                    case 2://Final step
                        spot_i = 6;

                        break;
                }
                // The first club to reach a slot only looks up its view. The result is filled in
                // when the second club of the pair arrives, so a played match is shown only once
                // both of its clubs have been placed.
                if (cupSteps[spot_i] == null)
                    cupSteps[spot_i] = rootView.findViewById(cupStepIds[spot_i]);
                else {
                    //For showing goals, we should check if matches[spot_i] is played yet
                    if (matches.length > spot_i && matches[spot_i].isPlayed()) {
                        final TextView club0Goals = cupSteps[spot_i].findViewById(R.id.club0_goals);
                        final TextView club1Goals = cupSteps[spot_i].findViewById(R.id.club1_goals);
                        club0Goals.setText(String.valueOf(matches[spot_i].getClub1Goals()));
                        club1Goals.setText(String.valueOf(matches[spot_i].getClub2Goals()));
                        club0Goals.setVisibility(View.VISIBLE);
                        club1Goals.setVisibility(View.VISIBLE);
                        if (spot_i < 4) {
                            //Round 1, colored line
                            arrows[spot_i].setBackgroundDrawable(pairLine0);
                        } else if (spot_i < 6) {
                            //Round 2, colored line
                            arrows[spot_i].setBackgroundDrawable(pairLine1);
                        } else {
                            //Round 3, colored line
                            arrows[spot_i].setBackgroundDrawable(pairLine2);
                        }
                        // When penalties exist, the highlight follows the penalty score instead of
                        // the goals. If the first club's penalty count is not greater, the second
                        // club is highlighted.
                        if (matches[spot_i].hasPenalties()) {
                            final TextView club0_PG = cupSteps[spot_i].findViewById(R.id.club0_pgoals);
                            final TextView club1_PG = cupSteps[spot_i].findViewById(R.id.club1_pgoals);
                            club0_PG.setText(String.valueOf(matches[spot_i].getClub1PGoals()));
                            club1_PG.setText(String.valueOf(matches[spot_i].getClub2PGoals()));
                            if (matches[spot_i].getClub1PGoals() > matches[spot_i].getClub2PGoals()) {
                                club0_PG.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.cupchart_clubgoals));
                                club0_PG.setTextColor(Color.parseColor("#333333"));
                            } else {
                                club1_PG.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.cupchart_clubgoals));
                                club1_PG.setTextColor(Color.parseColor("#333333"));
                            }
                            club0_PG.setVisibility(View.VISIBLE);
                            club1_PG.setVisibility(View.VISIBLE);
                        } else {
                            //Without penalties, highlight the goals of the club that scored more
                            if (matches[spot_i].getClub1Goals() > matches[spot_i].getClub2Goals()) {
                                club0Goals.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.cupchart_clubgoals));
                                club0Goals.setTextColor(Color.parseColor("#333333"));
                            } else {
                                club1Goals.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.cupchart_clubgoals));
                                club1Goals.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                    }
                }
                if (t != 3) {
                    int cpos = 0;
                    // Position parity picks the side of the pair: even positions use the first
                    // name and avatar views, odd ones the second. So base 5 sits on the second
                    // side in round 0, position 2 on the first side in round 1, and position 1 on
                    // the second side in the final.
                    if ((base + 1) % 2 == 0)
                        //Odd positions go to the second spot of the pair
                        cpos = 1;
                    final ImageView avatar = cupSteps[spot_i].findViewById(cav_ids[cpos]);
                    avatar.setImageBitmap(club.getAvatar());
                    // Tagging the club ID lets the shared displayProfileOnClickListener know which
                    // profile to open.
                    avatar.setTag(club.getID());
                    avatar.setOnClickListener(gameActivity.displayProfileOnClickListener);
                    final TextView Name = cupSteps[spot_i].findViewById(cn_ids[cpos]);
                    Name.setText(club.getCName());
                    Name.setTag(club.getID());
                    Name.setOnClickListener(gameActivity.displayProfileOnClickListener);
                }

            }

        }
    }

    /**
     * Shows the clubs at indexes 0 and 1 of the cup's club list, the same indexes the leave
     * handler uses to pay the first and second bonus. Each name and avatar is tagged with its club
     * ID so a tap opens that club's profile.
     */
    private void renderFinish() {
        final ViewGroup container = rootView.findViewById(R.id.cupContainer);
        final View v = LayoutInflater.from(gameActivity).inflate(R.layout.fcup_finish, container, false);
        container.addView(v);
        ClubModel c1 = gameActivity.teamData.fCup.clubs.get(0);
        ClubModel c2 = gameActivity.teamData.fCup.clubs.get(1);
        final TextView c1_name = v.findViewById(R.id.C1_Name), c2_name = v.findViewById(R.id.C2_Name);
        c1_name.setText(c1.getCName());
        c2_name.setText(c2.getCName());
        c1_name.setTag(c1.getID());
        c2_name.setTag(c2.getID());
        c1_name.setOnClickListener(gameActivity.displayProfileOnClickListener);
        c2_name.setOnClickListener(gameActivity.displayProfileOnClickListener);
        final ImageView c1_av = v.findViewById(R.id.C1_Avatar), c2_av = v.findViewById(R.id.C2_Avatar);
        c1_av.setImageBitmap(c1.getAvatar());
        c2_av.setImageBitmap(c2.getAvatar());
        c1_av.setTag(c1.getID());
        c2_av.setTag(c2.getID());
        c1_av.setOnClickListener(gameActivity.displayProfileOnClickListener);
        c2_av.setOnClickListener(gameActivity.displayProfileOnClickListener);
    }

    /**
     * Rebuilds the whole tab: it clears the container, fills the header, renders by status and
     * wires the leave button. It must run before either render method, since it sets rootView and
     * cup.
     */
    public void Display() {
        cupTab.container.removeAllViews();
        Button leaveCupBtn;
        // With attachToRoot true, inflate returns the container itself, so rootView is
        // cupTab.container and later lookups search everything inside it.
        rootView = LayoutInflater.from(gameActivity).inflate(R.layout.mycup_layout, cupTab.container, true);
        cup = gameActivity.teamData.fCup;
        TextView cupNameView = rootView.findViewById(R.id.cupName);
        cupNameView.setText(cup.getCName());
        TextView club1bonusView = rootView.findViewById(R.id.club1bonus);
        TextView club2bonusView = rootView.findViewById(R.id.club2bonus);
        // Both bonus amounts come from the cup's join price through gameUtils, and the same calls
        // decide the coins credited when a finished cup is left.
        club1bonusView.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub1Bonus(cup.getJoinPrice())));
        club2bonusView.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub2Bonus(cup.getJoinPrice())));
        leaveCupBtn = rootView.findViewById(R.id.leaveCupBtn);

        // Status 0 shows only the bracket and keeps the status line visible; leaving is still
        // allowed after a confirmation.
        if (cup.getStatus() == 0) {
            renderChart();
        } else if (cup.getStatus() == 1) {
            //Cup is in progress
            renderChart();
            rootView.findViewById(R.id.cupStatus).setVisibility(View.GONE);
            // Unplayed matches of the cup, in teamData order; their count also tells the adapter
            // which round is being played.
            ArrayList<MatchModel> upcomingMatches = new ArrayList<>(4);
            for (int t = 0; t < gameActivity.teamData.fCupMatches.size(); t++) {
                if (!gameActivity.teamData.fCupMatches.get(t).isPlayed())
                    upcomingMatches.add(gameActivity.teamData.fCupMatches.get(t));
            }
            MatchesAdapter adapter = new MatchesAdapter(gameActivity, R.layout.fcupmatches_item, upcomingMatches);
            LinearLayout upcomingMatchesView = rootView.findViewById(R.id.nextMatches);
            // The adapter is used only to build the rows. Each row is made with a null convertView
            // and added to a plain LinearLayout, so no rows are recycled.
            for (int t = 0; t < adapter.getCount(); t++) {
                View itemView = adapter.getView(t, null, upcomingMatchesView);
                final MatchModel item = adapter.getItem(t);
                // The item is captured as final, so each row opens its own match.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gameActivity.displayMatch(item);
                    }
                });
                upcomingMatchesView.addView(itemView);
            }
        } else if (cup.getStatus() == 2) {
            //Finished
            renderFinish();
            final TextView statusView = rootView.findViewById(R.id.cupStatus);
            statusView.setText(R.string.cupStatusFinished);
            // If either of the two top clubs is the player's club, the leave button's label
            // changes to the winner wording.
            if (gameActivity.teamData.fCup.clubs.get(0).getID() == gameActivity.teamData.getFCID() ||
                    gameActivity.teamData.fCup.clubs.get(1).getID() == gameActivity.teamData.getFCID())
                leaveCupBtn.setText(R.string.cupWinnerLeaveButton);
        }
        // Hidden once the screen is built, and shown again while a leave request waits for the
        // server.
        final View loadingSpinner = rootView.findViewById(R.id.loadingSpinner);
        loadingSpinner.setVisibility(View.INVISIBLE);
        // Status is checked at click time. A running cup can't be left, a finished cup is left at
        // once with a placement bonus, and in any other status the player confirms first.
        leaveCupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (cup.getStatus() == 1) {
                    gameActivity.displayToast(0, gameActivity.getString(R.string.leaveDuringCupError));
                } else if (cup.getStatus() == 2) {
                    //Cup is finished; the two top clubs collect their bonus on leaving
                    loadingSpinner.setVisibility(View.VISIBLE);
                    // Disabling the button keeps repeated taps from sending more leave requests
                    // while the reply is pending.
                    view.setEnabled(false);
                    // The reply comes as leaveFCupStat, and once() drops the listener after its
                    // first call.
                    gameActivity.socket.emit("leaveFCup");
                    //Waiting to get response from server
                    gameActivity.socket.once("leaveFCupStat", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // Socket callbacks do not run on the UI thread, so the state changes
                            // and the view switch are posted to it.
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //Club left its cup, applying the client side changes
                                    if (gameActivity.teamData.fCup.clubs.get(0).getID() == gameActivity.teamData.getFCID())
                                        gameActivity.Inc(0, gameActivity.gameUtils.cupClub1Bonus(cup.getJoinPrice()));
                                    else if (gameActivity.teamData.fCup.clubs.get(1).getID() == gameActivity.teamData.getFCID())
                                        gameActivity.Inc(0, gameActivity.gameUtils.cupClub2Bonus(cup.getJoinPrice()));
                                    // The bonus above is picked before fCup is cleared, because
                                    // the placement check reads teamData.fCup. These fields are
                                    // then reset together to the no-cup state before the join-cup
                                    // tab is shown.
                                    gameActivity.teamData.fCup = null;
                                    gameActivity.teamData.hasFCup = false;
                                    gameActivity.teamData.fCupClubsIds = null;
                                    gameActivity.teamData.fCupMatches.clear();
                                    gameActivity.teamData.isfCupCreator = false;
                                    cupTab.joinCupTab.Display();
                                    gameActivity.displayToast(1, gameActivity.getString(R.string.leaveCupSuccess));
                                }
                            });
                        }
                    });
                } else {
                    // Because + binds tighter than ?:, the refund line is appended only for a
                    // participant, and a creator sees just the creator message. The refund is 85%
                    // of the join price, rounded: a join price of 1000 gives 850.
                    final String confirmMessage = (gameActivity.teamData.isfCupCreator ? gameActivity.getString(R.string.cupCreatorLeaveConfirm) : gameActivity.getString(R.string.cupParticipantLeaveConfirm) +
                            "\n" + gameActivity.getString(R.string.leaveCupRefundingCoins, gameActivity.numberFormat.format(Math.round(0.85f * cup.getJoinPrice()))));
                    // The negative button has no listener, so cancelling only closes the dialog
                    // and leaves the button enabled.
                    new AlertDialog.Builder(gameActivity).setMessage(confirmMessage)
                            .setPositiveButton(R.string.leaveCupConfirmButton, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loadingSpinner.setVisibility(View.VISIBLE);
                                    view.setEnabled(false);
                                    gameActivity.socket.emit("leaveFCup");
                                    //Waiting to get response from server
                                    gameActivity.socket.once("leaveFCupStat", new Emitter.Listener() {
                                        @Override
                                        public void call(Object... args) {
                                            gameActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //Club left its cup, applying the client side changes
                                                    if (!gameActivity.teamData.isfCupCreator)
                                                        gameActivity.Inc(0, Math.round(0.85f * cup.getJoinPrice()));
                                                    // Only a non-creator gets the 85% refund credited;
                                                    // isfCupCreator is read before it is reset to false
                                                    // a few lines below.
                                                    gameActivity.teamData.fCup = null;
                                                    gameActivity.teamData.hasFCup = false;
                                                    gameActivity.teamData.fCupClubsIds = null;
                                                    gameActivity.teamData.fCupMatches.clear();
                                                    gameActivity.teamData.isfCupCreator = false;
                                                    cupTab.joinCupTab.Display();
                                                    gameActivity.displayToast(1, gameActivity.getString(R.string.leaveCupSuccess));
                                                }
                                            });
                                        }
                                    });
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                }
            }
        });
    }

    /**
     * Builds one row per upcoming match, showing both clubs, their avatars, the match date and a
     * round label.
     */
    private class MatchesAdapter extends ArrayAdapter<MatchModel> {
        public MatchesAdapter(Context context, int resource, ArrayList<MatchModel> items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The ViewHolder caches the child views in the row's tag, so a reused row skips the
            // findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fcupmatches_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.club1Name = convertView.findViewById(R.id.C1_Name);
                viewHolder.club2Name = convertView.findViewById(R.id.C2_Name);
                viewHolder.club1Avatar = convertView.findViewById(R.id.C1_Avatar);
                viewHolder.club2Avatar = convertView.findViewById(R.id.C2_Avatar);
                viewHolder.matchType = convertView.findViewById(R.id.matchType);
                viewHolder.matchDate = convertView.findViewById(R.id.matchDate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MatchModel item = getItem(position);
            viewHolder.club1Name.setText(item.getClub1().getCName());
            viewHolder.club2Name.setText(item.getClub2().getCName());
            viewHolder.club1Avatar.setImageBitmap(item.getClub1().getAvatar());
            viewHolder.club2Avatar.setImageBitmap(item.getClub2().getAvatar());
            viewHolder.matchDate.setText(item.getDateString(gameActivity));
            // A count of 3, or of more than 4, matches none of the cases and leaves the layout's
            // own text.
            switch (getCount()) {//number of upcoming matches shows the round of the tournament
                case 1:/*Final*/
                    viewHolder.matchType.setText(R.string.cupMatchRound_final);
                    break;
                case 2:/*Semi final*/
                    viewHolder.matchType.setText(R.string.cupMatchRound_semiFinal);
                    break;
                case 4:/*Quarter final*/
                    viewHolder.matchType.setText(R.string.cupMatchRound_quarterFinal);
                    break;
            }

            return convertView;
        }

        private class ViewHolder {
            TextView club1Name;
            TextView club2Name;
            ImageView club1Avatar;
            ImageView club2Avatar;
            TextView matchType;
            TextView matchDate;
        }
    }
}
