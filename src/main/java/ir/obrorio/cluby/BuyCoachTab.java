/*
 * Shows a fragment where a team sees its current coach and buys a new one from a catalog.
 * onCreateView builds the full coach catalog from a built-in table or the game config, keeps only
 * coaches relevant to the team's league, feeds them to a ListView adapter and prepares one
 * reusable purchase dialog. A row's buy button fills that dialog with the coach tagged on the
 * button. The dialog's submit button checks funds, asks for confirmation, sends a buyCoach socket
 * event and, on the buyCoachStat reply, updates the team's coach locally and refreshes the
 * current-coach panel. The gameActivity field, set in onCreateView, is read by every step.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.CoachModel;

import java.util.ArrayList;

public class BuyCoachTab extends Fragment {
    private GameActivity gameActivity;
    /**
     * Every coach from the config, held at the position passed to the CoachModel constructor as
     * its first argument.
     */
    private CoachModel allCoaches[];
    /**
     * Filtered subset of allCoaches that backs the list adapter.
     */
    private ArrayList<CoachModel> coaches;
    private ListView resultsLV;

    private void initAllCoaches() {
        String coachesName[] = gameActivity.getResources().getStringArray(R.array.coachesName);
        // Each row's five ints go, in order, to the CoachModel constructor after the index and
        // name. Row order matters: a coach's position becomes its index, and coachesName is read
        // at that same position.
        int[][] default_config = {
                {2, 1502, 3, 1, 369},
                {3, 1503, 3, 1, 369},
                {0, 941, 3, 1, 158},
                {2, 943, 3, 1, 158},

                {3, 1435, 4, 1, 319},
                {0, 1436, 4, 1, 319},

                {1, 903, 4, 1, 138},
                {3, 905, 4, 1, 138},

                {4, 900, 4, 1, 138},
                {0, 813, 4, 0, 297000},
                {2, 812, 4, 0, 295000},

                {2, 1307, 5, 1, 299},
                {4, 1304, 5, 1, 198},

                {0, 816, 5, 1, 129},
                {3, 819, 5, 1, 129},
                {4, 818, 5, 1, 129},

                {2, 733, 5, 0, 259000},
                {1, 732, 5, 0, 258000},

                {0, 1173, 6, 1, 249},
                {3, 1170, 6, 1, 248},

                {0, 736, 6, 1, 109},
                {1, 734, 6, 1, 109},

                {4, 656, 6, 0, 239000},
                {3, 655, 6, 0, 238000},
                {2, 655, 6, 0, 238000},

                {4, 1050, 7, 1, 219},
                {1, 1052, 7, 1, 219},

                {4, 657, 7, 1, 97},
                {2, 659, 7, 1, 97},

                {1, 581, 7, 0, 208000},
                {3, 582, 7, 0, 209000},
                {0, 582, 7, 0, 209000},

                {3, 934, 8, 1, 188},
                {2, 935, 8, 1, 189},

                {2, 585, 8, 1, 85},
                {1, 588, 8, 1, 85},

                {4, 504, 8, 0, 179000},
                {3, 500, 8, 0, 178000},
                {0, 501, 8, 0, 178000},

                {0, 807, 9, 1, 149},
                {4, 805, 9, 1, 147},

                {0, 509, 9, 1, 69},
                {3, 506, 9, 1, 69},

                {2, 424, 9, 0, 149000},
                {1, 420, 9, 0, 147000},
                {4, 422, 9, 0, 148000},

                {1, 675, 10, 1, 119},
                {3, 673, 10, 1, 118},

                {2, 426, 10, 1, 55},
                {1, 425, 10, 1, 55},

                {4, 346, 10, 0, 119000},
                {3, 341, 10, 0, 117000},
                {0, 344, 10, 0, 118000},

                {0, 554, 11, 1, 86},
                {2, 552, 11, 1, 85},

                {0, 348, 11, 1, 39},
                {2, 349, 11, 1, 39},

                {4, 273, 11, 0, 79000},
                {3, 270, 11, 0, 78000},
                {1, 271, 11, 0, 78000},

                {4, 277, 12, 1, 25},
                {3, 274, 12, 1, 25},

                {0, 200, 12, 0, 47000},
                {1, 201, 12, 0, 48000},
                {2, 200, 12, 0, 47000},

                //available to all clubs
                {4, 114, -1, 0, 37000},
                {3, 117, -1, 0, 39000},
        };

        // getIntArrayArray is given the config key, a row width of 5 and the built-in table.
        // Whatever it returns decides how many coaches exist, so coachesName must have at least
        // that many entries or the loop below throws.
        int coachesConfig[][] = gameActivity.teamData.gameConfig.getIntArrayArray("coachesConfig", 5, default_config);


        allCoaches = new CoachModel[coachesConfig.length];
        for (int i = 0; i < allCoaches.length; i++) {
            // The loop index is passed first, so a coach's position in allCoaches is the value
            // updateCurrentCoach later reaches through teamData.coachID.
            allCoaches[i] = new CoachModel(i, coachesName[i], coachesConfig[i][0], coachesConfig[i][1], coachesConfig[i][2], coachesConfig[i][3], coachesConfig[i][4]);
        }
    }

    /**
     * Shows the team's current coach or a no-coach label. A null _view falls back to the
     * fragment's own view, and nothing happens if there is none yet. coachData lets the caller
     * supply the coach just bought; when it is null, the coach is looked up by teamData.coachID.
     */
    private void updateCurrentCoach(View _view, CoachModel coachData) {
        View view = _view;
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return;
            }
        }
        if (gameActivity.teamData.hasCoach()) {
            CoachModel coach = coachData;
            // Relies on coachID being a valid index into allCoaches whenever hasCoach is true.
            if (coach == null) coach = allCoaches[gameActivity.teamData.coachID];
            view.findViewById(R.id.noCoachLabel).setVisibility(View.GONE);

            view.findViewById(R.id.expireContainer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.pointsContainer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.favStrategyContainer).setVisibility(View.VISIBLE);

            TextView coachName = view.findViewById(R.id.coachName);
            coachName.setVisibility(View.VISIBLE);
            coachName.setText(coach.getCoachName());

            ((TextView) view.findViewById(R.id.coachPoints)).setText(String.valueOf(coach.getPoints()));
            // getFavStrategy is used as an index into this string array, so it must stay within
            // the array's length.
            String strategysLabel[] = gameActivity.getResources().getStringArray(R.array.strategysLabel);
            ((TextView) view.findViewById(R.id.coachFavStrategy)).setText(strategysLabel[coach.getFavStrategy()]);

            ((TextView) view.findViewById(R.id.coachExpireRemaining)).setText(G.RemainingTime(getContext(), gameActivity.teamData.coachExpireRemaining));
        } else {
            // Hides each field the other branch shows, so switching between states in either
            // direction leaves no stale labels.
            view.findViewById(R.id.noCoachLabel).setVisibility(View.VISIBLE);

            view.findViewById(R.id.expireContainer).setVisibility(View.GONE);
            view.findViewById(R.id.coachName).setVisibility(View.GONE);
            view.findViewById(R.id.pointsContainer).setVisibility(View.GONE);
            view.findViewById(R.id.favStrategyContainer).setVisibility(View.GONE);
        }
    }

    /**
     * A single dialog, created in onCreateView and reused for every coach. Both click listeners
     * write into it, so they only work after onCreateView has run.
     */
    private Dialog buyDialog;
    private View.OnClickListener submitBuyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The coach comes from the tag BuyBtnOnClickListener set on the submit button just
            // before showing the dialog.
            final CoachModel item = (CoachModel) view.getTag();

            // getPrice() holds two values: the first picks the currency (0 shows the coin icon,
            // anything else the diamond) and the second is the amount. Both go to hasMoney here
            // and to Cost after the reply.
            if (!gameActivity.teamData.hasMoney(item.getPrice()[0], item.getPrice()[1])) {
                gameActivity.displayToast(0, gameActivity.getString(R.string.notEnoughBalanceError));
                return;
            }
            // A team that already has a coach gets the replacement warning instead of the plain
            // purchase prompt.
            int confirmMessage = gameActivity.teamData.hasCoach() ? R.string.replaceCoachMessage : R.string.buyCoachConfirm;

            new AlertDialog.Builder(gameActivity).setMessage(confirmMessage).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    buyDialog.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
                    // Disabling the submit button during the request stops a second tap from
                    // sending another buyCoach event.
                    view.setEnabled(false);

                    gameActivity.socket.emit("buyCoach", item.getID());
                    // once registers a listener for a single buyCoachStat event. Its arguments are
                    // not read, so receiving the event is what applies the purchase locally.
                    gameActivity.socket.once("buyCoachStat", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // Socket callbacks run off the main thread, so every view and state
                            // change is posted to the UI thread.
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.setEnabled(true);
                                    gameActivity.Cost(item.getPrice()[0], item.getPrice()[1]);
                                    gameActivity.teamData.coachID = item.getID();
                                    // Sets the remaining time to 14 days of 86400 seconds, less
                                    // one: 1,209,599. G.RemainingTime formats this value in the
                                    // panel.
                                    gameActivity.teamData.coachExpireRemaining = 14 * 86400 - 1;
                                    // Passing item skips the lookup by coachID. getView() may be
                                    // null if the fragment's view is gone, in which case
                                    // updateCurrentCoach returns early.
                                    updateCurrentCoach(getView(), item);

                                    gameActivity.displayToast(1, gameActivity.getString(R.string.coachBuySuccess));

                                    buyDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }).setNegativeButton(R.string.cancel, null).show();
        }
    };
    /**
     * Fills the shared buyDialog from the coach tagged on the row's buy button, then shows it.
     */
    private View.OnClickListener BuyBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CoachModel item = (CoachModel) view.getTag();

            ((TextView) buyDialog.findViewById(R.id.coachName)).setText(item.getCoachName());

            TextView limit = buyDialog.findViewById(R.id.coachBuyLimit);
            // A fromDV of -1 is shown as open to all clubs; any other value is shown as a league
            // name through G.LeagueName.
            if (item.getFromDV() == -1) {
                limit.setText(R.string.coachAvailability_allClubs);
            } else {
                limit.setText(gameActivity.getString(R.string.coachLeaguePrefix) + G.LeagueName(getContext(), item.getFromDV()));
            }
            ((TextView) buyDialog.findViewById(R.id.coachPoints)).setText(String.valueOf(item.getPoints()));
            String strategysLabel[] = gameActivity.getResources().getStringArray(R.array.strategysLabel);
            ((TextView) buyDialog.findViewById(R.id.coachFavStrategy)).setText(strategysLabel[item.getFavStrategy()]);

            TextView price = buyDialog.findViewById(R.id.price);
            View priceIcon = buyDialog.findViewById(R.id.priceIcon);
            price.setText(gameActivity.numberFormat.format(item.getPrice()[1]));
            priceIcon.setBackgroundResource(item.getPrice()[0] == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);

            // The spinner may still be visible from an earlier purchase in the same dialog, so it
            // is reset before showing.
            buyDialog.findViewById(R.id.loadingSpinner).setVisibility(View.INVISIBLE);
            View submitBuy = buyDialog.findViewById(R.id.submitBuy);
            // Re-tagging and re-setting the listener on each open makes the submit button act on
            // the coach just chosen.
            submitBuy.setTag(item);
            submitBuy.setOnClickListener(submitBuyOnClickListener);
            buyDialog.show();
        }
    };

    /**
     * Binds each coach to a buy_coaches_item row and decides whether that row is buyable or
     * locked.
     */
    private class resultsAdapter extends ArrayAdapter<CoachModel> {
        private class ViewHolder {
            TextView coachName, coachPoints, coachFavStrategy, coachPrice, lockInfo;
            View priceIcon;
            View buyButton;
        }

        /**
         * Loaded once when the adapter is built, which requires gameActivity to be assigned
         * beforehand.
         */
        String strategyLabels[] = gameActivity.getResources().getStringArray(R.array.strategysLabel);

        public resultsAdapter(Context context, int resource, ArrayList<CoachModel> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated and their views cached in a ViewHolder stored as the row's
            // tag. Recycled rows reuse that holder, so the findViewById calls run once per row
            // view.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.buy_coaches_item, null);

                viewHolder.coachName = convertView.findViewById(R.id.coachName);
                viewHolder.coachPoints = convertView.findViewById(R.id.coachPoints);
                viewHolder.coachFavStrategy = convertView.findViewById(R.id.coachFavStrategy);

                viewHolder.coachPrice = convertView.findViewById(R.id.coachPrice);
                viewHolder.priceIcon = convertView.findViewById(R.id.priceIcon);

                viewHolder.lockInfo = convertView.findViewById(R.id.lockInfo);

                viewHolder.buyButton = convertView.findViewById(R.id.coachBuyBtn);
                // One listener is shared and attached once per row view. Which coach it opens is
                // decided by the button's tag, which is updated on each bind.
                viewHolder.buyButton.setOnClickListener(BuyBtnOnClickListener);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            CoachModel coach = getItem(position);
            viewHolder.coachName.setText(coach.getCoachName());
            viewHolder.coachPoints.setText(String.valueOf(coach.getPoints()));
            viewHolder.coachFavStrategy.setText(strategyLabels[coach.getFavStrategy()]);
            viewHolder.coachPrice.setText(gameActivity.numberFormat.format(coach.getPrice()[1]));
            viewHolder.priceIcon.setBackgroundResource(coach.getPrice()[0] == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);

            // Locks a league-bound coach when the team has no league or its league value is
            // greater than the coach's. Example: with league value 8, a coach from 7 is locked
            // while one from 8 or 10 is buyable. With no league, every coach except the -1 ones is
            // locked.
            if (coach.getFromDV() != -1 && (!gameActivity.teamData.hasLeague() || gameActivity.teamData.getLeagueDV() > coach.getFromDV())) {
                viewHolder.buyButton.setVisibility(View.INVISIBLE);
                viewHolder.lockInfo.setVisibility(View.VISIBLE);
                viewHolder.lockInfo.setText(gameActivity.getString(R.string.leagueNamePrefix) + G.LeagueName(getContext(), coach.getFromDV()));
            } else {
                viewHolder.lockInfo.setVisibility(View.GONE);
                viewHolder.buyButton.setVisibility(View.VISIBLE);
                // Only buyable rows update the tag, so whenever the button is visible its tag
                // matches the row's coach.
                viewHolder.buyButton.setTag(coach);
            }
            return convertView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to Fragment; all setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_buy_coach_tab, container, false);

        resultsLV = view.findViewById(R.id.buySearchResults);
        // gameActivity must be set before initAllCoaches, the filter and updateCurrentCoach,
        // because all of them read it.
        gameActivity = (GameActivity) getActivity();

        initAllCoaches();

        coaches = new ArrayList<>(67);
        for (CoachModel coach : allCoaches) {
            // Keeps coaches open to all clubs, those with value 12, and, when the team has a
            // league, those from one below the team's league value upward. Example: league value 8
            // keeps 7 through 12 plus -1, and the adapter then shows the 7 rows as locked. Without
            // a league, only the -1 and 12 rows stay.
            if (coach.getFromDV() == -1 || coach.getFromDV() == 12 || (gameActivity.teamData.hasLeague() && coach.getFromDV() >= gameActivity.teamData.getLeagueDV() - 1)) {
                coaches.add(coach);
            }
        }
        // 67 is only the starting capacity; trimToSize drops the unused slots after filtering.
        coaches.trimToSize();

        updateCurrentCoach(view, null);

        resultsAdapter adapter = new resultsAdapter(gameActivity, R.layout.buy_coaches_item, coaches);
        resultsLV.setAdapter(adapter);

        buyDialog = new Dialog(gameActivity);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.dialog_buycoach);
        buyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background and full-width layout leave dialog_buycoach's own
        // views to define what is visible.
        buyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds nothing beyond the superclass call.
        super.onViewCreated(view, savedInstanceState);
    }
}
