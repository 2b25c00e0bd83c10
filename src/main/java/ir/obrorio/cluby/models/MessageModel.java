/*
 * An inbox item: a system notice with a title (type 0), a text message between clubs (type 1) or a
 * gift carrying a bonus (type 2). Constructors cover server JSON in three shapes, plus messages or
 * gifts the player has just sent, which are marked mine. ChatModel counts unread items from Seen
 * and Mine. Seen is public so callers can mark an item as read.
 */
package ir.obrorio.cluby.models;

import android.content.Context;

import ir.obrorio.cluby.ClubyCalendar;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageModel {

    private ClubModel Club;
    private int id, messageType, bonus;
    private String content, title;
    private boolean Mine;
    public boolean Seen;
    private ClubyCalendar.Calendar sDate;

    /**
     * System notice: type 0, unseen, with title and content. No club is set, so getClub returns
     * null.
     */
    public MessageModel(Context context, JSONObject messageJSON) {
        super();
        try {
            id = messageJSON.getInt("id");
            sDate = ClubyCalendar.getCalendar(context, new Date(messageJSON.getInt("sentdate") * 1000L));
            Seen = false;
            messageType = 0;
            title = messageJSON.getString("title");
            content = messageJSON.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Full inbox JSON, where the club shown is the other party. For the player's own messages that
     * is the recipient from club and clubname; for received ones it is the sender.
     */
    public MessageModel(Context context, JSONObject messageJSON, TeamData teamData) {
        super();
        try {
            id = messageJSON.getInt("id");
            sDate = ClubyCalendar.getCalendar(context, new Date(messageJSON.getInt("sentdate") * 1000L));
            messageType = messageJSON.getInt("msgtype");
            Seen = messageJSON.getBoolean("seen");
            content = messageJSON.getString("content");
            if (messageType == 0) {
                title = messageJSON.getString("title");
            } else {
                Mine = messageJSON.getInt("sentfrom") == teamData.getFCID();
                Club = Mine ? new ClubModel(messageJSON.getInt("club"), messageJSON.getString("clubname"))
                        : new ClubModel(messageJSON.getInt("sentfrom"), messageJSON.getString("sentfromname"));
                // Only gift messages carry a bonus key.
                if (messageType == 2) bonus = messageJSON.getInt("bonus");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Incoming message with seen supplied by the caller. A content key means a text message;
     * otherwise it is a gift with id and bonus. It always comes from the other club, so Mine is
     * false.
     */
    public MessageModel(Context context, JSONObject messageJSON, boolean seen) {
        super();
        try {
            sDate = ClubyCalendar.getCalendar(context, new Date(messageJSON.getInt("sentdate") * 1000L));
            Seen = seen;
            if (messageJSON.has("content")) {
                content = messageJSON.getString("content");
                messageType = 1;
            } else {
                id = messageJSON.getInt("id");
                bonus = messageJSON.getInt("bonus");
                messageType = 2;
            }

            Mine = false;
            Club = new ClubModel(messageJSON.getInt("sentfrom"), messageJSON.getString("sentfromname"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Locally sent text, stamped with the given send time in seconds and attributed to the
     * player's own club from TeamData.
     */
    public MessageModel(Context context, int sentDate, String textMessage, TeamData teamData) {
        super();
        sDate = ClubyCalendar.getCalendar(context, new Date(sentDate * 1000L));
        messageType = 1;
        Seen = false;
        content = textMessage;
        Mine = true;
        Club = new ClubModel(teamData.getFCID(), teamData.getFCName());
    }

    /**
     * Locally sent text attributed to the club given by the caller.
     */
    public MessageModel(Context context, ClubModel club, String textMessage, int sentDate) {
        super();
        sDate = ClubyCalendar.getCalendar(context, new Date(sentDate * 1000L));
        messageType = 1;
        Seen = false;
        content = textMessage;
        Mine = true;
        Club = club;
    }

    /**
     * Locally sent gift. No send date is set, so getSDate returns null.
     */
    public MessageModel(int messageID, ClubModel club, int giftBonus) {
        super();
        id = messageID;
        Club = club;
        messageType = 2;
        bonus = giftBonus;
        Mine = true;
    }

    public int getBonus() {
        return bonus;
    }

    public ClubModel getClub() {
        return Club;
    }

    public int getMID() {
        return id;
    }

    public String getMessageContent() {
        return content;
    }

    public String getMessageTitle() {
        return title;
    }

    public int getMessageType() {
        return messageType;
    }

    public ClubyCalendar.Calendar getSDate() {
        return sDate;
    }

    public boolean hasSeen() {
        return Seen;
    }

    public boolean isMine() {
        return Mine;
    }
}
