/*
 * Builds one chat entry from a server JSON object and picks which keys to read by message type.
 * League, global and clan messages go through the first constructor, and clan join requests go
 * through the second. The sender club either comes from TeamData's league roster or is built from
 * the id and name in the JSON. The entry is marked mine when that club's id equals TeamData's own
 * club id. Timestamps in seconds become ClubyCalendar values for the given context. A missing key
 * prints the exception and leaves the later fields at their defaults.
 */
package ir.obrorio.cluby.models;

import android.content.Context;

import ir.obrorio.cluby.ClubyCalendar;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageModel {
    /**
     * Message type codes compared against the messageType argument. Any value other than
     * LEAGUE_MESSAGE or GLOBAL_MESSAGE takes the clan branch of the first constructor.
     */
    public static int GLOBAL_MESSAGE = 1;
    public static int CLAN_MESSAGE = 2;
    public static int CLAN_REQ = 3;
    public static int CLAN_SYS = 4;
    public static int LEAGUE_MESSAGE = 0;
    private int ID;
    private ClubModel Club;
    private ClubyCalendar.Calendar sDate;
    private String Content;
    private boolean Mine;
    private int points;
    private int leagueDV;
    private int type;

    public ChatMessageModel(Context context, JSONObject messageJSON, TeamData teamData, int messageType) {
        try {
            type = messageType;
            if (messageType == LEAGUE_MESSAGE) {
                // stime is in seconds and is multiplied by 1000L as a long so the product cannot
                // overflow int before the Date is built, e.g. 60 becomes 60000 ms.
                sDate = ClubyCalendar.getCalendar(context, new Date(messageJSON.getInt("stime") * 1000L));
                Club = teamData.getLeagueClubByID(messageJSON.getInt("club"));
            } else if (messageType == GLOBAL_MESSAGE) {
                // Global messages carry no send time, so the entry is stamped with the current
                // time when it is parsed.
                sDate = ClubyCalendar.getCalendar(context, new Date());
                Club = new ClubModel(messageJSON.getInt("clubID"), messageJSON.getString("clubName"));
                leagueDV = messageJSON.getInt("leagueDV");
            } else {
                // Only clan-type messages read an id and the sender's clan post; league and global
                // entries keep ID at 0.
                ID = messageJSON.getInt("id");
                Club = new ClubModel(messageJSON.getInt("club"), messageJSON.getString("clubName"));
                Club.clanPost = messageJSON.getInt("clanpost");
                sDate = ClubyCalendar.getCalendar(context, new Date(messageJSON.getInt("stime") * 1000L));
            }
            // Computed after the branch, so it compares whichever club the branch chose with the
            // player's own club id.
            Mine = Club.getID() == teamData.getFCID();
            Content = messageJSON.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A clan join request also carries the applicant's league division and points. No mine flag is
     * set, so isMine returns false.
     */
    public ChatMessageModel(Context context, JSONObject requestJSON) {
        try {
            ID = requestJSON.getInt("id");
            type = CLAN_REQ;
            sDate = ClubyCalendar.getCalendar(context, new Date(requestJSON.getInt("stime") * 1000L));
            Club = new ClubModel(requestJSON.getInt("club"), requestJSON.getString("clubName"));
            leagueDV = requestJSON.getInt("leagueDV");
            points = requestJSON.getInt("points");
            Content = requestJSON.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ClubModel getClub() {
        return Club;
    }

    public ClubyCalendar.Calendar getDate() {
        return sDate;
    }

    public int getID() {
        return ID;
    }

    public int getLeagueDV() {
        return leagueDV;
    }

    public String getMessageContent() {
        return Content;
    }

    public int getPoints() {
        return points;
    }

    public int getType() {
        return type;
    }

    public boolean isMine() {
        return Mine;
    }
}
