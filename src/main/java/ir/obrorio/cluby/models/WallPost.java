/*
 * Parses one wall post from JSON into its time in the app's calendar form, title, content and,
 * when present, a club with its "dv" value; getSContent gives a short preview.
 */
package ir.obrorio.cluby.models;

import android.content.Context;

import ir.obrorio.cluby.ClubyCalendar;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WallPost {

    public ClubyCalendar.Calendar sDate;
    public String title, content;
    public ClubModel Club;
    public int dv;

    public WallPost(Context context, JSONObject object) {
        try {

            // "stime" is in seconds; multiplying by 1000L in long arithmetic gives the
            // milliseconds Date takes without int overflow, e.g. 100 s becomes 100000 ms.
            sDate = ClubyCalendar.getCalendar(context, new Date(object.getInt("stime") * 1000L));
            title = object.getString("title");
            content = object.getString("content");
            // Posts without "club" leave Club null and dv 0.
            if (object.has("club")) {
                Club = new ClubModel(object.getInt("club"), object.getString("name"));
                dv = object.getInt("dv");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSContent() {
        // Content longer than 130 characters keeps its first 130 plus " ..."; 200 characters
        // returns 134.
        if (content.length() > 130)
            return content.substring(0, 130) + " ...";
        return content;
    }
}
