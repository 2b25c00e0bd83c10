/*
 * Describes a club, built through several constructors that each fill a different subset. They set
 * id and name for chat and messages, points for rankings, base and step for the cup, or league
 * standings read from JSON. Fields the chosen constructor does not set stay at 0 or null. The
 * avatar is either passed in as a Bitmap or decoded later by setAvatarString, using the context
 * saved by the ranking constructor.
 */
package ir.obrorio.cluby.models;

import android.content.Context;
import android.graphics.Bitmap;

import ir.obrorio.cluby.G;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubModel {
    /**
     * Public clan fields written directly by callers, as ChatMessageModel does with clanPost.
     */
    public int clanPost, clanDonates, clanReceives, Points;
    private int ID, Base, Step, LeagueScore, LeagueDiffGoals, LeagueMatchesCount;
    private String Name;
    private Bitmap Avatar;
    private Context context;

    public ClubModel(int id, String name) {
        ID = id;
        Name = name;
    }

    public ClubModel(int id, String name, int points) {
        ID = id;
        Name = name;
        Points = points;
    }

    public ClubModel(int id, String name, int base, int step) {
        ID = id;
        Name = name;
        Base = base;
        Step = step;
    }

    /**
     * A ranking row: the id and avatar are set afterwards, the avatar decoded with this context.
     */
    public ClubModel(Context context, String name, int points, int base, int step, boolean hasAvatar) {
        this.context = context;
        Name = name;
        Points = points;
        Base = base;
        Step = step;
    }

    public ClubModel(JSONObject clubJSON) {
        try {
            ID = clubJSON.getInt("id");
            Name = clubJSON.getString("name");
            // lscore marks a league table row and takes precedence; the cup base and step are read
            // only when it is absent.
            if (clubJSON.has("lscore")) {
                LeagueScore = clubJSON.getInt("lscore");
                LeagueDiffGoals = clubJSON.getInt("goalsdiff");
                LeagueMatchesCount = clubJSON.getInt("matchescount");
            } else if (clubJSON.has("fcupbase")) {
                Base = clubJSON.getInt("fcupbase");
                Step = clubJSON.getInt("fcupstep");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ClubModel(JSONObject clubJSON, Bitmap avatarImage) {
        // Parses the JSON first through the other constructor, then attaches the already decoded
        // avatar.
        this(clubJSON);
        Avatar = avatarImage;
    }

    public Bitmap getAvatar() {
        return Avatar;
    }

    public int getBase() {
        return Base;
    }

    public String getCName() {
        return Name;
    }

    public int getID() {
        return ID;
    }

    public int getLeagueDiffGoals() {
        return LeagueDiffGoals;
    }

    public int getLeagueMatchesCount() {
        return LeagueMatchesCount;
    }

    public int getLeagueScore() {
        return LeagueScore;
    }

    public int getPoints() {
        return Points;
    }

    public int getStep() {
        return Step;
    }

    public void setAvatar(Bitmap image) {
        Avatar = image;
    }

    /**
     * Decodes with the context stored by the ranking constructor; after any other constructor that
     * context is null when passed to G.parseAvatarBitmap.
     */
    public void setAvatarString(String avatarCode) {
        Avatar = G.parseAvatarBitmap(avatarCode, context);
    }

    /**
     * Needed after the ranking constructor, which takes no id.
     */
    public void setID(int id) {
        ID = id;
    }
}
