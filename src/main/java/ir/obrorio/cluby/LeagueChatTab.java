/*
 * Builds the league chat view: a ListView bound to the team's shared message list, a send box and,
 * when the team is in a league, a socket handler that appends incoming LeagueChatMessage events.
 * In this view, sending only emits the text, and the list grows only when the socket delivers a
 * message. MessagesAdapter inflates one of two layouts, depending on whether a message is the
 * user's own, and fills in the avatar, club name, content and a day-relative time.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ChatMessageModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows the league chat and sends new messages. It uses the message list held in activity.teamData rather
 * than a copy of its own.
 */
public class LeagueChatTab extends Fragment {
    /**
     * This is the same list object as teamData.LeagueMessages, and the adapter is built on it, so
     * additions here appear after notifyDataSetChanged.
     */
    private ArrayList<ChatMessageModel> messages;
    GameActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View cView = inflater.inflate(R.layout.fragment_league_chat_tab, container, false);

        activity = (GameActivity) getActivity();

        ListView messagesContainer = cView.findViewById(R.id.messagesContainer);
        // messages must be set before the adapter is built on the next line, because
        // MessagesAdapter passes this field to its superclass.
        messages = activity.teamData.LeagueMessages;
        final ArrayAdapter<ChatMessageModel> adapter = new MessagesAdapter(activity, R.layout.league_chat_message_item);
        messagesContainer.setAdapter(adapter);
        // Scrolls to the newest message; with an empty list the index passed is -1.
        messagesContainer.setSelection(messages.size() - 1);

        final EditText messageInput = cView.findViewById(R.id.messageET);
        cView.findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims the text, collapses runs of spaces and writes the result back into the
                // box: "  hi   all " becomes "hi all". Tabs and newlines inside the text are kept.
                messageInput.setText(messageInput.getText().toString().trim().replaceAll(" +", " "));

                // A message made only of spaces is empty after the cleanup and is not sent.
                if (messageInput.getText().length() == 0) {
                    return;
                }

                activity.socket.emit("sendLeagueChatMessage", messageInput.getText().toString());
                // The box is cleared without adding the message to the local list.
                messageInput.setText("");
            }
        });

        // check if the team is in league
        if (activity.teamData.hasLeague()) {
            cView.findViewById(R.id.noLeagueLabel).setVisibility(View.GONE);
            // Dropping every earlier LeagueChatMessage handler first keeps a recreated view from
            // stacking handlers that would each append the same message.
            activity.socket.off("LeagueChatMessage");
            activity.socket.on("LeagueChatMessage", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The message is built and added inside runOnUiThread, so the list
                            // change and notifyDataSetChanged happen on the thread that the
                            // ListView reads from.
                            ChatMessageModel message = new ChatMessageModel(activity, (JSONObject) args[0], activity.teamData, ChatMessageModel.LEAGUE_MESSAGE);
                            messages.add(message);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }

        return cView;
    }

    private class MessagesAdapter extends ArrayAdapter<ChatMessageModel> {
        private class ViewHolder {
            ImageView avatar;
            TextView clubName;
            TextView content;
            TextView date;
        }

        public MessagesAdapter(Context context, int textViewResourceId) {
            // Passes the outer messages list itself, so the adapter and teamData share one list.
            super(context, textViewResourceId, messages);
        }


        @Override
        public int getViewTypeCount() {
            // Two types, own messages and others', so the ListView only recycles a row into a
            // position of the same kind.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for the user's own messages and 1 for the rest. getView relies on this to
            // reuse a view only with its matching layout.
            if (getItem(position).isMine()) {
                return 0;
            }

            return 1;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ChatMessageModel message = getItem(i);

            // reuse views
            ViewHolder viewHolder;
            if (view == null) {
                if (message.isMine()) {
                    // Inflated with a null parent, so the root layout parameters from the XML are
                    // not applied.
                    view = LayoutInflater.from(getContext()).inflate(R.layout.league_chat_message_mine_item, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.league_chat_message_item, null);
                }

                // configure view holder
                viewHolder = new ViewHolder();
                viewHolder.clubName = view.findViewById(R.id.clubName);
                viewHolder.date = view.findViewById(R.id.sDate);
                viewHolder.content = view.findViewById(R.id.content);
                viewHolder.avatar = view.findViewById(R.id.clubAvatar);
                // The holder is stored as the tag, so reused rows skip the findViewById calls.
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.clubName.setText(message.getClub().getCName());
            viewHolder.avatar.setImageBitmap(message.getClub().getAvatar());
            // The name and the avatar both carry the club ID as their tag and open that club's
            // profile when tapped.
            viewHolder.clubName.setTag(message.getClub().getID());
            viewHolder.avatar.setTag(message.getClub().getID());
            viewHolder.clubName.setOnClickListener(activity.displayProfileOnClickListener);
            viewHolder.avatar.setOnClickListener(activity.displayProfileOnClickListener);
            viewHolder.content.setText(message.getMessageContent());

            // Compares the full calendar day. Today shows the time, the previous day gets the
            // yesterday prefix, and anything else shows the weekday.
            if (message.getDate().isDaysAgo(0)) {
                viewHolder.date.setText(message.getDate().HSformat());
            } else if (message.getDate().isDaysAgo(1)) {
                viewHolder.date.setText(activity.getString(R.string.yesterdayPrefix) + message.getDate().HSformat());
            } else {
                viewHolder.date.setText(message.getDate().getStrWeekDay() + " " + message.getDate().HSformat());
            }

            return view;
        }
    }

}
