/*
 * Shows the clan chat page: a list of clan messages, an input box that sends text over the
 * activity's socket, and socket listeners that grow or shrink the list as events arrive. The list
 * object is the activity's teamData.ClanMessages, and the adapter wraps that same object, so
 * adding to messages and calling notifyDataSetChanged refreshes the rows. Listeners are registered
 * only when the team has a clan. The inner adapter picks one of four row layouts per message:
 * system, join request, own, or another member's.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ChatMessageModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class ClanChatTab extends Fragment {
    /**
     * Assigned in onCreateView; the adapter's postNames initializer reads it, so the adapter can
     * only be built after this is set.
     */
    GameActivity gameActivity;

    private ArrayList<ChatMessageModel> messages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_chat_tab, container, false);
        gameActivity = ((GameActivity) getActivity());
        ((TextView)view.findViewById(R.id.noLeagueLabel)).setText(R.string.noClanMessage);
        ListView messagesList = view.findViewById(R.id.messagesContainer);
        // This is the shared list itself, not a copy, so messages added here stay in teamData
        // after this view is gone.
        messages = gameActivity.teamData.ClanMessages;
        final ArrayAdapter<ChatMessageModel> adapter = new MessagesAdapter(gameActivity, R.layout.clan_chat_message_item);
        messagesList.setAdapter(adapter);
        // Scrolls to the newest message; for an empty list this passes -1.
        messagesList.setSelection(messages.size() - 1);
        final EditText messageInput = view.findViewById(R.id.messageET);
        (view.findViewById(R.id.sendBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims the text and collapses runs of spaces, then writes it back to the box,
                // e.g. "  hi   all " becomes "hi all". Tabs and newlines are not collapsed.
                messageInput.setText(messageInput.getText().toString().trim().replaceAll(" +", " "));
                // Input that is blank after trimming sends nothing.
                if(messageInput.getText().length() == 0)
                    return;
                // The message is not added to the list here; the list grows only through the
                // socket listeners below.
                gameActivity.socket.emit("sendClanChatMessage", messageInput.getText().toString());
                messageInput.setText("");
            }
        });

        // Without a clan, no listeners are registered and the no-clan label stays visible over the
        // empty list.
        if(gameActivity.teamData.hasClan) {
            (view.findViewById(R.id.noLeagueLabel)).setVisibility(View.GONE);
            // Removing every existing handler for this event before adding one means a recreated
            // view does not leave a second handler that would add each message twice.
            gameActivity.socket.off("ClanChatMessage");
            gameActivity.socket.on("ClanChatMessage", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    // Socket callbacks arrive off the UI thread, so the list and adapter are
                    // changed only inside runOnUiThread.
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The payload in args[0] must be a JSONObject; the cast fails
                            // otherwise.
                            ChatMessageModel newMessage = new ChatMessageModel(gameActivity, (JSONObject) args[0], gameActivity.teamData, ChatMessageModel.CLAN_MESSAGE);
                            messages.add(newMessage);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });

            gameActivity.socket.off("ClanSysMessage");
            gameActivity.socket.on("ClanSysMessage", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ChatMessageModel newMessage = new ChatMessageModel(gameActivity, (JSONObject) args[0], gameActivity.teamData, ChatMessageModel.CLAN_SYS);
                            messages.add(newMessage);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });

            gameActivity.socket.off("ClanJoinMessage");
            gameActivity.socket.on("ClanJoinMessage", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Join messages use the constructor without teamData or an explicit
                            // type.
                            ChatMessageModel newMessage = new ChatMessageModel(gameActivity, (JSONObject) args[0]);
                            messages.add(newMessage);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });

            gameActivity.socket.off("removeClanReq");
            gameActivity.socket.on("removeClanReq", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The payload must be an Integer ID. Only the first message with that
                            // ID is removed, and the return ends the loop at once, before the list
                            // that adapter.remove just changed is iterated further.
                            int reqID = (int)args[0];
                            for (ChatMessageModel m : messages) {
                                if (m.getID() == reqID) {
                                    adapter.remove(m);
                                    return;
                                }
                            }
                        }
                    });
                }
            });
        }
        return view;
    }

    //----------------------Messages Adapter----------------------//
    private class MessagesAdapter extends ArrayAdapter<ChatMessageModel> {
        /**
         * Indexed by a club's clanPost: 0 member, 1 moderator, 2 leader. Any other value throws
         * when a row is drawn.
         */
        private String[] postNames = {gameActivity.getString(R.string.clanPost_Member),
                gameActivity.getString(R.string.clanPost_Moderator), gameActivity.getString(R.string.clanPost_Leader)};

        public MessagesAdapter(Context context, int textViewResourceId) {
            // Passing messages makes the adapter read and change the shared list directly.
            super(context, textViewResourceId, messages);
        }

        @Override
        public int getItemViewType(int position) {
            if(getItem(position).getType() == ChatMessageModel.CLAN_SYS)
                return 3;
            if(getItem(position).getType() == ChatMessageModel.CLAN_REQ)
                return 2;
            if (getItem(position).isMine())
                return 0;
            else
                return 1;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the four distinct values from getItemViewType.
            return 4;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            final ChatMessageModel message = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if(message.getType() == ChatMessageModel.CLAN_SYS){
                View item = inflater.inflate(R.layout.clan_chat_message_sys_item, null);
                TextView clubName = item.findViewById(R.id.clubName);
                clubName.setText(message.getClub().getCName());
                clubName.setTag(message.getClub().getID());
                clubName.setOnClickListener(gameActivity.displayProfileOnClickListener);

                ((TextView)item.findViewById(R.id.message)).setText(message.getMessageContent());

                // Compares calendar days. Today shows only the time, yesterday adds the
                // yesterday prefix, and anything else prefixes the weekday name.
                TextView sDateLbl = item.findViewById(R.id.sDate);
                String str;
                if(message.getDate().isDaysAgo(0))
                    str = message.getDate().HSformat();
                else if(message.getDate().isDaysAgo(1))
                    str = gameActivity.getString(R.string.yesterdayPrefix) + message.getDate().HSformat();
                else
                    str = message.getDate().getStrWeekDay() + " " +  message.getDate().HSformat();
                sDateLbl.setText(str);
                return item;
            }

            if(message.getType() == ChatMessageModel.CLAN_REQ){
                final View item = inflater.inflate(R.layout.clan_chat_message_req_item, null);
                TextView clubName = item.findViewById(R.id.clubName);
                clubName.setText(message.getClub().getCName());
                clubName.setTag(message.getClub().getID());
                clubName.setOnClickListener(gameActivity.displayProfileOnClickListener);

                ((TextView)item.findViewById(R.id.leagueName)).setText(G.LeagueName(getContext(), message.getLeagueDV()));
                ((TextView)item.findViewById(R.id.clubPoints)).setText(gameActivity.numberFormat.format(message.getPoints()));

                ((TextView)item.findViewById(R.id.message)).setText(message.getMessageContent());

                TextView sDateLbl = item.findViewById(R.id.sDate);
                String str;
                if(message.getDate().isDaysAgo(0))
                    str = message.getDate().HSformat();
                else if(message.getDate().isDaysAgo(1))
                    str = gameActivity.getString(R.string.yesterdayPrefix) + message.getDate().HSformat();
                else
                    str = message.getDate().getStrWeekDay() + " " +  message.getDate().HSformat();
                sDateLbl.setText(str);

                // Only moderators and leaders (clanPost other than 0) can answer join requests.
                if(gameActivity.teamData.clanPost != 0) {
                    (item.findViewById(R.id.acceptBtn)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rejects acceptance at 30 or more clubs with a toast, leaving both
                            // buttons enabled.
                            if (gameActivity.teamData.Clan.clubs.size() >= 30) {
                                gameActivity.displayToast(Toast.LENGTH_SHORT, gameActivity.getString(R.string.clanIsFullError));
                                return;
                            }
                            // Both buttons are disabled so the request cannot be answered twice.
                            // The row leaves the list only when a removeClanReq event with this
                            // message's ID arrives.
                            v.setEnabled(false);
                            item.findViewById(R.id.cancelBtn).setEnabled(false);
                            gameActivity.socket.emit("checkClanJoinReq", message.getID(), true);
                        }
                    });
                    (item.findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setEnabled(false);
                            item.findViewById(R.id.acceptBtn).setEnabled(false);
                            gameActivity.socket.emit("checkClanJoinReq", message.getID(), false);
                        }
                    });
                }else{
                    // INVISIBLE keeps the buttons' space, so request rows keep the same layout for
                    // members.
                    item.findViewById(R.id.acceptBtn).setVisibility(View.INVISIBLE);
                    item.findViewById(R.id.cancelBtn).setVisibility(View.INVISIBLE);
                }
                return item;
            }

            // Own and other members' messages share view-binding code but use different layouts.
            View item = inflater.inflate(message.isMine() ? R.layout.clan_chat_message_mine_item : R.layout.clan_chat_message_item, null);

            TextView clubName = item.findViewById(R.id.clubName);
            clubName.setText(message.getClub().getCName());
            clubName.setTag(message.getClub().getID());
            clubName.setOnClickListener(gameActivity.displayProfileOnClickListener);

            ((TextView)item.findViewById(R.id.content)).setText(message.getMessageContent());
            ((TextView)item.findViewById(R.id.clanPost)).setText(postNames[message.getClub().clanPost]);

            TextView sDateLbl = item.findViewById(R.id.sDate);
            String str;
            if(message.getDate().isDaysAgo(0))
                str = message.getDate().HSformat();
            else if(message.getDate().isDaysAgo(1))
                str = gameActivity.getString(R.string.yesterdayPrefix) + message.getDate().HSformat();
            else
                str = message.getDate().getStrWeekDay() + " " +  message.getDate().HSformat();
            sDateLbl.setText(str);
            return item;
        }
    }
}
