/*
 * Holds a cup's listing data: name, join price, club count, status, ID, a min and max dv range and
 * a locked flag. One constructor sets only name, price, count and status; the other reads every
 * field from JSON. Getters expose the values, and setStatus is the only way to change one after
 * construction.
 */
package ir.obrorio.cluby.models;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class fCupModel {
    private String Name;
    private int joinPrice, clubsCount, status, ID, minDV, maxDV;
    private boolean locked;
    /**
     * Public and set by neither constructor, so it is null until a caller assigns it.
     */
    public ArrayList<ClubModel> clubs;

    /**
     * ID, minDV and maxDV stay 0 and locked stays false with this constructor.
     */
    public fCupModel(String name, int joinPrice, int clubsCount, int status) {
        this.Name = name;
        this.joinPrice = joinPrice;
        this.clubsCount = clubsCount;
        this.status = status;
    }

    public fCupModel(JSONObject object) {
        try {
            this.ID = object.getInt("id");
            this.Name = object.getString("name");
            this.joinPrice = object.getInt("joinprice");
            this.minDV = object.getInt("mindv");
            this.maxDV = object.getInt("maxdv");
            // "locked" is optional and stays false when absent; any other missing key stops
            // parsing there, leaving later fields at their defaults.
            if (object.has("locked"))
                locked = object.getBoolean("locked");
            this.clubsCount = object.getInt("clubscount");
            this.status = object.getInt("status");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCName() {
        return Name;
    }

    public int getClubsCount() {
        return clubsCount;
    }

    public int getID() {
        return ID;
    }

    public int getJoinPrice() {
        return joinPrice;
    }

    public int getMaxDV() {
        return maxDV;
    }

    public int getMinDV() {
        return minDV;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
