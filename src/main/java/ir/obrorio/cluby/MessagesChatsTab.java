/*
 * Shows the team's private chats as a list and keeps it current from socket events, with a dialog
 * for reading and sending messages in one chat. The list adapter is backed by the GameActivity's
 * teamData.privateChats list, so moving, inserting or removing chats through either the adapter or
 * that list, followed by notifyDataSetChanged, changes both. Only one "privateMessage" handler is
 * kept on the socket at a time. The adapter installs its own, opening a chat swaps in one that
 * also feeds the open conversation, closing the dialog swaps the adapter's back, and destroying
 * the view hands control back to GameActivity. Sent messages are confirmed through
 * "sendPrivateMessageStat" replies, which are matched to a queue of texts that are still waiting.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ChatModel;
import ir.obrorio.cluby.models.MessageModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class MessagesChatsTab extends Fragment {

    //region fields
    GameActivity GA;
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate layout
        View v = inflater.inflate(R.layout.messages_chats_tab,container,false);

        //region assign fields values
        GA = (GameActivity) getActivity();
        //endregion

        //set up chats list
        View noItemLabel = v.findViewById(R.id.noItemLabel);
        // Building the adapter hides the empty label when chats already exist and registers the
        // adapter's "privateMessage" handler, so this has to happen after GA is assigned.
        chatsAdapter adapter = new chatsAdapter(R.layout.messages_chats_item,GA.teamData.privateChats,noItemLabel);
        ListView chats = v.findViewById(R.id.chats);

        //adapter for chats
        chats.setAdapter(adapter);

        //adding listeners
        chats.setOnItemClickListener(adapter.itemClickListener);
        // The long-click handler returns true, so a long press opens only the delete confirmation
        // and never also the chat dialog.
        chats.setOnItemLongClickListener(adapter.longClickListener);

        //finally return view
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's handler calls into this view's adapter. Once the view is gone,
        // GameActivity takes over "privateMessage" again.
        GA.setPrivateMessageListener();
    }

    //region sub classes

    class chatsAdapter extends ArrayAdapter<ChatModel>{

        //region private fields
        private View noItemLabel;
        //endregion

        public chatsAdapter(int resource, ArrayList<ChatModel> chats,View noItemLabel) {
            // GA serves as the Context, and the shared chat list is handed to ArrayAdapter as its
            // backing list.
            super(GA, resource, chats);
            //region assign fields values
            this.noItemLabel = noItemLabel;
            // With an empty list the label keeps the visibility it was inflated with. Later
            // changes are handled in notifyDataSetChanged.
            if (chats.size() != 0)
                noItemLabel.setVisibility(View.GONE);
            //region assign private message listener
            setPrivateMessageListener();
            //endregion
            this.noItemLabel = noItemLabel;
            //endregion
        }

        /**
         * Calling off before on leaves exactly one "privateMessage" handler even when this is
         * called again after a dialog closes. Socket callbacks run off the UI thread, so all list
         * and view work is posted through runOnUiThread.
         */
        final void setPrivateMessageListener() {
            //add listener for read private messages
            GA.socket.off("privateMessage");
            GA.socket.on("privateMessage", new Emitter.Listener() {
                @Override
                public void call(final Object ... args) {
                    GA.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //create new message object
                            MessageModel newMessage = new MessageModel(GA,(JSONObject) args[0],false);
                            boolean chatFounded = false;
                            //search to find out correct chat
                            for (ChatModel c : GA.teamData.privateChats) {
                                //if find chat
                                if (c.getClub().getID() == newMessage.getClub().getID()) {
                                    //add new message to chat
                                    c.messages.add(newMessage);
                                    //move chat to top of chats list
                                    GA.teamData.privateChats.remove(c);
                                    // The matching chat is moved to index 0 so the newest
                                    // conversation is listed first.
                                    GA.teamData.privateChats.add(0,c);
                                    //update list
                                    notifyDataSetChanged();
                                    chatFounded = true;
                                    // The list was changed during the for-each, so leaving the
                                    // loop right away is what keeps the iterator from running on a
                                    // modified list.
                                    break;
                                }
                            }
                            //if not found
                            if (!chatFounded) {
                                //add new chat
                                ChatModel newChat = new ChatModel(newMessage.getClub());
                                //add message
                                newChat.messages.add(newMessage);
                                //add chat
                                insert(newChat,0);
                            }
                            // Every incoming message counts as new here, whether it joined an
                            // existing chat or started one. The toolbar and a toast reflect it.
                            ++GA.teamData.newMessages;
                            GA.updateToolbar();
                            GA.displayToast(2,GA.getString(R.string.newMessage));
                        }
                    });
                }
            });
        }

        /**
         * Rows are recycled, so every branch below sets text, visibility and padding again.
         * Padding gives the first row 5dp on top, gives the last row 3dp above and below, and
         * gives every other row 3dp on top only. A single row is both first and last and takes the
         * last-row padding.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //if view is empty
            if (convertView == null) {
                //inflate layout
                convertView = LayoutInflater.from(GA).inflate(R.layout.messages_chats_item,null);
            }
            ChatModel chat = this.getItem(position);

            //region Init layout data
            //region init chat initiator club
            TextView clubName = convertView.findViewById(R.id.clubName);
            clubName.setText(chat.getClub().getCName());
            // The club ID is stored in the tag so that the shared profile click listener can tell
            // which club to show.
            clubName.setTag(chat.getClub().getID());
            clubName.setOnClickListener(GA.displayProfileOnClickListener);
            //endregion

            //region init notSeenMessages
            TextView notSeenMessages = convertView.findViewById(R.id.notSeenMessages);
            // Both branches set visibility, so a recycled row never keeps another chat's unread
            // count.
            if (chat.getNotSeenMessages() != 0) {
                notSeenMessages.setText(String.valueOf(chat.getNotSeenMessages()));
                notSeenMessages.setVisibility(View.VISIBLE);
            }
            else
                notSeenMessages.setVisibility(View.INVISIBLE);
            //endregion

            //region set padding
            if (position == this.getCount() - 1)
                convertView.setPadding(GA.DpToPx(4),GA.DpToPx(3),GA.DpToPx(4),GA.DpToPx(3));
            else if (position == 0)
                convertView.setPadding(GA.DpToPx(4),GA.DpToPx(5),GA.DpToPx(4),0);
            else
                convertView.setPadding(GA.DpToPx(4),GA.DpToPx(3),GA.DpToPx(4),0);
            //endregion
            //endregion

            //finally return view
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // ArrayAdapter's insert and remove also end in notifyDataSetChanged, so the empty
            // label follows every change made through the adapter.
            noItemLabel.setVisibility(this.getCount() == 0 ? View.VISIBLE : View.GONE);
        }

        //region listeners
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final ChatModel item = getItem(position);
                final Dialog dialog = new Dialog(GA);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_chat);
                // The dialog has no title and spans the full width, with its height fitting its
                // content.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                //assign fields values
                final ListView messagesContainer = dialog.findViewById(R.id.messagesContainer);
                // The message adapter is backed by the chat's own messages list, so adding through
                // it also stores the message in the chat.
                final MessagesAdapter messagesAdapter = new MessagesAdapter(GA,R.layout.messages_chat_message_item,item.messages);
                messagesContainer.setAdapter(messagesAdapter);
                // Scrolls to the newest message, which is last in the list.
                messagesContainer.setSelection(item.messages.size() - 1);

                final EditText messageET = dialog.findViewById(R.id.messageET);

                // Status replies come back in send order, so each one is matched with the oldest
                // message still waiting. The message is only shown once its reply arrives, and
                // args[0] is read as an int.
                final ArrayList<String> pendingMessages = new ArrayList<>();
                final Emitter.Listener sendStatListener = new Emitter.Listener() {
                    @Override
                    public void call(final Object ... args) {
                        // Keeps a reference to the listener itself, because inside the Runnable
                        // "this" would be the Runnable and could not be passed to socket.off.
                        final Emitter.Listener listener = this;
                        GA.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply that no message of this dialog waits for is left alone.
                                if (pendingMessages.isEmpty())
                                    return;
                                // The oldest waiting text is paired with the reply value, which is
                                // unboxed to an int from the raw event argument.
                                MessageModel m = new MessageModel(GA,(int) args[0],pendingMessages.remove(0),GA.teamData);
                                // Once the queue is empty the listener unregisters. The next send
                                // registers it again.
                                if (pendingMessages.isEmpty())
                                    GA.socket.off("sendPrivateMessageStat", listener);
                                messagesAdapter.add(m);
                                GA.teamData.privateChats.remove(item);
                                GA.teamData.privateChats.add(0,item);
                                // Unqualified, this calls the chat list adapter's
                                // notifyDataSetChanged, which redraws the chats after the open
                                // chat moved to the top.
                                notifyDataSetChanged();

                            }
                        });
                    }
                };

                View send = dialog.findViewById(R.id.sendBtn);
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trims the text and collapses runs of spaces, writing the result back to
                        // the field. For example "  hi   there " becomes "hi there". A text of
                        // only spaces ends up empty and nothing is sent.
                        messageET.setText(messageET.getText().toString().trim().replaceAll(" +"," "));
                        if (messageET.getText().length() == 0)
                            return;
                        final String message = messageET.getText().toString();
                        messageET.setText("");
                        // One status listener serves all waiting messages of this dialog.
                        pendingMessages.add(message);
                        // Registers only when the queue goes from empty to one entry, so several
                        // quick sends share one registration rather than stacking listeners.
                        if (pendingMessages.size() == 1)
                            GA.socket.on("sendPrivateMessageStat", sendStatListener);
                        // The text is queued before it is emitted, so a reply can never arrive
                        // before its entry exists.
                        GA.socket.emit("sendPrivateMessage",item.getClub().getID(),message);
                    }
                });
                dialog.show();
                // Opening a chat that has unseen messages takes their count off the team-wide
                // counter, flags every message as seen, redraws the badge and tells the server
                // with "seenChat".
                if (item.getNotSeenMessages() != 0) {
                    GA.teamData.newMessages -= item.getNotSeenMessages();
                    GA.updateToolbar();

                    for (MessageModel m : item.messages)
                        m.Seen = true;
                    notifyDataSetChanged();
                    GA.socket.emit("seenChat",item.getClub().getID());
                }

                //listeners
                GA.socket.off("privateMessage");
                // While the dialog is open this handler takes the place of the adapter's handler,
                // which was removed just above.
                GA.socket.on("privateMessage", new Emitter.Listener() {
                    @Override
                    public void call(final Object ... args) {
                        GA.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Passes true here, where the list-level handler passes false.
                                MessageModel newMessage = new MessageModel(GA,(JSONObject) args[0],true);
                                boolean roomExist = false;
                                //message belongs to current chat
                                if (item.getClub().getID() == newMessage.getClub().getID())
                                    messagesAdapter.add(newMessage);
                                else {
                                    //find new message chat
                                    for (ChatModel c : GA.teamData.privateChats) {
                                        // A message for another chat is handled as on the list
                                        // screen: it is appended, its chat moves to the top or a
                                        // new chat is inserted, and the new-message counter and
                                        // toast are updated.
                                        if (c.getClub().getID() != newMessage.getClub().getID())
                                            continue;
                                        c.messages.add(newMessage);
                                        GA.teamData.privateChats.remove(c);
                                        GA.teamData.privateChats.add(0,c);
                                        notifyDataSetChanged();
                                        roomExist = true;
                                        break;
                                    }
                                    if (!roomExist) {
                                        ChatModel chat = new ChatModel(newMessage.getClub());
                                        chat.messages.add(newMessage);
                                        insert(chat, 0);
                                    }
                                    ++GA.teamData.newMessages;
                                    GA.updateToolbar();
                                    GA.displayToast(2,GA.getString(R.string.newMessage));
                                    // Returning here skips moving the open chat to the top, which
                                    // applies only to messages that belong to it.
                                    return;
                                }

                                // A message in the open chat is shown at once and is not added to
                                // the new-message counter, but its chat still moves to the top.
                                GA.teamData.privateChats.remove(item);
                                GA.teamData.privateChats.add(0,item);
                                notifyDataSetChanged();
                            }
                        });

                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Puts the list-level "privateMessage" handler back once the chat dialog
                        // closes.
                        setPrivateMessageListener();
                    }
                });
            }
        };

        AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final ChatModel chat = getItem(position);
                // Asks for confirmation before deleting a chat.
                new AlertDialog.Builder(GA).setMessage(R.string.deletePrivateChatConfirm).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chat is the one captured at long-click time. The
                        // server is told before the local list changes.
                        GA.socket.emit("deleteChat",chat.getClub().getID());
                        // Removing through the adapter also removes the chat from
                        // teamData.privateChats, because they share the list, and it also updates
                        // the empty label.
                        remove(chat);
                    }
                }).setNegativeButton(R.string.cancel,null).show();
                return true;
            }
        };
        //endregion

        //region sub classes

        class MessagesAdapter extends ArrayAdapter<MessageModel>{

            public MessagesAdapter(Context context,int resource, ArrayList<MessageModel>messages){
                super(context,resource,messages);
            }

            @Override
            public int getViewTypeCount() {
                // Two view types keep a row inflated for one sender from being reused for the
                // other.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                // 0 means mine and 1 means the other side, the same test used to choose the layout
                // when inflating.
                return getItem(position).isMine() ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MessageModel item = getItem(position);
                ViewHolder holder;
                if (convertView == null) {
                    // The layout is chosen once, at inflation. Because of the view types above, a
                    // recycled view always already has the right layout for its position.
                    convertView = LayoutInflater.from(getContext()).inflate(getItem(position).isMine() ? R.layout.messages_chat_message_mine_item : R.layout.messages_chat_message_item, null);
                    holder = new ViewHolder();
                    holder.dateView = convertView.findViewById(R.id.sDate);
                    holder.contentView = convertView.findViewById(R.id.content);
                    // The holder is cached in the tag so that recycled rows skip findViewById.
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Content and date are set on every call, since the holder may belong to a
                // recycled row.
                holder.contentView.setText(item.getMessageContent());
                // A message from today shows only its time, one from the day before gets the
                // "yesterday" prefix, and any other shows the full weekday and date.
                if (item.getSDate().isDaysAgo(0))
                    holder.dateView.setText(item.getSDate().HSformat());
                else if (item.getSDate().isDaysAgo(1))
                    holder.dateView.setText(GA.getString(R.string.yesterdayPrefix) + item.getSDate().HSformat());
                else
                    holder.dateView.setText(item.getSDate().getStrWeekDay() + " " + item.getSDate().getMonthDay() + " " + item.getSDate().getStrMonth() + " " + item.getSDate().HSformat());
                //finally return view
                return convertView;
            }


            /**
             * Holds the two text views of a message row, cached once per inflated view.
             */
            private class ViewHolder{
                TextView dateView;
                TextView contentView;
            }

        }
        //endregion

    }

    //endregion
}
