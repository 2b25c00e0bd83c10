/*
 * Searches the game server for players to buy and shows matching players in a list. A result's buy
 * button opens one shared dialog with that player's details, and confirming there sends a purchase
 * request. On the search button, search() turns the filter fields into a JSON object, emits
 * "buyPlayerSearch" and waits for one "buyPlayerSearchStat" reply, which fills the list through
 * resultsAdapter. Player models move from row to dialog to submit button through view tags. A
 * successful "buyPlayerStat" reply updates the host activity's team data and other tabs.
 * onCreateView must run first, because it sets gameActivity, resultsLV and buyDialog, which every
 * later step uses.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.PlayerModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyPlayerTab extends Fragment {
    /**
     * Host activity, set in onCreateView; every network call, team-data change, toast and dp
     * conversion goes through it.
     */
    private GameActivity gameActivity;

    /**
     * A single dialog built once per view creation and refilled for each player whose buy button
     * is tapped; both click listeners below read and write its child views.
     */
    private Dialog buyDialog;
    /**
     * Result list, set in onCreateView; search() replaces its adapter and the submit listener
     * hides it after a purchase.
     */
    private ListView resultsLV;
    private boolean playersLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_buy_player_tab,container, false);
        ((Spinner)v.findViewById(R.id.postSpinner)).setAdapter(new postSpinnerAdapter());
        resultsLV = v.findViewById(R.id.buySearchResults);
        // The host must be a GameActivity, otherwise this cast throws ClassCastException.
        gameActivity = (GameActivity)getActivity();
        v.findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                search();
            }
        });
        // Creating the dialog here means it exists before any result row can be tapped, since rows
        // only appear after a search.
        buyDialog = new Dialog(gameActivity);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.dialog_buyplayer);
        // Full width with content height, and a transparent window background so only the layout's
        // own backgrounds are drawn.
        buyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void search(){
        // The loading indicator is shown and the search button disabled until the reply arrives,
        // so at most one search is pending from this button at a time.
        final View loadingView = getView().findViewById(R.id.loadingSpinner);
        loadingView.setVisibility(View.VISIBLE);
        final View searchButton = getView().findViewById(R.id.searchBtn);
        searchButton.setEnabled(false);
        Spinner postSpinner = getView().findViewById(R.id.postSpinner);
        EditText playerName = getView().findViewById(R.id.playerName);
        EditText minPower = getView().findViewById(R.id.minPower);
        EditText maxAge = getView().findViewById(R.id.maxAge);
        EditText maxCoins = getView().findViewById(R.id.maxCoins);
        EditText maxGems = getView().findViewById(R.id.maxGems);
        JSONObject conds = new JSONObject();
        // Filter fields are sent as raw text, so a blank field is sent as an empty string and
        // parsing is left to the server; only "post" is sent as an int.
        try {
            conds.put("post", postSpinner.getSelectedItemPosition());
            conds.put("name", playerName.getText().toString());
            conds.put("minPower", minPower.getText().toString());
            conds.put("maxAge", maxAge.getText().toString());
            conds.put("maxCoins", maxCoins.getText().toString());
            conds.put("maxGems", maxGems.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final TextView searchStat = getView().findViewById(R.id.searchStat);
        gameActivity.socket.emit("buyPlayerSearch", conds);
        // once() removes the listener after its first call, so each search handles exactly one
        // reply.
        gameActivity.socket.once("buyPlayerSearchStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // Socket callbacks arrive off the main thread, so all view changes are posted to
                // the UI thread.
                gameActivity.runOnUiThread(new Runnable() {
                    // Kept as a field of the Runnable so the array filled inside the try block can
                    // still be read after it.
                    PlayerModel[] players;
                    @Override
                    public void run() {
                        playersLoaded = true;
                        try {
                            JSONArray playersArray = (JSONArray)args[0];
                            players = new PlayerModel[playersArray.length()];
                            for(int i = 0; i < playersArray.length(); i++){
                                players[i] = new PlayerModel((JSONObject) playersArray.get(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingView.setVisibility(View.INVISIBLE);
                            searchButton.setEnabled(true);
                            return;
                        }
                        loadingView.setVisibility(View.INVISIBLE);
                        searchButton.setEnabled(true);
                        // An empty array hides the list and shows the "no players found" text
                        // instead.
                        if(players.length != 0){
                            // A new adapter is built for every search, so earlier results are
                            // replaced rather than merged.
                            resultsAdapter adapter = new resultsAdapter(gameActivity,R.layout.buy_players_item,players);
                            resultsLV.setVisibility(View.VISIBLE);
                            searchStat.setVisibility(View.GONE);
                            resultsLV.setAdapter(adapter);
                        }
                        else{
                            resultsLV.setVisibility(View.GONE);
                            searchStat.setText(R.string.noPlayersFound);
                            searchStat.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * One listener shared by every result row's buy button; the player comes from the tag that
     * resultsAdapter.getView sets on each bind.
     */
    private View.OnClickListener BuyBtnOnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Indexed by iconInd: 0 goalkeeper, 1 defender, 2 midfielder, 3 forward.
            int[] postIcons = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};
            int iconInd;
            String postName;
            PlayerModel player = (PlayerModel) v.getTag();
            // Face entries 0 to 6 pick the png in the head, c, eye, mouth, nose, hair and eb asset
            // folders. An IOException ends this block silently, so layers after the failing one
            // keep the images from the previously shown player.
            try {
                buyDialog.findViewById(R.id.face_head).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/head/" + player.Face[0] + ".png"));
                buyDialog.findViewById(R.id.face_c).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/c/" + player.Face[1] + ".png"));
                buyDialog.findViewById(R.id.face_eye).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/eye/" + player.Face[2] + ".png"));
                buyDialog.findViewById(R.id.face_mouth).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/mouth/" + player.Face[3] + ".png"));
                buyDialog.findViewById(R.id.face_nose).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/nose/" + player.Face[4] + ".png"));
                buyDialog.findViewById(R.id.face_hair).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/hair/" + player.Face[5] + ".png"));
                buyDialog.findViewById(R.id.face_eb).setBackgroundDrawable(gameActivity.assetDrawable("playersFace/eb/" + player.Face[6] + ".png"));
            }catch (IOException e){}
            ((TextView)buyDialog.findViewById(R.id.playerName)).setText(player.getName());
            TextView postIconTV = buyDialog.findViewById(R.id.postIcon);
            // Post codes group into four lines: 0 is GK, 1 to 3 DF, 4 to 6 MD, 7 to 9 FW. For
            // example, post 5 gives iconInd 2, label "MD" and post_md. Any other code gets the GK
            // icon with an empty label.
            switch (player.getPost()){
                case 0:
                    iconInd = 0;
                    postName = "GK";
                    break;
                case 1:
                case 2:
                case 3:
                    iconInd = 1;
                    postName = "DF";
                    break;
                case 4:
                case 5:
                case 6:
                    iconInd = 2;
                    postName = "MD";
                    break;
                case 7:
                case 8:
                case 9:
                    iconInd = 3;
                    postName = "FW";
                    break;
                default:
                    iconInd = 0;
                    postName = "";
            }
            // The DF icon gets 6.2dp of left padding and the others 5dp, with 5dp on top in every
            // case.
            postIconTV.setPadding(iconInd == 1 ? gameActivity.DpToPx(6.2f) : gameActivity.DpToPx(5), gameActivity.DpToPx(5), 0, 0);
            postIconTV.setBackgroundDrawable(getResources().getDrawable(postIcons[iconInd]));
            postIconTV.setText(postName);
            postIconTV.setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView)buyDialog.findViewById(R.id.playerPost)).setText(gameActivity.getResources().getStringArray(R.array.playersPosts)[player.getPost()]);
            ((TextView)buyDialog.findViewById(R.id.playerPower)).setText(String.valueOf(player.Params.Sum()));
            ((TextView)buyDialog.findViewById(R.id.playerOld)).setText(getString(R.string.playerAgePrefix) + player.getOld());
            ((TextView)buyDialog.findViewById(R.id.playerEnergy))
                    .setText(getString(R.string.playerProfileEnergyPrefix) + player.getEnergy() + "%");
            TextView clubBtn = buyDialog.findViewById(R.id.playerClub);
            clubBtn.setText(player.getClubName());
            // The club id travels in the tag, where the activity's shared profile listener reads
            // it.
            clubBtn.setTag(player.getClubId());
            clubBtn.setOnClickListener(gameActivity.displayProfileOnClickListener);
            ((TextView)buyDialog.findViewById(R.id.speedParam)).setText(String.valueOf(player.Params.Speed));
            ((TextView)buyDialog.findViewById(R.id.controlParam)).setText(String.valueOf(player.Params.Control));
            ((TextView)buyDialog.findViewById(R.id.passParam)).setText(String.valueOf(player.Params.Pass));
            ((TextView)buyDialog.findViewById(R.id.flexParam)).setText(String.valueOf(player.Params.Flexibility));
            ((TextView)buyDialog.findViewById(R.id.strengthParam)).setText(String.valueOf(player.Params.Strength));
            ((TextView)buyDialog.findViewById(R.id.techniqueParam)).setText(String.valueOf(player.Params.Technique));
            ((TextView)buyDialog.findViewById(R.id.shootParam)).setText(String.valueOf(player.Params.Shoot));
            // price[0] selects the currency (0 = coins, else diamonds), price[1] is the amount
            ((TextView)buyDialog.findViewById(R.id.price)).setText(gameActivity.numberFormat.format(player.getPrice()[1]));
            (buyDialog.findViewById(R.id.priceIcon)).setBackgroundResource(player.getPrice()[0] == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);
            (buyDialog.findViewById(R.id.loadingSpinner)).setVisibility(View.INVISIBLE);
            // Because the dialog is reused, the loading indicator was reset just above before
            // showing. The submit button carries this player for submitBuyOnClickListener.
            View submitBtn = buyDialog.findViewById(R.id.submitBuy);
            submitBtn.setTag(player);
            submitBtn.setOnClickListener(submitBuyOnClickListener);
            buyDialog.show();
        }
    };

    private View.OnClickListener submitBuyOnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Roster cap from gameConfig "maxPlayers", defaulting to 25. With 25 players and the
            // default, the error toast shows and the dialog closes without contacting the server.
            if(gameActivity.teamData.Players.size() >= gameActivity.teamData.gameConfig.getInt("maxPlayers",25)){
                gameActivity.displayToast(0, getString(R.string.maxPlayersReachedError,gameActivity.teamData.gameConfig.getInt("maxPlayers",25)));
                buyDialog.dismiss();
                return;
            }
            final View button = v;
            final PlayerModel player = (PlayerModel)v.getTag();
            // hasMoney gets the currency selector and the amount from getPrice(); the request is
            // only sent when the local balance covers the price.
            if(gameActivity.teamData.hasMoney(player.getPrice()[0],player.getPrice()[1])){
                final View loadingView = buyDialog.findViewById(R.id.loadingSpinner);
                loadingView.setVisibility(View.VISIBLE);
                // Disabling submit while waiting prevents a second "buyPlayer" emit and a second
                // once-listener for the same tap sequence.
                v.setEnabled(false);
                gameActivity.socket.emit("buyPlayer",player.getID());
                gameActivity.socket.once("buyPlayerStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... arg) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setVisibility(View.INVISIBLE);
                                button.setEnabled(true);
                                // A JSONObject reply means success and is parsed as the newly
                                // owned player; a reply of any other type is treated as failure.
                                if(arg[0] instanceof JSONObject){
                                    // The local balance is charged and the player added to
                                    // teamData.Players first, so the formation, gym and sell tabs
                                    // refresh from the updated list.
                                    gameActivity.Cost(player.getPrice()[0],player.getPrice()[1]);
                                    gameActivity.teamData.Players.add(new PlayerModel((JSONObject) arg[0]));
                                    gameActivity.manageTab.formationTab.reAdapt();
                                    gameActivity.manageTab.gymTab.updatePlayers();
                                    gameActivity.transfersTab.sellPlayerTab.updatePlayers();
                                    gameActivity.displayToast(1, getString(R.string.playerBuySuccess));
                                    // The list is hidden rather than updated, since its adapter
                                    // still holds the bought player; a new search rebuilds it.
                                    resultsLV.setVisibility(View.GONE);
                                    buyDialog.dismiss();
                                }
                                else {
                                    // On failure the dialog stays open and the submit button is
                                    // already enabled again, so the user can retry.
                                    gameActivity.displayToast(0, getString(R.string.playerBuyError));
                                }
                            }
                        });

                    }
                });
            }
            else {
                gameActivity.displayToast(0, getString(R.string.notEnoughBalanceError));
            }

        }
    };

    /**
     * Binds PlayerModel search results to buy_players_item rows, caching each row's child views in
     * a ViewHolder stored as the row's tag.
     */
    private class resultsAdapter extends ArrayAdapter<PlayerModel>{
        /**
         * Same icon order as in BuyBtnOnClickListener, indexed by iconInd.
         */
        int[] postIcons = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};
        public resultsAdapter(Context context, int resource, PlayerModel[] players) {
            super(context, resource,players);
        }

        @Override
        public View getView(int position,  View convertView, ViewGroup parent) {
            ViewHolder customItem;
            // Views are looked up and the shared buy listener attached only when a row is first
            // inflated; recycled rows reuse both from the ViewHolder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.buy_players_item, null);
                customItem = new ViewHolder();
                customItem.playerName = convertView.findViewById(R.id.playerName);
                customItem.playerPower = convertView.findViewById(R.id.playerPower);
                customItem.playerOld = convertView.findViewById(R.id.playerOld);
                customItem.playerPrice = convertView.findViewById(R.id.playerPrice);
                customItem.priceIcon = convertView.findViewById(R.id.priceIcon);
                customItem.postIcon = convertView.findViewById(R.id.postIcon);
                customItem.buyButton = convertView.findViewById(R.id.playerBuyBtn);
                customItem.buyButton.setOnClickListener(BuyBtnOnClickListener);
                convertView.setTag(customItem);
            } else {
                customItem = (ViewHolder) convertView.getTag();
            }
            // Every field below is rebound on each call, because a recycled row may still show
            // another player's data.
            PlayerModel player = getItem(position);
            customItem.playerName.setText(player.getName());
            customItem.playerPower.setText(String.valueOf(player.Params.Sum()));
            customItem.playerOld.setText(getString(R.string.playerAgePrefix) + player.getOld());
            customItem.playerPrice.setText(gameActivity.numberFormat.format(player.getPrice()[1]));
            customItem.priceIcon.setBackgroundResource(player.getPrice()[0] == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);
            // Updating the tag on each bind makes the shared buy listener open the player
            // currently shown in this row.
            customItem.buyButton.setTag(player);
            String postName;
            int iconInd;
            // Same post-code grouping as the dialog: post 8, for example, yields "FW" with iconInd
            // 3.
            switch (player.getPost()){
                case 0:
                    postName = "GK";
                    iconInd = 0;
                    break;
                case 1:
                case 2:
                case 3:
                    postName = "DF";
                    iconInd = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    postName = "MD";
                    iconInd = 2;
                    break;
                case 7:
                case 8:
                case 9:
                    postName = "FW";
                    iconInd = 3;
                    break;
                default:
                    postName = "";
                    iconInd = 0;
            }
            // Same padding rule as the dialog: 6.2dp left for DF, 5dp otherwise, 5dp top.
            customItem.postIcon.setPadding(iconInd == 1 ? gameActivity.DpToPx(6.2f) : gameActivity.DpToPx(5), gameActivity.DpToPx(5), 0, 0);
            customItem.postIcon.setBackgroundDrawable(gameActivity.getResources().getDrawable(postIcons[iconInd]));
            customItem.postIcon.setText(postName);
            customItem.postIcon.setTypeface(Typeface.DEFAULT_BOLD);
            return convertView;
        }

        private class ViewHolder{
            TextView playerName;
            TextView playerPower;
            TextView playerOld;
            TextView playerPrice;
            View priceIcon;
            TextView postIcon;
            View buyButton;
        }
    }

    /**
     * Supplies a fixed list of ten post choices with no backing data; the position itself is the
     * post code sent by search().
     */
    private class postSpinnerAdapter implements SpinnerAdapter {
        /**
         * The field initializer calls getContext() when the adapter is constructed, so it must be
         * created while the fragment is attached, as it is in onCreateView.
         */
        String[] postNames = getContext().getResources().getStringArray(R.array.playersPosts);
        int[] postIcons = {R.drawable.post_gk, R.drawable.post_df, R.drawable.post_md, R.drawable.post_fw};
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                LayoutInflater inflater = LayoutInflater.from(gameActivity);
                convertView = inflater.inflate(R.layout.buy_spinner_item,null);
            }
            ((TextView)convertView.findViewById(R.id.postName)).setText(postNames[position]);
            String postName;
            int iconInd;
            // Position is mapped with the same grouping used for player posts, e.g. position 2
            // gives "DF" and iconInd 1.
            switch (position){
                case 0:
                    postName = "GK";
                    iconInd = 0;
                    break;
                case 1:
                case 2:
                case 3:
                    postName = "DF";
                    iconInd = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    postName = "MD";
                    iconInd = 2;
                    break;
                case 7:
                case 8:
                case 9:
                    postName = "FW";
                    iconInd = 3;
                    break;
                default:
                    postName = "";
                    iconInd = 0;
            }
            TextView postIcon = convertView.findViewById(R.id.postIcon);
            // The spinner uses smaller paddings than the result rows: 5.7dp left for DF, 4.8dp
            // otherwise, 4.1dp top.
            postIcon.setPadding(gameActivity.DpToPx(iconInd == 1 ? 5.7f : 4.8f), gameActivity.DpToPx(4.1f), 0, 0);
            postIcon.setBackgroundDrawable(gameActivity.getResources().getDrawable(postIcons[iconInd]));
            postIcon.setText(postName);
            postIcon.setTypeface(Typeface.DEFAULT_BOLD);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner shows the same view as its dropdown rows, but with a transparent
            // background.
            View view = getDropDownView(position, convertView, parent);
            view.setBackgroundColor(Color.TRANSPARENT);
            return view;
        }

        /**
         * No observers are kept, since the ten entries never change.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public int getCount() {
            // Ten entries, one per post code from 0 to 9.
            return 10;
        }

        @Override
        public Object getItem(int position) {
            // No item objects exist; search() reads the selected position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getItemViewType(int position) {
            // Only one row layout is used, matching the single view type count below.
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            // Never empty, consistent with the fixed count of ten.
            return false;
        }
    }
}
