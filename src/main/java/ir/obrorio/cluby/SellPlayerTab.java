/*
 * Shows the team's players in a list where each row can open the player's profile, put the player
 * on the sale list at a chosen coin or gem price, withdraw a listing, or kick the player out. The
 * adapter is backed directly by GA.teamData.Players, and row buttons carry their row index as a
 * tag so shared click listeners can look the player up by that index. One Dialog built in
 * onCreateView is reused for every sale and refilled on each sell click, so onCreateView must run
 * before any sell button is pressed. Each server action emits a socket event and registers a
 * one-shot listener for its status event. The local change is applied on the UI thread when that
 * reply arrives.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.PlayerModel;

import java.io.IOException;

import org.json.JSONArray;

public class SellPlayerTab extends Fragment {
    /**
     * Created in onCreateView and null before then, which is why updatePlayers checks it before
     * notifying.
     */
    private playersAdapter sellPlayersAdapter;
    /**
     * Host activity, set in onCreateView. Team data, the socket, number formatting and dp
     * conversion are all reached through it.
     */
    GameActivity GA;
    /**
     * Reused for every sell click. Its views and listeners are overwritten each time, so nothing
     * from the previous player is meant to survive beyond what is reassigned.
     */
    Dialog sellDialog;

    private View.OnClickListener PropsBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row index set in getView, used as a position into the same Players
            // list the adapter shows.
            int index = (Integer) v.getTag();
            GA.displayPlayerProfile(GA.teamData.Players.get(index), true);
        }
    };

    private View.OnClickListener SellBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final int index = (Integer) v.getTag();
            final PlayerModel model = GA.teamData.Players.get(index);
            // The age limit comes from the server config, defaulting to 40. Because the test is
            // >=, a player exactly at the limit is refused before the dialog is filled or shown.
            if (model.getOld() >= GA.teamData.gameConfig.getInt("maxSellAge", 40)) {
                GA.displayToast(0, GA.getString(R.string.sellPlayerMaxAgeError,
                        GA.teamData.gameConfig.getInt("maxSellAge", 40)));
                return;
            }
            final TextView playerName = sellDialog.findViewById(R.id.playerName);
            // The face is built from seven layered images, with Face[0] to Face[6] choosing the
            // file for each layer. If an asset fails to load, the remaining layers keep whatever
            // backgrounds the reused dialog had before.
            try {
                sellDialog.findViewById(R.id.face_head).setBackgroundDrawable(GA.assetDrawable("playersFace/head/" + model.Face[0] + ".png"));
                sellDialog.findViewById(R.id.face_c).setBackgroundDrawable(GA.assetDrawable("playersFace/c/" + model.Face[1] + ".png"));
                sellDialog.findViewById(R.id.face_eye).setBackgroundDrawable(GA.assetDrawable("playersFace/eye/" + model.Face[2] + ".png"));
                sellDialog.findViewById(R.id.face_mouth).setBackgroundDrawable(GA.assetDrawable("playersFace/mouth/" + model.Face[3] + ".png"));
                sellDialog.findViewById(R.id.face_nose).setBackgroundDrawable(GA.assetDrawable("playersFace/nose/" + model.Face[4] + ".png"));
                sellDialog.findViewById(R.id.face_hair).setBackgroundDrawable(GA.assetDrawable("playersFace/hair/" + model.Face[5] + ".png"));
                sellDialog.findViewById(R.id.face_eb).setBackgroundDrawable(GA.assetDrawable("playersFace/eb/" + model.Face[6] + ".png"));
            } catch (IOException e) {
            }
            playerName.setText(model.getName());
            // Order matches postIndex: 0 keeper, 1 defender, 2 midfielder, 3 forward.
            final int[] postDrawable = { R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw };
            int postIndex = 0;
            String postName = "";
            // Folds post codes 0 to 9 into four groups. For example, post 5 gives "MD" and index
            // 2, and post 0 gives "GK" and index 0. Any other code leaves index 0 and an empty
            // label.
            switch (model.getPost()) {
                case 0:
                    postName = "GK";
                    postIndex = 0;
                    break;
                case 1:
                case 2:
                case 3:
                    postName = "DF";
                    postIndex = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    postName = "MD";
                    postIndex = 2;
                    break;
                case 7:
                case 8:
                case 9:
                    postName = "FW";
                    postIndex = 3;
                    break;
            }
            final TextView playerPost = sellDialog.findViewById(R.id.postIcon);
            // The defender icon gets a slightly wider left padding (6.2dp instead of 5dp) than the
            // other three icons.
            playerPost.setPadding(postIndex == 1 ? GA.DpToPx(6.2f) : GA.DpToPx(5f), GA.DpToPx(5f), 0, 0);
            final TextView playerOld = sellDialog.findViewById(R.id.playerOld);
            playerOld.setText(GA.getString(R.string.playerAgePrefix) + model.getOld());
            playerPost.setBackgroundDrawable(getResources().getDrawable(postDrawable[postIndex]));
            playerPost.setText(postName);
            playerPost.setTypeface(Typeface.DEFAULT_BOLD);
            final TextView playerTeam = sellDialog.findViewById(R.id.playerPost);
            // Despite its variable name, this shows the position text from the playersPosts array
            // indexed by post code, so that array needs an entry for every code a player can have.
            playerTeam.setText(GA.getResources().getStringArray(R.array.playersPosts)[model.getPost()]);
            final TextView playerPower = sellDialog.findViewById(R.id.playerPower);
            playerPower.setText(String.valueOf(model.Params.Sum()));
            // The coin and gem min/max ranges and the hasGemPrice flag all come from this one call
            // and are captured by the listeners below.
            final G.playerSellPriceRange sell = GA.gameUtils.playerSellPrice(model);
            if (sell.hasGemPrice) {
                sellDialog.findViewById(R.id.gemsPriceRadio).setEnabled(true);
                final TextView gemsPriceMinPower = sellDialog.findViewById(R.id.minPowerToGemPrice);
                gemsPriceMinPower.setVisibility(View.INVISIBLE);
            } else {
                // When no gem price is offered, the gem radio is disabled and a hint shows the
                // minimum power from config (default 850).
                sellDialog.findViewById(R.id.gemsPriceRadio).setEnabled(false);
                final TextView gemsPriceMinPower = sellDialog.findViewById(R.id.minPowerToGemPrice);
                gemsPriceMinPower.setVisibility(View.VISIBLE);
                gemsPriceMinPower.setText(GA.getString(R.string.gemPriceMinPower, GA.teamData.gameConfig.getInt("gemPriceMinPower", 850)));
            }
            final RadioGroup priceRadioGroup = sellDialog.findViewById(R.id.priceRadioGroup);
            final SeekBar priceSeekBar = sellDialog.findViewById(R.id.priceSeekBar);
            // Each dialog opens with the slider at zero, so the initial price is the minimum of
            // the selected currency.
            priceSeekBar.setProgress(0);
            final TextView priceView = sellDialog.findViewById(R.id.price);
            RadioGroup.OnCheckedChangeListener onClickListener = new RadioGroup.OnCheckedChangeListener() {
                final TextView minView = sellDialog.findViewById(R.id.minPrice);
                final TextView maxView = sellDialog.findViewById(R.id.maxPrice);
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.coinsPriceRadio) {
                        sellDialog.findViewById(R.id.priceIcon).setBackgroundResource(R.drawable.coin_1);
                        minView.setText(GA.numberFormat.format(sell.minCoinsPrice));
                        maxView.setText(GA.numberFormat.format(sell.maxCoinsPrice));
                        // The price is min + round(progress/100 × (max − min)). For example, min
                        // 1000, max 5000 and progress 25 give 1000 + round(0.25 × 4000) = 2000.
                        priceView.setText(GA.numberFormat.format(Math.round((priceSeekBar.getProgress() / 100f) * (sell.maxCoinsPrice - sell.minCoinsPrice)) + sell.minCoinsPrice));
                    } else {
                        sellDialog.findViewById(R.id.priceIcon).setBackgroundResource(R.drawable.diamond_1);
                        minView.setText(GA.numberFormat.format(sell.minGemsPrice));
                        maxView.setText(GA.numberFormat.format(sell.maxGemsPrice));
                        priceView.setText(GA.numberFormat.format(Math.round((priceSeekBar.getProgress() / 100f) * (sell.maxGemsPrice - sell.minGemsPrice)) + sell.minGemsPrice));
                    }
                }
            };
            priceRadioGroup.setOnCheckedChangeListener(onClickListener);
            RadioButton coinsPriceRadio = sellDialog.findViewById(R.id.coinsPriceRadio);
            // Clearing first guarantees a change event when coins is checked, even if coins was
            // already checked from the previous dialog. The min, max, icon and price labels are
            // therefore always refilled for this player.
            priceRadioGroup.clearCheck();
            coinsPriceRadio.setChecked(true);
            priceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // These fields are filled only when a touch starts, from whichever currency is
                // checked at that moment. Until the first touch they are both 0.
                int rangeMin, rangeMax;
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Uses the same mapping as the radio listener, but with the range captured at
                    // touch start.
                    priceView.setText(GA.numberFormat.format(Math.round((progress / 100f) * (rangeMax - rangeMin)) + rangeMin));
                }
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (priceRadioGroup.getCheckedRadioButtonId() == R.id.coinsPriceRadio) {
                        rangeMin = sell.minCoinsPrice;
                        rangeMax = sell.maxCoinsPrice;
                    } else {
                        rangeMin = sell.minGemsPrice;
                        rangeMax = sell.maxGemsPrice;
                    }
                }
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            final View spinner = sellDialog.findViewById(R.id.loadingSpinner);
            // Hidden until a sale is submitted. It is shown again while waiting for the server
            // reply.
            spinner.setVisibility(View.INVISIBLE);
            final View submitSell = sellDialog.findViewById(R.id.submitSell);
            submitSell.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v1) {
                    // Counts the players not already on sale and refuses when that count is at or
                    // below the minimum (default 17). For example, 20 players with 3 on sale
                    // leaves 17, which is refused. The dialog is closed either way.
                    if (GA.teamData.Players.size() - GA.teamData.getForSalePlayersCount() <= GA.teamData.gameConfig.getInt("minPlayers", 17)) {
                        GA.displayToast(0, GA.getString(R.string.minimumPlayersMustRemainError,
                                GA.teamData.gameConfig.getInt("minPlayers", 17)));
                        sellDialog.dismiss();
                        return;
                    }
                    // The submit button stays disabled until the sellStat reply re-enables it, so
                    // repeated taps do not emit the same sale twice.
                    v1.setEnabled(false);
                    spinner.setVisibility(View.VISIBLE);
                    // {currency (0 = coins, 1 = gems), amount}
                    final int[] sale;
                    if (priceRadioGroup.getCheckedRadioButtonId() == R.id.coinsPriceRadio) {
                        // Recomputes the price with the same formula the label uses, so the amount
                        // sent matches what is displayed.
                        sale = new int[] {0, Math.round((priceSeekBar.getProgress() / 100f) * (sell.maxCoinsPrice - sell.minCoinsPrice)) + sell.minCoinsPrice};
                    } else {
                        sale = new int[] {1, Math.round((priceSeekBar.getProgress() / 100f) * (sell.maxGemsPrice - sell.minGemsPrice)) + sell.minGemsPrice};
                    }
                    // Sent as a two-element array, [currency, amount], together with the player's
                    // ID.
                    JSONArray sales = new JSONArray();
                    sales.put(sale[0]);
                    sales.put(sale[1]);
                    GA.socket.emit("sellPlayer", model.getID(), sales);
                    // Socket callbacks arrive off the UI thread, hence runOnUiThread. The reply
                    // arguments are not inspected, so any sellStat reply marks the player as on
                    // sale.
                    GA.socket.once("sellStat", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            GA.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    v1.setEnabled(true);
                                    // Marking the model and bumping the shared counter before
                                    // updatePlayers lets the refreshed row show the cancel button
                                    // and the counts include this player.
                                    model.forSale = true;
                                    GA.teamData.forSalePlayersCount++;
                                    updatePlayers();
                                    // Stores the [currency, amount] pair that was sent, so local
                                    // data matches the listing.
                                    model.Price = sale;
                                    spinner.setVisibility(View.INVISIBLE);
                                    GA.displayToast(1, GA.getString(R.string.playerAddToSaleListSuccess));
                                    sellDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });
            sellDialog.show();
        }
    };

    /**
     * Recomputes both count labels from the player list size and the for-sale count. It
     * dereferences getView(), so callers invoke it only while the fragment's view exists.
     */
    final void updateSellCount() {
        TextView notForSaleCount = getView().findViewById(R.id.notForSaleCount);
        TextView forSaleCount = getView().findViewById(R.id.forSaleCount);
        notForSaleCount.setText(GA.getString(R.string.notForSalePlayersCountPrefix) + (GA.teamData.Players.size() - GA.teamData.getForSalePlayersCount()));
        forSaleCount.setText(GA.getString(R.string.forSalePlayersCountPrefix) + GA.teamData.getForSalePlayersCount());
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_player_tab, container, false);
        // GA must be set here before the adapter is created, because the adapter constructor reads
        // GA.teamData.Players.
        GA = (GameActivity) getActivity();
        TextView notForSaleCount = view.findViewById(R.id.notForSaleCount);
        TextView forSaleCount = view.findViewById(R.id.forSaleCount);
        notForSaleCount.setText(GA.getString(R.string.notForSalePlayersCountPrefix) + (GA.teamData.Players.size() - GA.teamData.getForSalePlayersCount()));
        forSaleCount.setText(GA.getString(R.string.forSalePlayersCountPrefix) + GA.teamData.getForSalePlayersCount());
        ListView playersList = view.findViewById(R.id.sellPlayersList);
        // Sell rows are bound against the same list object that other tabs modify. Changes appear
        // after notifyDataSetChanged.
        sellPlayersAdapter = new playersAdapter(GA, R.layout.sell_players_item);
        playersList.setAdapter(sellPlayersAdapter);
        // The sale dialog is built once per view creation: no title bar, full width, and a
        // transparent window so only the layout's own background shows.
        sellDialog = new Dialog(GA);
        sellDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sellDialog.setContentView(R.layout.dialog_sellplayer);
        sellDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sellDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called after a sale, and from the kick-out flow, to refresh rows and counts. The guards skip
     * the refresh before onCreateView or when the fragment is not attached.
     */
    public void updatePlayers() {
        if (sellPlayersAdapter != null && isAdded()) {
            sellPlayersAdapter.notifyDataSetChanged();
            updateSellCount();
        }
    }

    /**
     * Binds each player to a row, shows the sell or cancel action depending on sale status, and
     * wires the cancel and kick-out flows. Those flows capture the row's holder, item and
     * position.
     */
    class playersAdapter extends ArrayAdapter<PlayerModel> {
        int[] postDrawable = { R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw };
        public playersAdapter(Context context, int layoutId) {
            // The list is passed itself, not copied, so the adapter reflects additions and
            // removals made anywhere to GA.teamData.Players.
            super(context, layoutId, GA.teamData.Players);
        }
        public View getView(final int i, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // The sell and profile listeners are attached only when a row view is first inflated.
            // They are shared and read the tag, so recycled views only need fresh tags.
            if (convertView == null) {
                convertView = LayoutInflater.from(GA).inflate(R.layout.sell_players_item, null);
                holder = new ViewHolder();
                holder.playerName = convertView.findViewById(R.id.playerName);
                holder.playerOld = convertView.findViewById(R.id.playerOld);
                holder.playerPower = convertView.findViewById(R.id.playerPower);
                holder.postIcon = convertView.findViewById(R.id.postIcon);
                holder.removeBtn = convertView.findViewById(R.id.removeBtn);
                holder.sellBtn = convertView.findViewById(R.id.sellBtn);
                holder.sellBtn.setOnClickListener(SellBtnOnClickListener);
                holder.propsBtn = convertView.findViewById(R.id.propsBtn);
                holder.propsBtn.setOnClickListener(PropsBtnOnClickListener);
                holder.cancelBtn = convertView.findViewById(R.id.cancelBtn);
                holder.loadingSpinner = convertView.findViewById(R.id.loadingSpinner);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PlayerModel item = getItem(i);
            int postIndex = 0;
            String postName = "";
            // Same post grouping as the sale dialog, with unknown codes falling back to index 0
            // and no label.
            switch (item.getPost()) {
                case 0:
                    postName = "GK";
                    postIndex = 0;
                    break;
                case 1:
                case 2:
                case 3:
                    postName = "DF";
                    postIndex = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    postName = "MD";
                    postIndex = 2;
                    break;
                case 7:
                case 8:
                case 9:
                    postName = "FW";
                    postIndex = 3;
                    break;
            }
            // Row icons use 6.4dp or 5.4dp left padding, slightly more than the dialog's 6.2dp or
            // 5dp.
            holder.postIcon.setPadding(postIndex == 1 ? GA.DpToPx(6.4f) : GA.DpToPx(5.4f), GA.DpToPx(5f), 0, 0);
            holder.postIcon.setBackgroundDrawable(GA.getResources().getDrawable(postDrawable[postIndex]));
            holder.postIcon.setText(postName);
            holder.postIcon.setTypeface(Typeface.DEFAULT_BOLD);
            holder.playerName.setText(item.getName());
            holder.playerOld.setText(GA.getString(R.string.playerAgePrefix) + item.getOld());
            holder.playerPower.setText(String.valueOf(item.Params.Sum()));
            // A listed player shows cancel instead of sell. The cancel listener is rebuilt on
            // every bind so it captures this row's item and position.
            if (item.isForSale()) {
                holder.sellBtn.setVisibility(View.GONE);
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        new AlertDialog.Builder(GA).setMessage(R.string.removePlayerFromSaleListConfirm).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // After confirmation, the cancel button is swapped for the spinner
                                // until the sellPlayerCancelStat reply arrives.
                                holder.cancelBtn.setVisibility(View.GONE);
                                holder.loadingSpinner.setVisibility(View.VISIBLE);
                                GA.socket.emit("sellPlayerCancel", item.getID());
                                GA.socket.once("sellPlayerCancelStat", new Emitter.Listener() {
                                    public void call(Object... args) {
                                        GA.runOnUiThread(new Runnable() {
                                            public void run() {
                                                holder.loadingSpinner.setVisibility(View.GONE);
                                                holder.sellBtn.setVisibility(View.VISIBLE);
                                                // The sell button's tag is restored here because its
                                                // visible state changes without a full rebind of the
                                                // row.
                                                holder.sellBtn.setTag(i);
                                                // The model flag and the shared counter are reverted
                                                // locally. Counts are refreshed only if the
                                                // fragment's view exists, since updateSellCount
                                                // needs it.
                                                item.forSale = false;
                                                GA.teamData.forSalePlayersCount--;
                                                if (SellPlayerTab.this.getView() != null) updateSellCount();
                                                GA.displayToast(1, GA.getString(R.string.removePlayerFromSaleListSuccess));
                                            }
                                        });
                                    }
                                });
                            }
                        }).setNegativeButton(R.string.cancel, null).show();
                    }
                });
            } else {
                holder.cancelBtn.setVisibility(View.GONE);
                holder.sellBtn.setVisibility(View.VISIBLE);
                // This tag is how SellBtnOnClickListener finds the player for this row.
                holder.sellBtn.setTag(i);
            }
            holder.removeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    new AlertDialog.Builder(GA).setMessage(R.string.kickOutPlayerConfirm).setPositiveButton(R.string.kickOutPlayerSubmit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The same minimum-squad rule as selling: the players not on sale must
                            // stay above minPlayers (default 17) after the removal.
                            if (getCount() - GA.teamData.getForSalePlayersCount() <= GA.teamData.gameConfig.getInt("minPlayers", 17)) {
                                GA.displayToast(0, GA.getString(R.string.minimumPlayersError, GA.teamData.gameConfig.getInt("minPlayers", 17)));
                                return;
                            }
                            // Only bench players can be kicked out. A player in the formation is
                            // refused with an error.
                            if (!item.OnBench) {
                                GA.displayToast(0, GA.getString(R.string.playerInFormationError));
                                return;
                            }
                            holder.removeBtn.setVisibility(View.GONE);
                            holder.loadingSpinner.setVisibility(View.VISIBLE);
                            GA.socket.emit("removePlayer", item.getID());
                            GA.socket.once("removePlayerStat", new Emitter.Listener() {
                                public void call(Object... args) {
                                    GA.runOnUiThread(new Runnable() {
                                        public void run() {
                                            holder.loadingSpinner.setVisibility(View.GONE);
                                            holder.removeBtn.setVisibility(View.VISIBLE);
                                            // The player is removed by object rather than by
                                            // index, so a shifted position cannot remove the wrong
                                            // player. Formation, gym and this tab are then
                                            // refreshed through GA so each reflects the shorter
                                            // list and row tags are renumbered.
                                            GA.teamData.Players.remove(item);
                                            GA.manageTab.formationTab.reAdapt();
                                            GA.manageTab.gymTab.updatePlayers();
                                            GA.transfersTab.sellPlayerTab.updatePlayers();
                                            GA.displayToast(1, GA.getString(R.string.kickOutPlayerSuccess));
                                        }
                                    });
                                }
                            });
                        }
                    }).setNegativeButton(R.string.cancel, null).show();
                }
            });
            // Tags are refreshed on every bind because a recycled view may now represent a
            // different position.
            holder.removeBtn.setTag(i);
            holder.propsBtn.setTag(i);
            // The last row gets bottom padding and the first row extra top padding. In a one-row
            // list the row is both first and last, and the last-row branch wins.
            if (i == getCount()-1) {
                convertView.setPadding(GA.DpToPx(4f), GA.DpToPx(3f), GA.DpToPx(4f), GA.DpToPx(3f));
            } else if (i == 0) {
                convertView.setPadding(GA.DpToPx(4f), GA.DpToPx(5f), GA.DpToPx(4f), 0);
            } else {
                convertView.setPadding(GA.DpToPx(4f), GA.DpToPx(3f), GA.DpToPx(4f), 0);
            }
            return convertView;
        }
        /**
         * Caches the row's child views in the convertView tag so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView playerName, playerOld, playerPower;
            TextView postIcon;
            View removeBtn, sellBtn, propsBtn, cancelBtn, loadingSpinner;
        }
    }
}
