/*
 * Shows the global chat room: on view creation it binds the host GameActivity, shows the room
 * number, fills a ListView from a MessagesAdapter and wires the send button to emit over the
 * activity's socket. Incoming messages and ban notices arrive through socket listeners that are
 * removed before being added and removed again in onDestroyView, so only one pair ever points at
 * the current view. Listener work is posted to the UI thread because socket callbacks arrive on
 * another thread. The adapter grows only from received messages and picks one of two layouts per
 * message.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ChatMessageModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class GlobalChatTab extends Fragment {

    private GameActivity GA;
    /**
     * True until the first message arrives, so the placeholder label is hidden once; reset on each
     * view creation because a new view shows the label again.
     */
    private boolean noMessage = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_global_chat_tab, container, false);

        // Requires the host to be GameActivity, which supplies the socket, team data, toasts and
        // the profile click listener.
        GA = (GameActivity) getActivity();
        noMessage = true;

        ((TextView) view.findViewById(R.id.roomNumber)).setText(getString(R.string.globalRoomNumberPrefix) + GA.teamData.globalRoom);

        ListView messagesContainer = view.findViewById(R.id.messagesContainer);

        final ArrayAdapter<ChatMessageModel> adapter = new MessagesAdapter(GA, R.layout.league_chat_message_item);

        messagesContainer.setAdapter(adapter);

        final EditText messageET = view.findViewById(R.id.messageET);

        view.findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Get rid of multiple whitespaces (and trim it)
                messageET.setText(messageET.getText().toString().trim().replaceAll(" +", " "));
                if (messageET.getText().length() == 0)
                    return;

                GA.socket.emit("sendGlobalChatMessage", messageET.getText().toString());
                messageET.setText("");
            }
        });

        // Clears listeners left by an earlier view so callbacks never stack or update a discarded
        // adapter.
        GA.socket.off("GlobalChatMessage");
        GA.socket.off("GlobalChatBanned");

        GA.socket.on("GlobalChatMessage", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The label is hidden even if the payload below turns out to be malformed.
                        if (noMessage) {
                            view.findViewById(R.id.noMessageLabel).setVisibility(View.GONE);
                            noMessage = false;
                        }
                        try {
                            // The first argument must be a JSONObject; any other type is recorded
                            // and that message is dropped.
                            JSONObject data = (JSONObject) args[0];
                            ChatMessageModel msg = new ChatMessageModel(GA, data, GA.teamData, ChatMessageModel.GLOBAL_MESSAGE);
                            adapter.add(msg);
                        } catch (ClassCastException ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                    }
                });
            }
        });

        GA.socket.on("GlobalChatBanned", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(final Object[] args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first argument is the remaining ban in seconds, shown through
                        // G.RemainingTime.
                        int remainingTime = (int) args[0];
                        GA.displayToast(0,
                                getString(R.string.bannedFromGlobalChat, G.RemainingTime(getContext(), remainingTime)));
                    }
                });
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches both listeners so nothing touches this view after it is destroyed.
        GA.socket.off("GlobalChatMessage");
        GA.socket.off("GlobalChatBanned");
    }

    private class MessagesAdapter extends ArrayAdapter<ChatMessageModel> {

        @Override
        public int getItemViewType(int position) {
            // View type depends on whether the message is mine
            return getItem(position).isMine() ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            // Specify the total number of layout types
            return 2;
        }

        MessagesAdapter(Context c, int resource) {
            super(c, resource, new ArrayList<ChatMessageModel>());
        }

        private class ViewHolder {
            TextView content, time, clubName, sDate;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Get the chat message data for this position
            ChatMessageModel msg = getItem(position);
            // A ViewHolder object stores each of the component views inside the tag field of the Layout
            ViewHolder holder;
            if (view == null) {
                // Choose different layouts depending on the message type
                int layoutResource = msg.isMine() ? R.layout.global_chat_message_mine_item : R.layout.global_chat_message_item;
                // Create a new view from the chosen layout
                view = LayoutInflater.from(getContext()).inflate(layoutResource, null);
                // Cache the ViewHolder object inside the fresh view
                holder = new ViewHolder();
                holder.clubName = view.findViewById(R.id.clubName);
                holder.sDate = view.findViewById(R.id.sDate);
                holder.content = view.findViewById(R.id.content);
                holder.time = view.findViewById(R.id.time);
                view.setTag(holder);
            } else {
                // Recycled view already contains a ViewHolder, no need for findViewById()
                holder = (ViewHolder) view.getTag();
            }

            // Every field is reset on each call because a recycled view still holds the previous
            // message's text, tag and listener.
            holder.clubName.setText(msg.getClub().getCName());
            holder.clubName.setTag(msg.getClub().getID());
            holder.clubName.setOnClickListener(GA.displayProfileOnClickListener);
            holder.content.setText(msg.getMessageContent());
            // Only the division is passed, so -1 shows the without-league text and group is never
            // shown.
            holder.sDate.setText(G.LeagueName(getContext(), msg.getLeagueDV()));
            holder.time.setText(msg.getDate().HSformat());
            return view;
        }
    }
}
