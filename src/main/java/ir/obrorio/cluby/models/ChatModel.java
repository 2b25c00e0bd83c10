/*
 * Holds one conversation with a club: its message list, which callers fill directly, and an unread
 * count recomputed on each call to getNotSeenMessages.
 */
package ir.obrorio.cluby.models;

import java.util.ArrayList;

public class ChatModel {
    public ArrayList<MessageModel> messages;
    private ClubModel club;
    private int notSeenMessages;

    public ChatModel(ClubModel club) {
        this.club = club;
        messages = new ArrayList<>();
    }

    public ClubModel getClub() {
        return club;
    }

    /**
     * Counts only unseen messages received from the other club; the player's own messages never
     * count as unread.
     */
    public int getNotSeenMessages() {
        notSeenMessages = 0;
        for (MessageModel message : messages) {
            if (!message.hasSeen() && !message.isMine()) notSeenMessages++;
        }
        return notSeenMessages;
    }
}
