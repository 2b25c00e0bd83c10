/*
 * A fragment tab where the user places the team's players on a pitch, sets tactic and strategy,
 * and buys energy drinks for players. onCreateView reads drink prices from the game config and
 * builds fieldPlayersAdapter, which clones teamData.Players into a sorted cache and draws one
 * draggable view per player. Dragging and swapping change only the cache. Submit sends the cache
 * over the socket and copies a snapshot back into teamData when "updateFormationStat" arrives. A
 * drink purchase emits "buyDrink", and on reply it raises the teamData player's energy and calls
 * refreshEnergy to sync the cached copy.
 */
package ir.obrorio.cluby;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.PlayerModel;

import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment's views come from onCreateView, and gameActivity is the hosting GameActivity, so
 * the members below need the fragment attached.
 */
public class FormationTab extends Fragment {
    private SeekBar tacticSeekBar;
    private Spinner strategySpinner;
    GameActivity gameActivity;
    fieldPlayersAdapter fPlayersAdapter;

    /**
     * Rows are indexed by league value and hold two prices: column 0 for drink 1 paid in currency
     * 0, column 1 for drink 2 paid in currency 1. For example, row 3 gives {2100, 1}. onCreateView
     * replaces this table with the config "drinkPrice" entry and keeps it as the fallback.
     */
    private int[][] drinkPrice = {{2700, 2}, {2500, 2}, {2300, 2}, {2100, 1}, {1900, 1}, {1700, 1}, {1500, 1}, {1300, 1}, {1100, 1}, {900, 1}, {800, 1}, {700, 1}, {600, 1}, {500, 1}};


    /**
     * Linear search over teamData.Players by ID; returns -1 when no player matches.
     */
    private int getTeamDataPlayerIndexById(int id) {
        for (int i = 0; i < gameActivity.teamData.Players.size(); i++) {
            if (gameActivity.teamData.Players.get(i).getID() == id)
                return i;
        }
        return -1;
    }

    /**
     * The player passed in is the live teamData entry, not a cached clone, so the energy and
     * drankToday changes below update teamData directly.
     */
    private void showBuyDrinkDialog(final PlayerModel player) {
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_energydrink);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.energyPercent)).setText(getString(R.string.drink_PlayerEnergyPrefix) + player.getEnergy() + '%');
        TextView drink1Label = dialog.findViewById(R.id.drink1Label);
        TextView drink2Label = dialog.findViewById(R.id.drink2Label);
        drink1Label.setTypeface(Typeface.DEFAULT_BOLD);
        drink2Label.setTypeface(Typeface.DEFAULT_BOLD);
        TextView price1 = dialog.findViewById(R.id.drink1Price);
        TextView price2 = dialog.findViewById(R.id.drink2Price);
        // Teams without a league use the last row, index 13.
        final int[] prices = drinkPrice[gameActivity.teamData.hasLeague() ? gameActivity.teamData.getLeagueDV() : 13];
        price1.setText(gameActivity.numberFormat.format(prices[0]));
        price2.setText(gameActivity.numberFormat.format(prices[1]));
        dialog.findViewById(R.id.buyDrink1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View buyDrinkBtn) {
                // Checks the balance before any UI or player state changes, so a refused purchase
                // leaves the dialog untouched.
                if (!gameActivity.teamData.hasMoney(0, prices[0])) {
                    gameActivity.displayToast(0, getString(R.string.notEnoughBalanceError));
                    return;
                }
                // Shows this drink's spinner and disables the other buy button, so only one
                // purchase runs per dialog.
                dialog.findViewById(R.id.loadingSpinner1).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.buyDrink2).setEnabled(false);
                // Set before the reply, so the drink dialog can't be opened again for a second
                // purchase while this one is pending.
                player.drankToday = true;
                buyDrinkBtn.setVisibility(View.GONE);
                // Sends the player's ID and drink type 0; the reply arrives as the one-shot
                // "buyDrinkStat" event below.
                gameActivity.socket.emit("buyDrink", player.getID(), 0);
                // once() detaches the listener after the first reply; args are not inspected, so
                // any reply is treated as success.
                gameActivity.socket.once("buyDrinkStat", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        // Socket callbacks run off the UI thread, so the dialog and view updates
                        // are posted to it.
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Drink 1 adds 4 energy, capped at 100; for example, 98 becomes
                                // 102 and is clamped to 100.
                                player.energy += 4;
                                if (player.energy > 100)
                                    player.energy = 100;
                                // Copies the new teamData energy into the cached clone and its
                                // field label.
                                fPlayersAdapter.refreshEnergy();
                                // The price is passed to Cost only after the server replied, not
                                // when the button was pressed.
                                gameActivity.Cost(0, prices[0]);
                                gameActivity.displayToast(1, getString(R.string.playerDrinkSuccess));
                            }
                        });
                    }
                });
            }
        });
        dialog.findViewById(R.id.buyDrink2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View buyDrinkBtn) {
                // Same flow as drink 1, but with currency 1, the second price and drink type 1.
                if (!gameActivity.teamData.hasMoney(1, prices[1])) {
                    gameActivity.displayToast(0, getString(R.string.notEnoughBalanceError));
                    return;
                }
                dialog.findViewById(R.id.loadingSpinner2).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.buyDrink1).setEnabled(false);
                player.drankToday = true;
                buyDrinkBtn.setVisibility(View.GONE);
                gameActivity.socket.emit("buyDrink", player.getID(), 1);
                gameActivity.socket.once("buyDrinkStat", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Drink 2 adds 8 energy with the same cap at 100.
                                player.energy += 8;
                                if (player.energy > 100)
                                    player.energy = 100;
                                fPlayersAdapter.refreshEnergy();
                                gameActivity.Cost(1, prices[1]);
                                gameActivity.displayToast(1, getString(R.string.playerDrinkSuccess));
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must be a ScrollView, because it is cast and handed to
        // fieldPlayersAdapter.
        View view = inflater.inflate(R.layout.fragment_formation_tab, container, false);
        gameActivity = ((GameActivity) getActivity());
        // Reads a two-column int table named "drinkPrice" from the config, keeping the built-in
        // table as the default.
        drinkPrice = gameActivity.teamData.gameConfig.getIntArrayArray("drinkPrice", 2, drinkPrice);
        // The constructor computes the field geometry, and AdaptPlayerViews then fills the field
        // from teamData.
        fPlayersAdapter = new fieldPlayersAdapter((ScrollView) view);
        fPlayersAdapter.AdaptPlayerViews();
        tacticSeekBar = view.findViewById(R.id.tacticSeekBar);
        tacticSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress is used directly as an index into tacticsLabel, so the array needs an entry
            // for every SeekBar position.
            String[] labels = gameActivity.getResources().getStringArray(R.array.tacticsLabel);
            TextView labelView = view.findViewById(R.id.tacticLabel);

            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean b) {
                labelView.setText(labels[position]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is attached first, so a change here also updates the tactic label.
        tacticSeekBar.setProgress(gameActivity.teamData.Tactic);
        strategySpinner = view.findViewById(R.id.strategySpinner);
        strategySpinnerAdapter sAdapter = new strategySpinnerAdapter();
        strategySpinner.setAdapter(sAdapter);
        // The stored strategy number is used directly as the spinner position (0 to 4).
        strategySpinner.setSelection(gameActivity.teamData.Strategy);
        return view;
    }

    /**
     * Rebuilds the field from teamData, dropping unsubmitted edits; skipped before onCreateView or
     * while detached.
     */
    public void reAdapt() {
        if (fPlayersAdapter != null && isAdded())
            fPlayersAdapter.AdaptPlayerViews();
    }

    /**
     * Owns the editable formation: cachePlayers holds clones of the team, and fPlayersViews holds
     * their views on the field at the same indexes. Each view's tag is that index, and the adapter
     * is each view's touch listener.
     */
    class fieldPlayersAdapter implements View.OnTouchListener {
        private ScrollView scrollView;
        private ViewGroup field;
        private View[] fPlayersViews;
        private PlayerModel[] cachePlayers;
        /**
         * Index of the highlighted player in cachePlayers, or -1 when none is highlighted.
         */
        private int focusedPlayer;
        private TextView playerInfoName;
        private TextView playerInfoPost;
        private TextView playerInfoPostIcon;
        private TextView playerInfoEnergyPercent;
        private View energyDrinkBtn;
        private TextView playerInfoPower;
        private AppCompatImageButton changePlayerBtn;
        private String[] playerPostsNames;
        /**
         * Pixel geometry: MinX..MaxX and MinY..MaxY bound where a player view's top-left corner
         * may sit, and XRange/YRange convert between those pixels and 0–100 positions.
         */
        private int playerViewWidth, energyPercentHeight, fieldWidth, fieldHeight, MinX, MaxX, MinY, MaxY, XRange, YRange;
        private float dX, dY;
        /**
         * ChangingPlayer is set by the change button, and the next tap on a player swaps it with
         * the focused one. preventMove stops drags for bench players and goalkeepers.
         */
        private boolean preventMove, ChangingPlayer = false;
        private int[] postIconDrawableIDs = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};

        /**
         * The drink button's tag is the focused player's index (set in focusPlayer), so this
         * refreshes the player the drink was bought for and re-focuses it to update the info
         * panel.
         */
        void refreshEnergy() {
            int index = getTeamDataPlayerIndexById(cachePlayers[(int) energyDrinkBtn.getTag()].getID());
            final PlayerModel player = gameActivity.teamData.Players.get(index);
            cachePlayers[(int) energyDrinkBtn.getTag()].energy = player.getEnergy();
            TextView playerEnergyPercent = fPlayersViews[(int) energyDrinkBtn.getTag()].findViewById(R.id.energyPercent);
            playerEnergyPercent.setText(player.getEnergy() + "%");
            focusPlayer((int) energyDrinkBtn.getTag());
        }

        public fieldPlayersAdapter(ScrollView sView) {
            scrollView = sView;
            playerInfoName = sView.findViewById(R.id.playerName);
            playerInfoPost = sView.findViewById(R.id.playerPost);
            playerInfoPostIcon = sView.findViewById(R.id.postIcon);
            playerInfoPostIcon.setTypeface(Typeface.DEFAULT_BOLD);
            playerInfoEnergyPercent = sView.findViewById(R.id.energyPercent);
            energyDrinkBtn = sView.findViewById(R.id.buyEnergyDrinkBtn);
            energyDrinkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the teamData entry instead of using the clone, so drankToday and
                    // age come from the live data.
                    int index = getOuterTab().getTeamDataPlayerIndexById(cachePlayers[(int) v.getTag()].getID());
                    final PlayerModel player = gameActivity.teamData.Players.get(index);
                    // A player can drink once a day and only while younger than "maxDrinkAge"
                    // (default 40); for example, age 40 with the default is refused.
                    if (player.drankToday)
                        gameActivity.displayToast(0, getString(R.string.playerDrankTodayError));
                    else if (player.getOld() >= gameActivity.teamData.gameConfig.getInt("maxDrinkAge", 40))
                        gameActivity.displayToast(0, getString(R.string.playerDrinkAgeError, gameActivity.teamData.gameConfig.getInt("maxDrinkAge", 40)));
                    else
                        showBuyDrinkDialog(player);
                }
            });
            playerInfoPower = sView.findViewById(R.id.playerPower);
            changePlayerBtn = sView.findViewById(R.id.changePlayerBtn);
            changePlayerBtn.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onClick(View v) {
                    // Turns on swap mode and greys out the button until a swap completes or the
                    // field is rebuilt.
                    ChangingPlayer = true;
                    changePlayerBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.rgb(70, 70, 70)));
                    v.setEnabled(false);
                }
            });
            sView.findViewById(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset re-clones teamData, dropping every unsubmitted move and swap.
                    AdaptPlayerViews();
                }
            });
            sView.findViewById(R.id.helpBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new Dialog(gameActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_formation_help);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                }
            });
            sView.findViewById(R.id.submitFormationBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Submit(v);
                }
            });
            View fieldContainer = sView.findViewById(R.id.fieldContainer);
            // Field height is the screen width times 1.2572993, the same ratio used for
            // fieldHeight below.
            fieldContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (gameActivity.displayMetrics.widthPixels * 1.2572993f)));
            field = fieldContainer.findViewById(R.id.sfield);
            playerPostsNames = gameActivity.getResources().getStringArray(R.array.playersPosts);
            playerViewWidth = gameActivity.DpToPx(26f);
            energyPercentHeight = gameActivity.DpToPx(11f);
            fieldWidth = gameActivity.displayMetrics.widthPixels;
            fieldHeight = (int) (gameActivity.displayMetrics.widthPixels * 1.2572993f);
            // Margins are fractions of the field, minus half a player view. For example, at width
            // 1080 and a 78 px view: MinX = 110.37 − 39 → 71, MaxX = 966.01 − 39 → 927, so XRange
            // is 856.
            MinX = (int) ((fieldWidth / 9.785f) - (playerViewWidth / 2f));
            MaxX = (int) ((fieldWidth / 1.118f) - (playerViewWidth / 2f));
            // The Y bounds also leave room for the energy label; MaxY is where the goalkeeper is
            // placed.
            MinY = (int) ((fieldHeight / 32.8f) - (energyPercentHeight));
            MaxY = (int) ((fieldHeight / 1.029f) - (playerViewWidth / 2f) - energyPercentHeight);
            XRange = MaxX - MinX;
            YRange = MaxY - MinY;
        }

        /**
         * Sends the current cache as the new formation; teamData changes only after the server's
         * reply.
         */
        private void Submit(final View submitButton) {
            final int submittedTactic = tacticSeekBar.getProgress();
            final int submittedStrategy = strategySpinner.getSelectedItemPosition();
            // Clones taken now are what is written back on reply, so edits made while the request
            // is pending are not stored in teamData.
            final PlayerModel[] submittedPlayers = new PlayerModel[cachePlayers.length];
            try {
                for (int i = 0; i < cachePlayers.length; i++)
                    submittedPlayers[i] = (PlayerModel) cachePlayers[i].clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return;
            }
            JSONObject data = new JSONObject();
            JSONArray playersPos = new JSONArray();
            // Iterates over the displayed views, so players beyond the "formationMaxPlayersView"
            // cap are not included.
            for (int i = 0; i < fPlayersViews.length; i++) {
                JSONArray player = new JSONArray();
                player.put(cachePlayers[i].getID());
                // Each entry is [id, 0] for bench, [id, 1] for goalkeeper, or [id, [x, y]] with
                // 0–100 coordinates, for example [7, [50, 30]].
                if (cachePlayers[i].OnBench)
                    player.put(0);
                else if (cachePlayers[i].isGoalKeeper)
                    player.put(1);
                else {
                    JSONArray playerPos = new JSONArray();
                    playerPos.put(cachePlayers[i].Position[0]);
                    playerPos.put(cachePlayers[i].Position[1]);
                    player.put(playerPos);
                }
                playersPos.put(player);
            }
            try {
                data.put("playersPos", playersPos);
                // The current progress and selection are read again here; they match
                // submittedTactic and submittedStrategy, which were read at the start of this
                // call.
                data.put("tactic", tacticSeekBar.getProgress());
                data.put("strategy", strategySpinner.getSelectedItemPosition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The spinner replaces the submit button until the reply restores it.
            final View spinner = scrollView.findViewById(R.id.loadingSpinner);
            spinner.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            gameActivity.socket.emit("updateFormation", data);
            // Any "updateFormationStat" reply is taken as success; its arguments are not read.
            gameActivity.socket.once("updateFormationStat", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Writes the state taken at submit back into teamData on the UI thread.
                    // Position arrays end up shared between cache and teamData.
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (PlayerModel cachePlayer : submittedPlayers) {
                                PlayerModel PlayerData = gameActivity.teamData.Players.get(getTeamDataPlayerIndexById(cachePlayer.getID()));
                                PlayerData.Position = cachePlayer.Position;
                                PlayerData.OnBench = cachePlayer.OnBench;
                                PlayerData.isGoalKeeper = cachePlayer.isGoalKeeper;
                            }
                            gameActivity.teamData.Tactic = submittedTactic;
                            gameActivity.teamData.Strategy = submittedStrategy;
                            gameActivity.displayToast(1, getString(R.string.formationSaveSuccess));
                            submitButton.setEnabled(true);
                            spinner.setVisibility(View.GONE);
                            submitButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });

        }

        /**
         * Scores how well a player's spot fits their post, as a product of a row factor and a
         * column factor (at most 1). The row target is ceil(post/3): 1 defence, 2 midfield, 3
         * attack. The column target is post % 3: 0→20, 1→80, 2→50.
         */
        private float playerPercent(PlayerModel player) {
            // A goalkeeper's Y becomes −1, which gives row 0 and a column target of 50, so their
            // Position is never read.
            int Y = player.isGoalKeeper ? -1 : player.Position[1];
            float pos;
            float post = 50;
            if (player.getPost() != 0) {
                switch (player.getPost() % 3) {
                    case 0:
                        post = 20;
                        break;
                    case 1:
                        post = 80;
                        break;
                    case 2:
                        post = 50;
                        break;
                    default:
                        post = 0;
                        break;
                }
            }
            // Vertical bands map Y (0 bottom, 100 top) to row values in half steps, from 0.5 up to
            // 3.5.
            if (Y == -1)
                pos = 0;
            else if (Y <= 10)
                pos = 0.5f;
            else if (Y <= 28)
                pos = 1f;
            else if (Y <= 38)
                pos = 1.5f;
            else if (Y <= 60)
                pos = 2f;
            else if (Y <= 77)
                pos = 2.5f;
            else if (Y <= 90)
                pos = 3f;
            else
                pos = 3.5f;
            // Example: post 5 at [40, 50] gives row 2 = ceil(5/3), so factor 1. |50 − 40| / 2 = 5
            // gives factor 0.95, so the result is 0.95. Each row step off costs 0.2, and each 2
            // points off sideways cost 0.01.
            return (float) ((float) (1 - Math.abs(Math.ceil(player.getPost() / 3f) - pos) * 0.2) * (1 - Math.floor((Math.abs(post - (pos != 0 ? player.Position[0] : 50)) / 2)) * 0.01));
        }

        /**
         * Draws the number badge: the ring colour shows the position fit and the fill colour shows
         * the post group.
         */
        private void setPlayerBackground(int index, boolean isFocused) {
            GradientDrawable background = new GradientDrawable();
            View fplayerNumber = fPlayersViews[index].findViewById(R.id.fplayerNumber);
            background.setShape(GradientDrawable.OVAL);
            float h;
            if (cachePlayers[index].OnBench)
                h = 180;
            else h = 15 + (95 * ((playerPercent(cachePlayers[index]) - 0.3f) / 0.7f));
            // The focused player gets a thicker, brighter ring.
            if (isFocused)
                background.setStroke(4, Color.HSVToColor(new float[]{h, 1f, (cachePlayers[index].OnBench ? 1f : 0.64f)}));
            else
                background.setStroke(3, Color.HSVToColor(new float[]{h, 1f, (cachePlayers[index].OnBench ? 0.88f : 0.59f)}));
            // Posts outside 0–9 keep colour 0, which is fully transparent.
            int postBackgroundColor = 0;
            switch (cachePlayers[index].getPost()) {
                case 0:
                    postBackgroundColor = Color.argb(200, 38, 38, 38);
                    break;
                case 1:
                case 2:
                case 3:
                    postBackgroundColor = Color.argb(200, 70, 70, 70);
                    break;
                case 4:
                case 5:
                case 6:
                    postBackgroundColor = Color.argb(200, 59, 98, 255);
                    break;
                case 7:
                case 8:
                case 9:
                    postBackgroundColor = Color.argb(200, 255, 0, 0);
                    break;
            }
            background.setColor(postBackgroundColor);
            fplayerNumber.setBackground(background);
        }

        /**
         * Rebuilds everything from teamData: clears focus and swap mode, re-clones, sorts, and
         * recreates every player view.
         */
        @SuppressLint("RestrictedApi")
        public void AdaptPlayerViews() {
            focusedPlayer = -1;
            ChangingPlayer = false;
            changePlayerBtn.setEnabled(true);
            changePlayerBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0d8b39")));
            final LayoutInflater inflater = LayoutInflater.from(gameActivity);
            cachePlayers = new PlayerModel[gameActivity.teamData.Players.size()];
            try {//Clone Players Data
                for (int i = 0; i < gameActivity.teamData.Players.size(); i++)
                    cachePlayers[i] = (PlayerModel) gameActivity.teamData.Players.get(i).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return;
            }
            // Starters come before bench players, and each group is ordered by descending
            // Params.Sum(); the badge number is index + 1, so it follows this order.
            Arrays.sort(cachePlayers, new Comparator<PlayerModel>() {
                @Override
                public int compare(PlayerModel p1, PlayerModel p2) {
                    if (p1.OnBench == p2.OnBench)
                        return p2.Params.Sum() - p1.Params.Sum();
                    else return p1.OnBench ? 1 : -1;
                }
            });
            // Shows at most "formationMaxPlayersView" players (default 25); cachePlayers can be
            // longer than fPlayersViews.
            int playersViewCount = Math.min(cachePlayers.length, gameActivity.teamData.gameConfig.getInt("formationMaxPlayersView", 25));
            field.removeAllViews();
            fPlayersViews = new View[playersViewCount];
            // Bench players fill two columns at the field edges, alternating left and right: bench
            // 0 left row 0, 1 right row 0, 2 left row 1, and so on.
            int BenchXLeft = (int) ((fieldWidth / 19.57f) - (playerViewWidth / 2f));
            int BenchXRight = (int) ((fieldWidth / 1.053f) - (playerViewWidth / 2f));
            int BenchY = (int) ((fieldHeight / 10f) - (playerViewWidth / 2f));
            int BenchHeight = (int) (fieldHeight / 25f) + playerViewWidth;
            for (int playerIndex = 0, benchCount = 0; playerIndex < playersViewCount; playerIndex++) {
                fPlayersViews[playerIndex] = inflater.inflate(R.layout.field_player_item, field, false);
                if (cachePlayers[playerIndex].OnBench) {
                    fPlayersViews[playerIndex].setX(benchCount % 2 == 0 ? BenchXLeft : BenchXRight);
                    // benchCount / 2 is already integer division, so floor has no further effect.
                    fPlayersViews[playerIndex].setY(BenchY + (int) Math.floor(benchCount / 2) * BenchHeight);
                    benchCount++;
                } else {
                    if (cachePlayers[playerIndex].isGoalKeeper) {
                        // The goalkeeper is centred horizontally on the bottom edge (MaxY).
                        fPlayersViews[playerIndex].setX((fieldWidth / 2f) - (playerViewWidth / 2f));
                        fPlayersViews[playerIndex].setY(MaxY);
                    } else {
                        // Converts 0–100 to pixels, with Y inverted so 100 is the top. For
                        // example, X 50 gives 0.5 × 856 + 71 = 499.
                        fPlayersViews[playerIndex].setX(((cachePlayers[playerIndex].Position[0] / 100f) * XRange) + MinX);
                        fPlayersViews[playerIndex].setY(((100 - cachePlayers[playerIndex].Position[1]) / 100f) * YRange + MinY);
                    }
                }
                TextView playerEnergyPercent = fPlayersViews[playerIndex].findViewById(R.id.energyPercent);
                playerEnergyPercent.setText(cachePlayers[playerIndex].getEnergy() + "%");
                ((TextView) fPlayersViews[playerIndex].findViewById(R.id.fplayerNumber)).setText(String.valueOf(playerIndex + 1));
                setPlayerBackground(playerIndex, false);
                field.addView(fPlayersViews[playerIndex]);
                // The tag is the cache index that onTouch and the drink button use to find this
                // player.
                fPlayersViews[playerIndex].setTag(playerIndex);
                fPlayersViews[playerIndex].setOnTouchListener(this);
                // Starts with the goalkeeper focused; if none is flagged, focusedPlayer stays −1.
                if (cachePlayers[playerIndex].isGoalKeeper)
                    focusPlayer(playerIndex);
            }
        }

        /**
         * Highlights one player, fills the info panel with their data, and points the drink button
         * at them through its tag.
         */
        public void focusPlayer(int index) {
            // Skipped while detached, because the fragment's getResources() below needs an
            // attached context.
            if (!isAdded() || isDetached())
                return;
            if (focusedPlayer != -1)
                setPlayerBackground(focusedPlayer, false);
            setPlayerBackground(index, true);
            playerInfoName.setText(cachePlayers[index].getName());
            // The post number is used directly as an index into the playersPosts string array.
            playerInfoPost.setText(playerPostsNames[cachePlayers[index].getPost()]);
            playerInfoPower.setText(String.valueOf(cachePlayers[index].Params.Sum()));
            String postIconText = "";
            int postIconDrawablePos = 0;
            switch (cachePlayers[index].getPost()) {
                case 0:
                    postIconText = "GK";
                    postIconDrawablePos = 0;
                    break;
                case 1:
                case 2:
                case 3:
                    postIconText = "DF";
                    postIconDrawablePos = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    postIconText = "MD";
                    postIconDrawablePos = 2;
                    break;
                case 7:
                case 8:
                case 9:
                    postIconText = "FW";
                    postIconDrawablePos = 3;
                    break;
            }
            // Defender icons get a little more left padding than the others.
            playerInfoPostIcon.setPadding(
                    (postIconDrawablePos == 1) ? gameActivity.DpToPx(6.2f) : gameActivity.DpToPx(5f),
                    gameActivity.DpToPx(5f), 0, 0);
            playerInfoPostIcon.setBackgroundDrawable(getResources().getDrawable(postIconDrawableIDs[postIconDrawablePos]));
            playerInfoPostIcon.setText(postIconText);
            playerInfoEnergyPercent.setText(cachePlayers[index].getEnergy() + "%");
            energyDrinkBtn.setTag(index);
            // Set last so the next call can un-highlight this one.
            focusedPlayer = index;
        }

        final FormationTab getOuterTab() {
            return FormationTab.this;
        }


        @SuppressLint("RestrictedApi")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    final int index = (int) view.getTag();
                    // Swap mode exchanges bench flag, goalkeeper flag, Position and screen
                    // coordinates between the tapped player and the focused player. Focus stays on
                    // focusedPlayer's index, now at the tapped spot. Returning false ends this
                    // gesture for the view.
                    if (ChangingPlayer && focusedPlayer != -1) {//Change two player position
                        boolean ThisPlayerOnBench = cachePlayers[index].OnBench;
                        boolean ThisPlayerIsGoalKeeper = cachePlayers[index].isGoalKeeper;
                        int ThisPlayerX = (int) view.getX();
                        int ThisPlayerY = (int) view.getY();
                        int[] ThisPlayerPos = cachePlayers[index].Position;
                        cachePlayers[index].OnBench = cachePlayers[focusedPlayer].OnBench;
                        cachePlayers[index].isGoalKeeper = cachePlayers[focusedPlayer].isGoalKeeper;
                        cachePlayers[index].Position = cachePlayers[focusedPlayer].Position;
                        setPlayerBackground(index, false);
                        view.setX(fPlayersViews[focusedPlayer].getX());
                        view.setY(fPlayersViews[focusedPlayer].getY());
                        cachePlayers[focusedPlayer].OnBench = ThisPlayerOnBench;
                        cachePlayers[focusedPlayer].isGoalKeeper = ThisPlayerIsGoalKeeper;
                        cachePlayers[focusedPlayer].Position = ThisPlayerPos;
                        setPlayerBackground(focusedPlayer, true);
                        fPlayersViews[focusedPlayer].setX(ThisPlayerX);
                        fPlayersViews[focusedPlayer].setY(ThisPlayerY);
                        ChangingPlayer = false;
                        changePlayerBtn.setEnabled(true);
                        changePlayerBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0d8b39")));
                        return false;
                    } else {
                        // Stops the ViewPager and ScrollView from taking over the gesture so the
                        // player can be dragged.
                        gameActivity.viewPager.requestDisallowInterceptTouchEvent(true);
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        focusPlayer(index);
                        // Bench players and goalkeepers can only be moved by swapping, not
                        // dragged.
                        if (cachePlayers[index].OnBench || cachePlayers[index].isGoalKeeper)
                            preventMove = true;
                        else {
                            preventMove = false;
                            // Keeps the offset between the finger and the view's corner so the
                            // view doesn't jump to the finger.
                            dX = view.getX() - event.getRawX();
                            dY = view.getY() - event.getRawY();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (preventMove)
                        break;
                    float newX = event.getRawX() + dX, newY = event.getRawY() + dY;
                    // Keeps the view inside the MinX..MaxX and MinY..MaxY area.
                    if (newX < MinX)
                        newX = MinX;
                    else if (newX > MaxX)
                        newX = MaxX;
                    if (newY < MinY)
                        newY = MinY;
                    else if (newY > MaxY)
                        newY = MaxY;
                    view.setX(newX);
                    view.setY(newY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Converts pixels back to 0–100, with Y inverted. For example, x 499 gives
                    // (499 − 71) × 100 / 856 = 50.
                    if (!preventMove) {
                        int index2 = (int) view.getTag();
                        cachePlayers[index2].Position = new int[]{
                                (int) (((view.getX() - MinX) * 100) / XRange),
                                100 - (int) (((view.getY() - MinY) * 100) / YRange)};
                        setPlayerBackground(index2, true);
                    }
                    // Gives scrolling and paging back to the parents once the drag ends.
                    gameActivity.viewPager.requestDisallowInterceptTouchEvent(false);
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    return true;
            }
            return true;
        }
    }

    /**
     * Static adapter with five strategy names; data never changes, so observer registration is
     * ignored.
     */
    private class strategySpinnerAdapter implements SpinnerAdapter {
        /**
         * Resolved when the adapter is built in onCreateView, while the fragment is attached.
         */
        String[] strategyNames = getContext().getResources().getStringArray(R.array.strategysLabel);

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getCount() {
            // Fixed at five entries, so strategysLabel must hold at least five strings.
            return 5;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The collapsed spinner reuses the drop-down row with a transparent background.
            view = getDropDownView(i, view, viewGroup);
            view.setBackgroundColor(Color.TRANSPARENT);
            return view;
        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup viewGroup) {
            // Inflates a new row only when there is no view to recycle.
            if (view == null)
                view = LayoutInflater.from(gameActivity).inflate(R.layout.strategy_spinner_item, null);
            ((TextView) view.findViewById(R.id.strategyName)).setText(strategyNames[position]);
            return view;
        }
    }
}
