/*
 * Reads a clan from JSON into public fields, and the keys present decide how much is filled. Every
 * clan reads id, name and points. A minpoints key marks a detailed object, which also holds the
 * join status. That object then holds either the full rank, gym, camp and gem data or, when rank
 * is absent, only a club count.
 */
package ir.obrorio.cluby.models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClanModel {
    public int ID, Rank, Gems, minPoints, Points, gymLevel, gymExpireRemaining, campLevel, campExpireRemaining, clubsCount;
    public String Name;
    public boolean joinStatus;
    public ArrayList<ClubModel> clubs;

    public ClanModel(JSONObject clanJSON) {
        try {
            ID = clanJSON.getInt("id");
            Name = clanJSON.getString("name");
            Points = clanJSON.getInt("points");
            if (clanJSON.has("minpoints")) {
                minPoints = clanJSON.getInt("minpoints");
                // The join status is true only when status is exactly 1.
                joinStatus = clanJSON.getInt("status") == 1;
                if (clanJSON.has("rank")) {
                    Rank = clanJSON.getInt("rank");
                    gymLevel = clanJSON.getInt("gym");
                    gymExpireRemaining = clanJSON.getInt("gymExpireRemaining");
                    // Negative remaining times from the server are clamped to 0, so hasGym and
                    // hasCamp treat them as expired.
                    if (gymExpireRemaining<0) gymExpireRemaining = 0;
                    campLevel = clanJSON.getInt("camp");
                    campExpireRemaining = clanJSON.getInt("campExpireRemaining");
                    if (campExpireRemaining<0) campExpireRemaining = 0;
                    Gems = clanJSON.getInt("gems");
                } else {
                    clubsCount = clanJSON.getInt("clubsCount");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A facility counts as active only while its remaining time is above zero.
     */
    public boolean hasCamp() {
        return campExpireRemaining>0;
    }
    public boolean hasGym() {
        return gymExpireRemaining>0;
    }
}
