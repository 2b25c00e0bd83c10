/*
 * Holds a league's rise and fall values and its clubs, parsed from JSON in one of two shapes. The
 * array constructor reads rise and fall from the first element, turns every element into a club
 * and decodes its avatar. The object constructor reads them beside a "clubs" array and sets no
 * avatars. A JSONException is printed and swallowed, so a failed parse leaves fields at their
 * defaults or only partly filled.
 */
package ir.obrorio.cluby.models;

import ir.obrorio.cluby.G;
import ir.obrorio.cluby.GameActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopLeagueModel {
    private int Rise, Fall;
    private ClubModel[] Clubs;

    public TopLeagueModel(JSONArray array, GameActivity activity) {
        try {
            // An empty array makes getJSONObject(0) throw, so Rise and Fall stay 0 and Clubs stays
            // null.
            Rise = array.getJSONObject(0).getInt("rise");
            Fall = array.getJSONObject(0).getInt("fall");
            Clubs = new ClubModel[array.length()];

            for (int i = 0; i < array.length(); i++) {
                JSONObject currentClub = array.getJSONObject(i);
                Clubs[i] = new ClubModel(currentClub);
                // Each element needs an "avatar" string; if it is missing the loop stops, and
                // later slots stay null.
                Clubs[i].setAvatar(G.parseAvatarBitmap(currentClub.getString("avatar"), activity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects keys "rise", "fall" and "clubs"; clubs built here get no avatar.
     */
    public TopLeagueModel(JSONObject object) {
        try {
            Rise = object.getInt("rise");
            Fall = object.getInt("fall");
            JSONArray clubs = object.getJSONArray("clubs");
            Clubs = new ClubModel[clubs.length()];

            for (int i = 0; i < clubs.length(); i++) {
                Clubs[i] = new ClubModel(clubs.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ClubModel[] getClubs() {
        return Clubs;
    }

    public int getFall() {
        return Fall;
    }

    public int getRise() {
        return Rise;
    }
}
