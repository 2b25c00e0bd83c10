/*
 * Holds a club entry read from JSON with id, name and token; a missing key silently leaves the
 * remaining fields unset.
 */
package ir.obrorio.cluby.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotClubModel {
    public int id;
    public String name, token;

    public ForgotClubModel(JSONObject clubJSON) {
        try {
            id = clubJSON.getInt("id");
            name = clubJSON.getString("name");
            token = clubJSON.getString("token");
        } catch (JSONException e) {
        }
    }
}
