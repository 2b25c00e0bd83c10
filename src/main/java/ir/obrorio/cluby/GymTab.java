/*
 * Shows the team's rented gym, rents a higher gym level, and trains players through socket
 * requests, all as a fragment hosted by GameActivity. The gyms table, one row per level, supplies
 * the price, the daily player limit and the number of parameter slots. It is loaded from game
 * config in onCreateView. A clan gym adds extra players per day and extra points per parameter.
 * Renting and training both check local state first, then emit a socket event and register a
 * one-shot reply handler. That handler updates teamData and the views on the UI thread.
 * onCreateView must run before any listener or update method, because it sets gameActivity and
 * gpAdapter.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.PlayerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class GymTab extends Fragment {
    /**
     * Assigned in onCreateView; every other member reaches teamData, socket, numberFormat and
     * DpToPx through it, so none of them may run before the view is created.
     */
    GameActivity gameActivity;
    /**
     * The row index is the zero-based gym level. Currency 0 shows a coin icon and any other value
     * shows a diamond. The (currency, price) pair goes unchanged to hasMoney and Cost.
     * onCreateView replaces these defaults with the config table.
     */
    int[][] gyms = {
            // currency, price, playersPerDay, paramsPerPlayer
            {0,        14000, 4, 2},
            {0,        48000, 6, 3},
            {0,       110000, 8, 3},
            {1,           94, 8, 4},
            {1,          158, 11, 5},
            {1,          270, 14, 5},
    };
    /**
     * Extra players per day from the clan's gym, added to gyms[level][2] in the daily limit check;
     * it stays 0 when the team has no clan gym.
     */
    int clanGymPlayersPlus = 0;

    /**
     * With a null layout it falls back to getView(), and it does nothing if there is still no
     * view. When teamData.hasGym() is true it fills the name, the remaining time and both info
     * lines from the gym's row; otherwise it hides them all and shows only noGymLabel.
     */
    final void updateCurrentGym(View layout)
    {
        if(layout == null) layout = getView();

        if(layout == null) return;

        TextView gymNameTV = layout.findViewById(R.id.gymName);
        View expireContainer = layout.findViewById(R.id.expireContainer);
        View gymInfoContainer = layout.findViewById(R.id.gymInfoContainer);
        View noGymLabel = layout.findViewById(R.id.noGymLabel);

        if(gameActivity.teamData.hasGym()) {
            noGymLabel.setVisibility(View.GONE);

            // gymLevel is used directly as a row index and shown one-based. With the default
            // table, gymLevel 2 shows as gym 3 with 8 players per day and 3 parameters per player.
            int[] gym = gyms[gameActivity.teamData.gymLevel];

            gymNameTV.setText(getResources().getString(R.string.gymName, gameActivity.teamData.gymLevel + 1));

            TextView expireRT = expireContainer.findViewById(R.id.gymExpireRT);
            expireRT.setText(G.RemainingTime(getContext(), gameActivity.teamData.gymExpireRemaining));

            TextView gymInfo0 = gymInfoContainer.findViewById(R.id.gymInfo0);
            TextView gymInfo1 = gymInfoContainer.findViewById(R.id.gymInfo1);

            gymInfo0.setText(getString(R.string.gym_playersPerDay, gym[2]));
            gymInfo1.setText(getString(R.string.gym_paramsPerPlayer, gym[3]));

            gymNameTV.setVisibility(View.VISIBLE);
            gymInfoContainer.setVisibility(View.VISIBLE);
            expireContainer.setVisibility(View.VISIBLE);
        }
        else {
            gymNameTV.setVisibility(View.GONE);
            gymInfoContainer.setVisibility(View.GONE);
            expireContainer.setVisibility(View.GONE);
            noGymLabel.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Called from outside when the clan's gym ends. It returns without effect if the fragment is
     * not added, is detached, or has no view.
     */
    public void clanGymRemoved()
    {
        if(!isAdded() || isDetached()) return;

        if(getView() == null) return;

        // Reset before hiding the box, because playerClickListener adds this field to the daily
        // limit; after this, only the team's own gym counts.
        clanGymPlayersPlus = 0;

        getView().findViewById(R.id.clanGymBox).setVisibility(View.GONE);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gym_tab, container, false);

        // The cast throws ClassCastException if the host activity is not a GameActivity.
        gameActivity = (GameActivity) getActivity();

        // The config table replaces the defaults, with the current table as fallback. It must come
        // before updateCurrentGym and before any dialog reads gyms.
        gyms = gameActivity.teamData.gameConfig.getIntArrayArray("gyms", 4, gyms);

        // The new view is passed in explicitly because getView() still returns null while
        // onCreateView is running.
        updateCurrentGym(v);
        // Builds a new dialog on every click. Rows come straight from adapter.getView and are
        // added to a plain LinearLayout, so all levels are inflated at once and nothing is
        // recycled.
        View.OnClickListener rentGymClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog mDialog = new Dialog(gameActivity);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.dialog_rentgym);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height.
                mDialog.getWindow().setLayout(-1, -2);
                // A transparent window background leaves only the layout's own drawn background
                // visible.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                LinearLayout gymsContainer = mDialog.findViewById(R.id.gyms);
                rentGymDialogGymsAdapter adapter = new rentGymDialogGymsAdapter(gameActivity, R.layout.rentgym_item, mDialog);
                for(int i=0; i<adapter.getCount(); i++) {
                    View row = adapter.getView(i, null, gymsContainer);
                    gymsContainer.addView(row);
                    // The row's position is stored as a boxed Integer; itemClickListener reads it
                    // back as the gym level to rent.
                    row.setTag(Integer.valueOf(i));
                    row.setOnClickListener(adapter.itemClickListener);
                }
                mDialog.show();
            }
        };
        v.findViewById(R.id.rentGym).setOnClickListener(rentGymClickListener);
        // Opens a help dialog with fixed content, built the same way as the rent dialog but with
        // no data bound.
        View.OnClickListener trainHelpBtnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Dialog mDialog = new Dialog(gameActivity);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.dialog_train_help);
                mDialog.getWindow().setLayout(-1, -2);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                mDialog.show();
            }
        };
        v.findViewById(R.id.helpBtn).setOnClickListener(trainHelpBtnClickListener);

        // The bonus is column 0 of contractGymsTab.gyms at the clan's gym level. It is read once
        // per view creation and otherwise keeps its current value, 0 on a new fragment.
        if(gameActivity.teamData.hasClan && gameActivity.teamData.Clan.hasGym()) clanGymPlayersPlus = contractGymsTab.gyms[gameActivity.teamData.Clan.gymLevel][0];

        // With a bonus the box shows the clan gym level (one-based) and "+bonus"; without one the
        // whole box is hidden.
        if(clanGymPlayersPlus > 0) {
            TextView gymDesc = v.findViewById(R.id.gymDesc);
            gymDesc.setText(gameActivity.getString(R.string.clanGymNameWithLevelPrefix) + gameActivity.numberFormat.format(gameActivity.teamData.Clan.gymLevel + 1));
            TextView gymPlayersPlus = v.findViewById(R.id.gymPlayersPlus);
            gymPlayersPlus.setText("+" + gameActivity.numberFormat.format(clanGymPlayersPlus));
        }
        else v.findViewById(R.id.clanGymBox).setVisibility(View.GONE);

        ListView playersLV = v.findViewById(R.id.playersLV);
        // The adapter wraps teamData.Players itself, so updatePlayers only needs
        // notifyDataSetChanged after player data changes.
        gpAdapter = new GymPlayersAdapter(gameActivity, R.layout.gym_players_item);
        playersLV.setAdapter(gpAdapter);
        playersLV.setOnItemClickListener(playerClickListener);
        return v;
    }

    /**
     * Only calls super; all view setup is done in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Never attached to a ListView: the rent click calls getCount and getView directly. It keeps
     * the dialog so a successful rent can dismiss it.
     */
    class rentGymDialogGymsAdapter extends ArrayAdapter<int[]>
    {
        Dialog mDialog;
        public rentGymDialogGymsAdapter(Context context, int resource, Dialog mDialog)
        {
            // Passes the gyms array as it is at construction, so the list reflects the
            // config-loaded table.
            super(context, resource, gyms);
            this.mDialog = mDialog;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if(convertView == null) {
                // In the rent dialog convertView is always null, so each row is a fresh inflation
                // attached to the gyms container's layout params.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.rentgym_item, parent, false);
            }
            int[] item = getItem(position);
            TextView Icon = convertView.findViewById(R.id.gymIcon);
            // The icon text is the one-based level, e.g. position 0 shows 1.
            Icon.setText(gameActivity.numberFormat.format(position+1));
            TextView gymName = convertView.findViewById(R.id.gymName);
            gymName.setText(getResources().getString(R.string.gymName, position + 1));
            TextView gymInfo0 = convertView.findViewById(R.id.gymInfo0);
            TextView gymInfo1 = convertView.findViewById(R.id.gymInfo1);
            gymInfo0.setText(getString(R.string.gym_playersPerDay, item[2]));
            gymInfo1.setText(getString(R.string.gym_paramsPerPlayer, item[3]));
            TextView gymPrice = convertView.findViewById(R.id.gymPrice);
            gymPrice.setText(gameActivity.numberFormat.format(item[1]));
            View priceIcon = convertView.findViewById(R.id.priceIcon);
            // Only currency 0 gets the coin icon; 1 or any other value gets the diamond.
            priceIcon.setBackgroundResource(item[0] == 0 ? R.drawable.coin_1:R.drawable.diamond_1);

            return convertView;
        }
        /**
         * One listener shared by all rows; the level comes from the tag of whichever row was
         * clicked.
         */
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Unboxes the Integer set on the row when the dialog was built.
                final int level = (int) view.getTag();

                AlertDialog.Builder b = new AlertDialog.Builder(gameActivity);
                b.setMessage(R.string.gymRentConfirm);
                b.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Checked when OK is pressed, not when the row is tapped. Only upgrades
                        // are accepted: with gymLevel 2, levels 0 to 2 are refused and 3 to 5
                        // pass. Without a gym, any level passes.
                        if(gameActivity.teamData.hasGym() && level <= gameActivity.teamData.gymLevel) {
                            gameActivity.displayToast(0, getString(R.string.gymNotHigherLevelError));
                            return;
                        }
                        // With the default table, level 3 needs 94 in currency 1; nothing is sent
                        // if the balance is short.
                        if(!gameActivity.teamData.hasMoney(gyms[level][0], gyms[level][1])) {
                            gameActivity.displayToast(0, getString(R.string.notEnoughBalanceError));
                            return;
                        }

                        // view is the tapped row, so this spinner belongs to that row inside the
                        // rent dialog.
                        final View loadingSpinner = view.findViewById(R.id.loadingSpinner);
                        loadingSpinner.setVisibility(View.VISIBLE);

                        // The request is sent first, then a one-shot listener waits for the reply.
                        // A first rentGymStat event that is not a refusal applies the new level,
                        // the expiry and the cost.
                        gameActivity.socket.emit("rentGym", level);
                        gameActivity.socket.once("rentGymStat", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                // Socket callbacks arrive off the main thread, so all view and
                                // teamData changes are posted to the UI thread.
                                gameActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hidden before the outcome check, so it stops in both the
                                        // refused and the accepted case.
                                        loadingSpinner.setVisibility(View.INVISIBLE);
                                        if (G.isRefusal(args)) {
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.generalError));
                                            return;
                                        }

                                        gameActivity.teamData.gymLevel = level;
                                        // 60*60*24*14 - 1 is 1,209,599, one less than 14 times
                                        // 86,400.
                                        gameActivity.teamData.gymExpireRemaining = 60*60*24*14 - 1;
                                        // null makes updateCurrentGym use getView(), which shows
                                        // the new level and expiry.
                                        updateCurrentGym(null);
                                        // The price is charged locally only here, after the reply,
                                        // with the same row checked by hasMoney.
                                        gameActivity.Cost(gyms[level][0], gyms[level][1]);
                                        gameActivity.displayToast(1, getString(R.string.gymRentSuccess));
                                        // Any exception from dismiss is reported to Crashlytics,
                                        // and the handler still completes.
                                        try {
                                            mDialog.dismiss();
                                        }
                                        catch (Exception e) {
                                            FirebaseCrashlytics.getInstance().recordException(e);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                // A null listener means Cancel just closes the confirm dialog.
                b.setNegativeButton(R.string.cancel, null);
                b.show();
            }
        };
    }

    /**
     * Stays null until onCreateView, which updatePlayers checks.
     */
    private GymPlayersAdapter gpAdapter;
    /**
     * Does nothing before the view exists or while the fragment is not added; otherwise it redraws
     * every row from the shared Players list.
     */
    public void updatePlayers()
    {
        if(gpAdapter != null && isAdded()) gpAdapter.notifyDataSetChanged();
    }

    /**
     * Rows read the live teamData.Players list. A ViewHolder kept in each row's tag avoids
     * repeated findViewById on recycled rows.
     */
    private class GymPlayersAdapter extends ArrayAdapter<PlayerModel>
    {
        /**
         * Indexed by the position group p: 0 GK, 1 DF, 2 MD, 3 FW.
         */
        int[] postIcons = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};
        public GymPlayersAdapter(Context context, int resource)
        {
            super(context, resource, gameActivity.teamData.Players);
        }

        private class ViewHolder
        {
            TextView playerName;
            TextView playerPower;
            TextView playerOld;
            TextView postIcon;
            View trainedTodayIcon;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if(convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.gym_players_item, null);
                holder = new ViewHolder();

                holder.playerName = convertView.findViewById(R.id.playerName);
                holder.playerPower = convertView.findViewById(R.id.playerPower);
                holder.playerOld = convertView.findViewById(R.id.playerOld);
                holder.postIcon = convertView.findViewById(R.id.postIcon);
                holder.trainedTodayIcon = convertView.findViewById(R.id.trainedToday);

                // The holder is stored so the else branch can reuse the looked-up views when the
                // row is recycled.
                convertView.setTag(holder);
            }
            else holder = (ViewHolder) convertView.getTag();
            PlayerModel item = getItem(position);

            holder.playerName.setText(item.getName());

            // Power is the sum of all parameters, as returned by Params.Sum().
            holder.playerPower.setText(String.valueOf(item.Params.Sum()));

            holder.playerOld.setText(getString(R.string.playerAgePrefix) + item.getOld());

            // Post 0 maps to GK, 1–3 to DF, 4–6 to MD and 7–9 to FW; e.g. post 5 gives MD with
            // p=2. Any other value leaves an empty label with p=0, the GK drawable.
            String Icon = "";
            int p = 0;
            switch (item.getPost()) {
                case 0: Icon = "GK"; p=0; break;
                case 1:
                case 2:
                case 3: Icon = "DF"; p=1; break;
                case 4:
                case 5:
                case 6: Icon = "MD"; p=2; break;
                case 7:
                case 8:
                case 9: Icon = "FW"; p=3; break;
            }
            // Only DF (p == 1) gets 6.2dp of left padding; every other group gets 5dp. The top
            // padding is always 5dp.
            holder.postIcon.setPadding((p == 1 ? gameActivity.DpToPx(6.2f) : gameActivity.DpToPx(5)), gameActivity.DpToPx(5), 0, 0);
            holder.postIcon.setBackgroundDrawable(gameActivity.getResources().getDrawable(postIcons[p]));
            holder.postIcon.setText(Icon);
            holder.postIcon.setTypeface(Typeface.DEFAULT_BOLD);

            // trainedToday is set as soon as training is sent, so the icon appears once the list
            // is redrawn.
            holder.trainedTodayIcon.setVisibility(item.trainedToday ? View.VISIBLE : View.GONE);

            // The last row gets 3dp top and bottom, the first row only top, middle rows neither. A
            // one-row list takes the last-row branch because it is checked first.
            if(position == getCount()-1) {
                convertView.setPadding(gameActivity.DpToPx(4), gameActivity.DpToPx(3), gameActivity.DpToPx(4), gameActivity.DpToPx(3));
            }
            else if(position == 0) {
                convertView.setPadding(gameActivity.DpToPx(4), gameActivity.DpToPx(3), gameActivity.DpToPx(4), 0);
            }
            else {
                convertView.setPadding(gameActivity.DpToPx(4), 0, gameActivity.DpToPx(4), 0);
            }

            return convertView;
        }
    }

    /**
     * Refuses in order when there is no gym, the daily limit is reached, the player is too old, or
     * the player has already trained. Only then does it build the training dialog for that player.
     */
    private AdapterView.OnItemClickListener playerClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
            if(!gameActivity.teamData.hasGym()) {
                gameActivity.displayToast(0, getString(R.string.noGymError));
                return;
            }
            int trainedPlayers = 0;
            // Counts every flagged player, including those whose training reply has not yet
            // arrived.
            for(PlayerModel p : gameActivity.teamData.Players) if(p.trainedToday) trainedPlayers++;
            // The limit is the gym's players per day plus the clan bonus. E.g. default level 1
            // gives 6, plus a bonus of 2 makes 8, so an 8th trained player blocks any further
            // training.
            if(trainedPlayers >= gyms[gameActivity.teamData.gymLevel][2] + clanGymPlayersPlus) {
                gameActivity.displayToast(0, getString(R.string.train_maxDailyPlayersError, gyms[gameActivity.teamData.gymLevel][2] + clanGymPlayersPlus));
                return;
            }
            // The list position indexes Players directly, since the adapter is built on that same
            // list.
            final PlayerModel player = gameActivity.teamData.Players.get(i);
            // maxTrainAge comes from config with a default of 40. Age at or above it is refused,
            // so 39 may train and 40 may not.
            if(player.getOld() >= gameActivity.teamData.gameConfig.getInt("maxTrainAge", 40)) {
                gameActivity.displayToast(0, getString(R.string.train_playerAgeError, gameActivity.teamData.gameConfig.getInt("maxTrainAge", 40)));
                return;
            }
            if(player.trainedToday) {
                gameActivity.displayToast(0, getString(R.string.train_trainedTodayError));
                return;
            }

            // Same order as the list adapter's icons, indexed by the same p groups.
            int[] postIcons = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};

            final Dialog mDialog = new Dialog(getActivity());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_train);
            mDialog.getWindow().setLayout(-1, -2);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Player Face
            try {
                // Seven face layers are each loaded from an asset path using Face[0] to Face[6].
                // One try covers all of them, so an IOException skips the remaining layers and the
                // dialog still opens.
                View head = mDialog.findViewById(R.id.face_head);
                head.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/head/" + player.Face[0] + ".png"));
                View c = mDialog.findViewById(R.id.face_c);
                c.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/c/" + player.Face[1] + ".png"));
                View eye = mDialog.findViewById(R.id.face_eye);
                eye.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/eye/" + player.Face[2] + ".png"));
                View mouth = mDialog.findViewById(R.id.face_mouth);
                mouth.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/mouth/" + player.Face[3] + ".png"));
                View nose = mDialog.findViewById(R.id.face_nose);
                nose.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/nose/" + player.Face[4] + ".png"));
                View hair = mDialog.findViewById(R.id.face_hair);
                hair.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/hair/" + player.Face[5] + ".png"));
                View eb = mDialog.findViewById(R.id.face_eb);
                eb.setBackgroundDrawable(gameActivity.assetDrawable("playersFace/eb/" + player.Face[6] + ".png"));
            } catch (IOException ignored) {

            }

            // Player Name
            TextView playerNameTV = mDialog.findViewById(R.id.playerName);
            playerNameTV.setText(player.getName());

            // Player Post
            TextView postIcon = mDialog.findViewById(R.id.postIcon);
            String Icon = "";
            int p = 0;
            switch (player.getPost()) {
                case 0: Icon = "GK"; p=0; break;
                case 1:
                case 2:
                case 3: Icon = "DF"; p=1; break;
                case 4:
                case 5:
                case 6: Icon = "MD"; p=2; break;
                case 7:
                case 8:
                case 9: Icon = "FW"; p=3; break;
            }
            postIcon.setPadding((p == 1 ? gameActivity.DpToPx(6.2f) : gameActivity.DpToPx(5)), gameActivity.DpToPx(5), 0, 0);
            postIcon.setBackgroundDrawable(getResources().getDrawable(postIcons[p]));
            postIcon.setText(Icon);
            postIcon.setTypeface(Typeface.DEFAULT_BOLD);

            // Player Post Name
            TextView playerPostTV = mDialog.findViewById(R.id.playerPost);
            // The raw post value indexes playersPosts, so that array needs an entry for every post
            // value used.
            playerPostTV.setText(getResources().getStringArray(R.array.playersPosts)[player.getPost()]);

            // Player Power
            TextView playerPowerTV = mDialog.findViewById(R.id.playerPower);
            // Shows the current power; trainDialogUpdater later replaces it with the previewed
            // total.
            playerPowerTV.setText(String.valueOf(player.Params.Sum()));

            // Player Old
            TextView playerOldTV = mDialog.findViewById(R.id.playerOld);
            playerOldTV.setText(getString(R.string.playerAgePrefix) + player.getOld());

            // Clan Gym Desc
            if(gameActivity.teamData.hasClan && gameActivity.teamData.Clan.hasGym()) {
                // Column 1 of contractGymsTab.gyms is the clan's per-parameter bonus, the same
                // value added to the base increment in the updater and the reply handler.
                TextView gymDesc = mDialog.findViewById(R.id.gymDesc);
                gymDesc.setText(getString(R.string.clanGymNameWithLevelPrefix) + gameActivity.numberFormat.format(gameActivity.teamData.Clan.gymLevel + 1));
                TextView gymParamsPlus = mDialog.findViewById(R.id.gymParamsPlus);
                gymParamsPlus.setText("+" + gameActivity.numberFormat.format(contractGymsTab.gyms[gameActivity.teamData.Clan.gymLevel][1]));
            }
            else {
                View clanGymBox = mDialog.findViewById(R.id.clanGymBox);
                clanGymBox.setVisibility(View.GONE);
            }

            // Slot j pairs paramSpinners[j], which picks a parameter, with levelSpinners[j], which
            // picks the extra level; all later loops read them by the same index.
            final Spinner[] paramSpinners = {
                mDialog.findViewById(R.id.param1Spinner),
                mDialog.findViewById(R.id.param2Spinner),
                mDialog.findViewById(R.id.param3Spinner),
                mDialog.findViewById(R.id.param4Spinner),
                mDialog.findViewById(R.id.param5Spinner),
            };
            final Spinner[] levelSpinners = {
                mDialog.findViewById(R.id.level1Spinner),
                mDialog.findViewById(R.id.level2Spinner),
                mDialog.findViewById(R.id.level3Spinner),
                mDialog.findViewById(R.id.level4Spinner),
                mDialog.findViewById(R.id.level5Spinner),
            };

            final TextView priceTV = mDialog.findViewById(R.id.trainPrice);

            // Created before the listeners, which call its Update on every selection change.
            final trainDialogUpdater updater = new trainDialogUpdater(player, paramSpinners, levelSpinners, playerPowerTV, priceTV);

            // Each adapter instance is shared by all visible slots; the parameter values shown are
            // those of the player when the dialog opened.
            paramSpinnerAdapter paramSpinnerAdapter = new paramSpinnerAdapter(player);
            levelSpinnerAdapter levelSpinnerAdapter = new levelSpinnerAdapter(player);

            // Slots at or beyond the gym's parameters per player are hidden and get no adapter.
            // E.g. default level 0 allows 2, so only slots 0 and 1 show.
            for(int j=0; j<5; j++) {
                // A final copy of the loop index, for use inside the listener classes.
                final int j2 = j;
                if(j2 >= gyms[gameActivity.teamData.gymLevel][3]) {
                    paramSpinners[j2].setVisibility(View.GONE);
                    levelSpinners[j2].setVisibility(View.GONE);
                    continue;
                }
                paramSpinners[j2].setAdapter(paramSpinnerAdapter);
                paramSpinners[j2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int k, long l) {
                        // Position 0 is the "none" entry. Its level spinner becomes INVISIBLE
                        // rather than GONE, so it keeps its place in the layout.
                        levelSpinners[j2].setVisibility(k == 0 ? View.INVISIBLE : View.VISIBLE);
                        updater.Update();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                levelSpinners[j2].setAdapter(levelSpinnerAdapter);
                levelSpinners[j2].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int k, long l) {
                        updater.Update();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            final View loadingSpinner = mDialog.findViewById(R.id.loadingSpinner);
            loadingSpinner.setVisibility(View.INVISIBLE);

            // Checks the coin balance against the last computed sumPrice, then rejects duplicate
            // parameters and an empty selection before anything is sent.
            View.OnClickListener doTrainClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if(!gameActivity.teamData.hasMoney(0, updater.sumPrice)) {
                        gameActivity.displayToast(0, getString(R.string.notEnoughBalanceError));
                        return;
                    }
                    // The min keeps the loops inside the five spinner slots even if the config
                    // allows more parameters.
                    int gymParamsPerPlayer = Math.min(gyms[gameActivity.teamData.gymLevel][3], paramSpinners.length);
                    // Each selected slot is compared with every earlier selected slot. Choosing
                    // Speed in slots 0 and 2 is refused, while slots set to "none" are ignored.
                    for(int j2=0; j2<gymParamsPerPlayer; j2++) {
                        if(paramSpinners[j2].getSelectedItemPosition() != 0) {
                            for(int k=0; k<j2; k++) {
                                if(paramSpinners[k].getSelectedItemPosition() == 0) continue;
                                if(paramSpinners[k].getSelectedItemPosition() == paramSpinners[j2].getSelectedItemPosition()) {
                                    gameActivity.displayToast(0, getString(R.string.train_duplicateParamError));
                                    return;
                                }
                            }
                        }
                    }

                    // paramID is the spinner position minus one, 0 for Speed through 6 for Shoot.
                    // Level is the level spinner position, 0 to 2.
                    JSONArray plist = new JSONArray();
                    try {
                        for(int j2=0; j2<gymParamsPerPlayer; j2++) {
                            if(paramSpinners[j2].getSelectedItemPosition() != 0) {
                                JSONObject o = new JSONObject();
                                o.put("paramID", paramSpinners[j2].getSelectedItemPosition() - 1);
                                o.put("Level", levelSpinners[j2].getSelectedItemPosition());
                                plist.put(o);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException is only printed; entries added before it stay in the
                        // list.
                        e.printStackTrace();
                    }

                    // All slots set to "none" are refused here, before any flag or view state
                    // changes.
                    if(plist.length() == 0) {
                        gameActivity.displayToast(0, getString(R.string.train_noParamSelectedError));
                        return;
                    }

                    loadingSpinner.setVisibility(View.VISIBLE);
                    // The button stays disabled until the reply handler enables it again.
                    view.setEnabled(false);

                    // The request carries the player's ID and a list of {paramID, Level} objects.
                    // Stats and the cost are updated locally only once trainPlayerStat arrives.
                    // The trainedToday flag is set now, so the dialog can't be opened again for a
                    // second training while this one is pending.
                    player.trainedToday = true;
                    gameActivity.socket.emit("trainPlayer", player.getID(), plist);
                    gameActivity.socket.once("trainPlayerStat", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.setEnabled(true);

                                    loadingSpinner.setVisibility(View.INVISIBLE);

                                    // The base gain by age is 5 under 20, 4 for 20–23, 3 for 24–27
                                    // and 2 from 28. The same formula appears in
                                    // levelSpinnerAdapter and trainDialogUpdater, so all three
                                    // must change together.
                                    int baseParamInc = player.getOld() < 20 ? 5 : (player.getOld() < 24 ? 4 : (player.getOld() < 28 ? 3 : 2));
                                    if(gameActivity.teamData.hasClan && gameActivity.teamData.Clan.hasGym()) baseParamInc += contractGymsTab.gyms[gameActivity.teamData.Clan.gymLevel][1];

                                    // Recomputed from gymLevel as it is when the reply arrives.
                                    int gymParamsPerPlayer = Math.min(gyms[gameActivity.teamData.gymLevel][3], paramSpinners.length);

                                    for(int j2=0; j2<gymParamsPerPlayer; j2++) {
                                        if(paramSpinners[j2].getSelectedItemPosition() == 0) continue;
                                        // E.g. age 22 (base 4), no clan gym, level spinner
                                        // position 2: the parameter rises by 6.
                                        int paramInc = levelSpinners[j2].getSelectedItemPosition() + baseParamInc;
                                        // The cases follow paramSpinnerAdapter's order after its
                                        // "none" entry; case 4 is Strength, listed under the
                                        // BodyPower title.
                                        switch (paramSpinners[j2].getSelectedItemPosition() - 1) {
                                            case 0:
                                                player.Params.Speed += paramInc;
                                                break;
                                            case 1:
                                                player.Params.Control += paramInc;
                                                break;
                                            case 2:
                                                player.Params.Pass += paramInc;
                                                break;
                                            case 3:
                                                player.Params.Flexibility += paramInc;
                                                break;
                                            case 4:
                                                player.Params.Strength += paramInc;
                                                break;
                                            case 5:
                                                player.Params.Technique += paramInc;
                                                break;
                                            case 6:
                                                player.Params.Shoot += paramInc;
                                                break;
                                        }
                                    }
                                    // The trained-today icon updates before the next sync.
                                    updatePlayers();
                                    // Charges the sumPrice the updater last computed, the same
                                    // value hasMoney checked, in currency 0.
                                    gameActivity.Cost(0, updater.sumPrice);
                                    gameActivity.displayToast(1, getString(R.string.train_success));
                                    try {
                                        mDialog.dismiss();
                                    }
                                    catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    }
                                }
                            });
                        }
                    });
                }
            };
            mDialog.findViewById(R.id.doTrain).setOnClickListener(doTrainClickListener);
            mDialog.show();
        }
    };

    /**
     * A hand-written SpinnerAdapter with eight fixed entries: "none" plus seven parameters.
     * Observers are never stored, so its data never changes after construction.
     */
    class paramSpinnerAdapter implements SpinnerAdapter
    {
        private String[] paramsName;
        private int[] paramsIcon;
        private int[] paramsValue;

        public paramSpinnerAdapter(PlayerModel player)
        {
            paramsName = new String[8];
            paramsName[0] = getString(R.string.trainParamSelect_none);
            // The " :" suffix of the parameter titles is removed for the spinner labels.
            paramsName[1] = getString(R.string.playerParameterTitle_Speed).replace(" :", "");
            paramsName[2] = getString(R.string.playerParameterTitle_Control).replace(" :", "");
            paramsName[3] = getString(R.string.playerParameterTitle_Pass).replace(" :", "");
            paramsName[4] = getString(R.string.playerParameterTitle_Flexibility).replace(" :", "");
            paramsName[5] = getString(R.string.playerParameterTitle_BodyPower).replace(" :", "");
            paramsName[6] = getString(R.string.playerParameterTitle_Technique).replace(" :", "");
            paramsName[7] = getString(R.string.playerParameterTitle_Shoot).replace(" :", "");

            paramsIcon = new int[] { R.drawable.cancel, R.drawable.speed_1, R.drawable.footprint, R.drawable.pass, R.drawable.flexibility, R.drawable.power_1, R.drawable.technique, R.drawable.ball_1 };

            // Seven values, one fewer than the names and icons, so drop-down position i reads
            // paramsValue[i-1].
            paramsValue = new int[] { player.Params.Speed, player.Params.Control, player.Params.Pass, player.Params.Flexibility, player.Params.Strength, player.Params.Technique, player.Params.Shoot };
        }

        @Override
        public View getDropDownView(int i, View view, ViewGroup viewGroup) {
            if(view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.train_spinner_item, null);
            }
            TextView paramName = view.findViewById(R.id.paramName);
            paramName.setText(paramsName[i]);

            View paramIcon = view.findViewById(R.id.paramIcon);
            paramIcon.setBackgroundDrawable(gameActivity.getResources().getDrawable(paramsIcon[i]));

            TextView paramValue = view.findViewById(R.id.paramValue);
            // The "none" entry shows no value; INVISIBLE keeps the row's layout unchanged.
            if(i == 0) paramValue.setVisibility(View.INVISIBLE);
            else {
                paramValue.setText(String.valueOf(paramsValue[i-1]));
                paramValue.setVisibility(View.VISIBLE);
            }

            return view;
        }

        /**
         * Intentionally empty: the adapter never reports changes, so there is nothing to register.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getCount() {
            // Always 8: the "none" entry and the seven parameters.
            return paramsName.length;
        }

        @Override
        public Object getItem(int i) {
            // No item objects exist; callers read the selection through getSelectedItemPosition.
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

        /**
         * The collapsed spinner reuses the drop-down row, drawn with a transparent background.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = getDropDownView(i, view, viewGroup);
            v.setBackgroundColor(Color.TRANSPARENT);
            return v;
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
    }

    /**
     * Three entries, where position i is the extra level added to the age-based gain. The
     * drop-down shows the gain and its price; the collapsed view hides the price and is narrower.
     */
    class levelSpinnerAdapter implements SpinnerAdapter
    {
        private int baseParamInc;
        private PlayerModel player;

        public levelSpinnerAdapter(PlayerModel p)
        {
            // Excludes the clan bonus, so incAmount shows only the age-based gain plus the level;
            // the bonus appears separately in gymParamsPlus and is added for the price.
            baseParamInc = p.getOld() < 20 ? 5 : (p.getOld() < 24 ? 4 : (p.getOld() < 28 ? 3 : 2));
            this.player = p;
        }

        @Override
        public View getDropDownView(int i, View view, ViewGroup viewGroup) {
            if(view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.train_levelspinner_item, null);
            }
            View priceContainer = view.findViewById(R.id.priceContainer);
            priceContainer.setVisibility(View.VISIBLE);

            TextView incAmountTV = view.findViewById(R.id.incAmount);
            // E.g. age 25 (base 3): the three entries show +3, +4 and +5.
            incAmountTV.setText("+" + (baseParamInc + i));

            int paramInc = baseParamInc + i;
            if(gameActivity.teamData.hasClan && gameActivity.teamData.Clan.hasGym()) {
                TextView gymParamsPlusTV = view.findViewById(R.id.gymParamsPlus);
                gymParamsPlusTV.setText("+" + gameActivity.numberFormat.format(contractGymsTab.gyms[gameActivity.teamData.Clan.gymLevel][1]));
                paramInc += contractGymsTab.gyms[gameActivity.teamData.Clan.gymLevel][1];
            }
            view.findViewById(R.id.gymParamsPlus).setVisibility(gameActivity.teamData.hasClan && gameActivity.teamData.Clan.hasGym() ? View.VISIBLE : View.GONE);

            TextView priceTV = view.findViewById(R.id.price);
            // Priced on the full gain. E.g. age 25, clan bonus 2, position 1: paramInc is 3+1+2=6.
            int price = gameActivity.gameUtils.playerAddParamsPrice(player, paramInc);
            priceTV.setText(gameActivity.numberFormat.format(price));

            View container = view.findViewById(R.id.container);
            // Set here to 100dp, while getView narrows it to 40dp. Both methods reset width and
            // price visibility each time, so recycled views always match their role.
            container.setLayoutParams(new RelativeLayout.LayoutParams(gameActivity.DpToPx(100), -2));

            return view;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getCount() {
            // Fixed at three levels, so the Level sent is always 0, 1 or 2.
            return 3;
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
            View v = getDropDownView(i, view, viewGroup);
            v.setBackgroundColor(Color.TRANSPARENT);
            // Undoes the visibility that getDropDownView just set, so the closed spinner shows
            // only the amount.
            v.findViewById(R.id.priceContainer).setVisibility(View.GONE);
            v.findViewById(R.id.container).setLayoutParams(new RelativeLayout.LayoutParams(gameActivity.DpToPx(40), -2));
            return v;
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
    }

    /**
     * Shared by all spinner listeners in one training dialog. Update sums the gain over the
     * visible selected slots, prices that total, and previews the new power. doTrain reads
     * sumPrice for both the balance check and the charge.
     */
    class trainDialogUpdater
    {
        private Spinner[] paramSpinners;
        private Spinner[] levelSpinners;
        private PlayerModel player;
        /**
         * Zero until Update first runs, and reset at the start of each Update.
         */
        int sumPrice;
        private TextView powerTV;
        private TextView priceTV;
        private int baseParamInc;
        trainDialogUpdater(PlayerModel p, Spinner[] paramSpinners1, Spinner[] levelSpinners1, TextView powerTV1, TextView priceTV1)
        {
            player = p;
            paramSpinners = paramSpinners1;
            levelSpinners = levelSpinners1;
            powerTV = powerTV1;
            priceTV = priceTV1;
            baseParamInc = p.getOld() < 20 ? 5 : (p.getOld() < 24 ? 4 : (p.getOld() < 28 ? 3 : 2));
            // Unlike levelSpinnerAdapter, this base includes the clan bonus, matching the gain the
            // reply handler applies.
            if(gameActivity.teamData.hasClan && gameActivity.teamData.Clan.hasGym()) baseParamInc += contractGymsTab.gyms[gameActivity.teamData.Clan.gymLevel][1];
        }

        public void Update()
        {
            sumPrice = 0;

            int power = player.Params.Sum();
            int paramInc;
            int totalParamInc = 0;
            for(int i=0; i<paramSpinners.length; i++) {
                // Stops at the gym's parameters per player; hidden slots never count.
                if(i >= gyms[gameActivity.teamData.gymLevel][3]) break;
                if(paramSpinners[i].getSelectedItemPosition() == 0) continue;
                paramInc = levelSpinners[i].getSelectedItemPosition() + baseParamInc;
                totalParamInc += paramInc;
            }

            // One price call on the summed gain. E.g. age 18 (base 5), no clan gym, two slots at
            // level positions 0 and 2: the total is 5+7=12.
            sumPrice += gameActivity.gameUtils.playerAddParamsPrice(player, totalParamInc);

            // The preview adds the total gain to the player's power at dialog open, e.g. a sum of
            // 300 plus 12 shows 312.
            powerTV.setText(String.valueOf(power + totalParamInc));
            priceTV.setText(gameActivity.numberFormat.format(sumPrice));
        }
    }


}
