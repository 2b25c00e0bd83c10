/*
 * Builds a club's profile tab from a JSON object that setData must store before the view is
 * created. onCreateView inflates the layout and fills it in a fixed order: clan box, shirt
 * colours, rank, chance, awards, stadium, fans and wall posts. All of this runs inside one try
 * block that catches any exception. If a step throws, for example when Data is still null or a key
 * is missing, the trace is printed and the view is returned with only the earlier sections filled.
 * Index fields in the data select entries from local colour and stadium arrays. Each wall post row
 * opens a dialog that shows the full post.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.obrorio.cluby.models.WallPost;


import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileClubTab extends Fragment {
    private GameActivity gameActivity;
    /**
     * Holds the profile JSON given to setData. Every section below reads its values directly from
     * this object, so it must be set before onCreateView runs.
     */
    private JSONObject Data;
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View clubView = inflater.inflate(R.layout.profile_club_tab , container , false);
        gameActivity = (GameActivity) getActivity();
        try{
            // A clan id of 0 means the club has no clan, so the whole clan box is hidden. The id
            // is final so the click listener can capture it.
            final int clanId = Data.getInt("clan");
            if(clanId == 0)
                clubView.findViewById(R.id.clanBox).setVisibility(View.GONE);
            else {
                ((TextView) clubView.findViewById(R.id.clanName)).setText(Data.getString("clanName"));
                clubView.findViewById(R.id.viewClanBtn).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        gameActivity.displayClanProfile(clanId);
                    }
                });
            }

            // Both shirtPatternColor and shirtBgColor index this nine-entry palette, so valid
            // values run from 0 to 8. A value outside that range throws, and the catch below then
            // skips every later section.
            int[] colors = new int[]{Color.parseColor("#ffffff") , Color.parseColor("#000000") , Color.parseColor("#555555") ,
                    Color.parseColor("#ff0000") , Color.parseColor("#00c220") , Color.parseColor("#0060ff") ,
                    Color.parseColor("#ffcc00") , Color.parseColor("#f235a0") , Color.parseColor("#aa6037")};
            View shirtBackground = clubView.findViewById(R.id.shirt_bg);
            View shirtPattern = clubView.findViewById(R.id.shirt_pattern);
            // The pattern image is loaded from assets by its index. For example, shirtPatternIndex
            // 3 gives "shirtPatterns/3.png".
            Drawable shirtPatternD = gameActivity.assetDrawable(
                    "shirtPatterns/" + Data.getInt("shirtPatternIndex") + ".png");
            // SRC_ATOP paints the palette colour only where the pattern image has pixels, so the
            // pattern keeps its shape and takes on the chosen colour.
            shirtPatternD.setColorFilter(new PorterDuffColorFilter(colors[Data.getInt("shirtPatternColor")] ,
                    PorterDuff.Mode.SRC_ATOP));
            shirtPattern.setBackgroundDrawable(shirtPatternD);
            Drawable shirtBgD = gameActivity.getResources().getDrawable(R.drawable.shirt_bg);
            // MULTIPLY tints the shirt background while keeping its shading, because darker pixels
            // of the drawable stay darker.
            shirtBgD.setColorFilter(new PorterDuffColorFilter(colors[Data.getInt("shirtBgColor")] ,
                    PorterDuff.Mode.MULTIPLY));
            shirtBackground.setBackgroundDrawable(shirtBgD);
            ((TextView) clubView.findViewById(R.id.rank)).setText(String.valueOf(Data.getInt("Rank") + 1));
            ((TextView) clubView.findViewById(R.id.chance)).setText(Data.getString("chance"));

            {//Fill Awards
                // Records whether any of the four award counts is nonzero. The no-award label is
                // hidden only in that case. Each award container is made visible only when its own
                // count is nonzero.
                boolean awarded = false;
                // The count is joined with a localized postfix. For example, a count of 2 shows
                // "2" followed by the postfix string.
                if(Data.getInt("leagueFirstCount") != 0){
                    awarded = true;
                    clubView.findViewById(R.id.leagueFirstContainer).setVisibility(View.VISIBLE);
                    ((TextView) clubView.findViewById(R.id.leagueFirstCount)).setText(
                            Data.getInt("leagueFirstCount") + getString(R.string.leagueFirstCountPostfix));
                }
                if(Data.getInt("leagueSecondCount") != 0){
                    awarded = true;
                    clubView.findViewById(R.id.leagueSecondContainer).setVisibility(View.VISIBLE);
                    ((TextView) clubView.findViewById(R.id.leagueSecondCount)).setText(
                            Data.getInt("leagueSecondCount") + getString(R.string.leagueSecondCountPostfix));
                }
                if(Data.getInt("fcupFirstCount") != 0){
                    awarded = true;
                    clubView.findViewById(R.id.fcupFirstContainer).setVisibility(View.VISIBLE);
                    ((TextView) clubView.findViewById(R.id.fcupFirstCount)).setText(
                            Data.getInt("fcupFirstCount") + getString(R.string.fCupFirstCountPostfix));
                }
                if(Data.getInt("fcupSecondCount") != 0){
                    awarded = true;
                    clubView.findViewById(R.id.fcupSecondContainer).setVisibility(View.VISIBLE);
                    ((TextView) clubView.findViewById(R.id.fcupSecondCount)).setText(
                            Data.getInt("fcupSecondCount") + getString(R.string.fCupSecondCountPostfix));
                }
                // With all four counts at zero, awarded stays false and the no-award label remains
                // as the layout defines it.
                if(awarded)
                    clubView.findViewById(R.id.noAwardLabel).setVisibility(View.GONE);
            }


            // stadiumLevel indexes both this array and the capacity array, so it must fall in 0..8
            // for the image and within the capacity array's length.
            int[] stadiumImages = new int[]{R.drawable.stadium_0 , R.drawable.stadium_5 , R.drawable.stadium_12 ,
                    R.drawable.stadium_18 , R.drawable.stadium_25 , R.drawable.stadium_50 , R.drawable.stadium_80 ,
                    R.drawable.stadium_100 , R.drawable.stadium_125};
            // The capacity for the club's level feeds two places: the stadium label and the fans
            // calculation from the club's points.
            int[] stadiumCapacity = gameActivity.gameUtils.stadiumsCapacity();
            // The level is read once so that the image, the label and the fans count all use the
            // same entry.
            int stadiumLevel = Data.getInt("stadiumLevel");
            ((ImageView) clubView.findViewById(R.id.stadiumImage)).setImageResource(stadiumImages[stadiumLevel]);
            ((TextView) clubView.findViewById(R.id.stadiumLabel)).setText(getString(R.string.stadiumName ,
                    gameActivity.numberFormat.format(stadiumCapacity[stadiumLevel])));
            ((TextView) clubView.findViewById(R.id.fansCount)).setText(gameActivity.numberFormat.format(
                    gameActivity.gameUtils.fansCount(Data.getInt("points") , stadiumCapacity[stadiumLevel])));


            //Fill Wall Posts
            LinearLayout wallPostsBox = clubView.findViewById(R.id.wallPosts);
            // Each JSON entry becomes a WallPost. The array is final so every row's click listener
            // can read the parsed posts.
            JSONArray wallPostsJArray = Data.getJSONArray("posts");
            final WallPost[] wallPosts = new WallPost[wallPostsJArray.length()];
            for(int i=0 ; i<wallPosts.length ; i++) {
                wallPosts[i] = new WallPost(gameActivity , wallPostsJArray.getJSONObject(i));
                // The row is inflated against wallPostsBox to get its layout parameters but is not
                // attached here. The loop adds it explicitly at the end of each iteration.
                View wallPostBox = LayoutInflater.from(getContext()).inflate(R.layout.profile_wall_item , wallPostsBox , false);

                ((TextView) wallPostBox.findViewById(R.id.title)).setText(wallPosts[i].title);
                ((TextView) wallPostBox.findViewById(R.id.content)).setText(wallPosts[i].getSContent());
                // This is a final copy of the loop index, so each row's listener opens its own
                // post and not the value i holds after the loop ends.
                final int n = i;
                wallPostBox.findViewById(R.id.viewPost).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on every click, so it always shows the full title
                        // and content of the post at index n.
                        final Dialog wallPostDialog = new Dialog(gameActivity);
                        wallPostDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        wallPostDialog.setContentView(R.layout.profile_wall_dialog);
                        // The dialog window spans the full screen width and is only as tall as its
                        // content.
                        wallPostDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        // A transparent window background lets the dialog layout's own background
                        // and shape show instead of the default window frame.
                        wallPostDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ((TextView) wallPostDialog.findViewById(R.id.title)).setText(wallPosts[n].title);
                        ((TextView) wallPostDialog.findViewById(R.id.content)).setText(wallPosts[n].content);
                        // Year, month and day are compared. The same day shows just the time, the
                        // previous day adds the yesterday prefix, and any other day shows
                        // the weekday and time.
                        ((TextView) wallPostDialog.findViewById(R.id.sDate)).setText(
                                wallPosts[n].sDate.isDaysAgo(0) ? wallPosts[n].sDate.HSformat()
                                : wallPosts[n].sDate.isDaysAgo(1) ? getString(R.string.yesterdayPrefix) + wallPosts[n].sDate.HSformat()
                                : wallPosts[n].sDate.getStrWeekDay() + " " + wallPosts[n].sDate.HSformat());
                        wallPostDialog.show();
                    }
                });
                wallPostsBox.addView(wallPostBox);
            }
        }catch (Exception ex){
            // Any failure ends the filling early. The partly filled view is still returned, so the
            // tab shows without crashing.
            ex.printStackTrace();
        }
        return clubView;
    }
    /**
     * Stores the reference as given. It must be called before the fragment creates its view.
     */
    public void setData(JSONObject data){
        Data = data;
    }
}
