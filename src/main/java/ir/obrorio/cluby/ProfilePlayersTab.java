/*
 * Lists a club's players in a profile tab. Both setData and setClub must precede view creation,
 * because each player's JSON is tagged with Club's id and name before a PlayerModel is built from
 * it. The inner adapter fills each row with the player's name, position name, age, power sum, a
 * position badge and a for-sale icon. Tapping a row opens that player's profile. A JSONException
 * stops the loop, prints its trace and returns the view without a list adapter.
 */
package ir.obrorio.cluby;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.PlayerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePlayersTab extends Fragment {
    private GameActivity gameActivity;
    private JSONObject Data;
    private ClubModel Club;
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View playersView = inflater.inflate(R.layout.profile_players_tab, container, false);
        gameActivity = (GameActivity) getActivity();
        try{
            JSONArray playersJArray = Data.getJSONArray("players");
            PlayerModel[] players = new PlayerModel[playersJArray.length()];
            for(int i=0 ; i<playersJArray.length() ; i++){
                JSONObject player = playersJArray.getJSONObject(i);
                // put changes the player objects inside the JSON given to setData, so the caller's
                // data gains these two keys as well.
                player.put("club" , Club.getID());
                player.put("clubname" , Club.getCName());
                players[i] = new PlayerModel(player);
            }
            ListView playersList = playersView.findViewById(R.id.clubPlayers);
            profilePlayersAdapter pAdapter = new profilePlayersAdapter(R.layout.profile_players_item, players);
            playersList.setAdapter(pAdapter);
            playersList.setOnItemClickListener(pAdapter.itemClickListener);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return playersView;
    }
    public void setClub(ClubModel club){
        Club = club;
    }
    public void setData(JSONObject data){
        this.Data = data;
    }


    private class profilePlayersAdapter extends ArrayAdapter<PlayerModel> {
        /**
         * This array is indexed by postBackIndex: 0 for GK, 1 for DF, 2 for MD and 3 for FW.
         */
        int[] postBackgrounds = {R.drawable.post_gk , R.drawable.post_df , R.drawable.post_md , R.drawable.post_fw};
        public profilePlayersAdapter(int resource, PlayerModel[] objects) {
            super(gameActivity, resource, objects);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null)
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.profile_players_item , null);
            PlayerModel item = getItem(position);
            ((TextView) convertView.findViewById(R.id.playerName)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.playerPost)).setText(
                    gameActivity.getResources().getStringArray(R.array.playersPosts)[item.getPost()]);
            ((TextView) convertView.findViewById(R.id.playerOld)).setText(
                    getString(R.string.playerAgePrefix) + item.getOld());
            ((TextView) convertView.findViewById(R.id.playerPower)).setText(
                    String.valueOf(item.Params.Sum()));
            // These defaults apply to any post outside 0..9, giving an empty badge text on the GK
            // background.
            String postTxt = "";
            int postBackIndex = 0;
            // Ten post values map to four groups: 0 to GK, 1–3 to DF, 4–6 to MD and 7–9 to FW. For
            // example, post 5 gives "MD" with background index 2.
            switch (item.getPost()){
                case 0:
                    postTxt = "GK";
                    postBackIndex = 0;
                    break;
                case 1:
                case 2:
                case 3:
                    postTxt = "DF";
                    postBackIndex = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    postTxt = "MD";
                    postBackIndex = 2;
                    break;
                case 7:
                case 8:
                case 9:
                    postTxt = "FW";
                    postBackIndex = 3;
                    break;
            }
            TextView postTxtView = convertView.findViewById(R.id.postIcon);
            // The DF badge gets 6.2dp of left padding while the others get 5dp. Every badge gets
            // 5dp of top padding.
            postTxtView.setPadding(postBackIndex == 1 ? gameActivity.DpToPx(6.2f) : gameActivity.DpToPx(5f) ,
                    gameActivity.DpToPx(5) , 0 , 0);
            postTxtView.setBackgroundDrawable(gameActivity.getResources().getDrawable(postBackgrounds[postBackIndex]));
            postTxtView.setText(postTxt);
            postTxtView.setTypeface(Typeface.DEFAULT_BOLD);

            // Visibility is set in both directions because a recycled row may still carry the
            // previous player's state.
            convertView.findViewById(R.id.forSaleIcon).setVisibility(item.isForSale() ? View.VISIBLE : View.GONE);
            return convertView;
        }
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int n, long l) {
                // n is the tapped row's position, so the profile that opens is for the same player
                // the row shows.
                gameActivity.displayPlayerProfile(getItem(n), false);
            }
        };
    }
}
