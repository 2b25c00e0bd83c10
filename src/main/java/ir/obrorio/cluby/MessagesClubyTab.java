package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.MessageModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists club messages. The adapter wraps GA.teamData.ClubyMessages itself, so insert and remove
 * here change that shared list too.
 */
public class MessagesClubyTab extends Fragment
{
	/////////////////////////////////////////////////////////////////////////////////////////////////
	private GameActivity GA;
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
	{
		View myFragmentView = inflater.inflate( R.layout.messages_cluby_tab , container, false );
		GA = (GameActivity) getActivity(); // get parent activity

		//get initial ui elements references
		View noItemLabel = myFragmentView.findViewById( R.id.noItemLabel );
		ListView messagesList = myFragmentView.findViewById( R.id.messages );
		ClubyMessagesAdapter adapter =
				new ClubyMessagesAdapter(R.layout.messages_cluby_item, GA.teamData.ClubyMessages, noItemLabel);
		messagesList.setAdapter(adapter);
		messagesList.setOnItemClickListener(adapter.itemClickListener);
		messagesList.setOnItemLongClickListener(adapter.itemLongClickListener);

		return myFragmentView;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super, once this tab's view is gone, so the activity can register its own
		// clubyMessage listener again.
		GA.setClubyMessagesListener();
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	//Cluby Messages Tab Adapter...
	private class ClubyMessagesAdapter extends ArrayAdapter<MessageModel>
	{
		private View noItemLabel;
		public ClubyMessagesAdapter(int layoutRsrc , ArrayList<MessageModel> items , View noItemLabel) {
			super(GA, layoutRsrc , items );
			this.noItemLabel = noItemLabel;
			// The label is hidden only when there are messages at start. After that,
			// notifyDataSetChanged keeps it in step.
			if( items.size() != 0 )
				noItemLabel.setVisibility( View.GONE );
			// Each new adapter replaces the previous clubyMessage handler, so recreating the view
			// does not add a second one.
			setClubyMessagesListener();
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
		AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final MessageModel item = getItem(position);
				new AlertDialog.Builder(GA)
					.setMessage(R.string.clubyMessageDeleteConfirm)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						// The item is taken at long press, so messages inserted meanwhile do not
						// change which one is deleted.
						GA.socket.emit("deleteClubyMessage", item.getMID()); //send delete request to server
						remove(item); //delete item from local storage (datamodel)
					}
				}).setNegativeButton(R.string.cancel , null).show();
				// Returning true consumes the long press, so the normal click dialog does not open
				// as well.
				return true;
			}
		};
		/////////////////////////////////////////////////////////////////////////////////////////////
		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MessageModel item = getItem(position);
				final Dialog dialog = new Dialog(GA);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //dialog without title bar
				dialog.setContentView(R.layout.dialog_cluby_message); //set dialog body
				dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //set full width
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //set back drawable to transparent

				//initialize initial ui elements
				TextView title = dialog.findViewById(R.id.title);
				TextView content = dialog.findViewById(R.id.content);
				TextView sDate = dialog.findViewById(R.id.sDate);

				title.setText( item.getMessageTitle() );
				content.setText( item.getMessageContent() );

				// Year, month and day are all compared, so only the same calendar day counts as
				// today or yesterday.
				sDate.setText( item.getSDate().isDaysAgo(0) ? //if sending date is today
						item.getSDate().HSformat() : //apply only HS(hour:second) format
						item.getSDate().isDaysAgo(1) ? //if sending date is yesterday
								getString(R.string.yesterdayPrefix) + item.getSDate().HSformat() ://apply yesterday prefix and then HS(hour:second) format
								item.getSDate().getStrWeekDay() + " " + item.getSDate().getMonthDay() + " " +
								item.getSDate().getStrMonth() + " " + item.getSDate().HSformat() ); //apply weekday MonthDay Month HS(hour:second) format

				dialog.show();
				//if the message was not seen yet, mark it as seen
				if( ! item.hasSeen() ) {
					GA.teamData.newMessages--;
					GA.updateToolbar();
					item.Seen = true;
					// Redraws the row so its unseen marker in getView is hidden.
					notifyDataSetChanged();
					GA.socket.emit( "seenClubyMessage" , item.getMID() );
				}
			}
		};
		/////////////////////////////////////////////////////////////////////////////////////////////
		@Override
		public View getView(final int position , View convertView , ViewGroup parent ) {
			View v = convertView;
			if( v == null )
				v = LayoutInflater.from(GA).inflate( R.layout.messages_cluby_item , null );
			final MessageModel item = getItem(position);

			//get ui elements references and set them up
			TextView title = v.findViewById(R.id.title);
			title.setText(item.getMessageTitle());
			View notSeenMessages = v.findViewById(R.id.notSeenMessages);
			notSeenMessages.setVisibility(item.hasSeen() ? View.GONE : View.VISIBLE);

			// A single-item list takes this branch (position 0 is also the last), so it gets 3dp
			// top padding, not 5dp.
			if( position == getCount() - 1 ) //if this is last element
				v.setPadding(GA.DpToPx(4), GA.DpToPx(3), GA.DpToPx(4), GA.DpToPx(3));
			else if( position == 0 ) //if this is first element
				v.setPadding(GA.DpToPx(4), GA.DpToPx(5), GA.DpToPx(4), 0); //overwrite padding for first element
			else //in normal position
				v.setPadding(GA.DpToPx(4), GA.DpToPx(3), GA.DpToPx(4), 0);

			return v;
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
		/*
		when call notifyDataSetChanged(), recheck dataSet size
		and disappear or show "there is no item for showing" text
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// ArrayAdapter's insert and remove call this method, so every list change also updates
			// the empty label.
			noItemLabel.setVisibility( getCount() == 0 ? View.VISIBLE : View.GONE );
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
		public void setClubyMessagesListener() {
			GA.socket.off( "clubyMessage" );
			GA.socket.on( "clubyMessage" , new Emitter.Listener() {
				@Override
				public void call( final Object... args) {
					// Socket callbacks are not on the UI thread. The adapter and toolbar must be
					// changed on the UI thread.
					GA.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							MessageModel mm = new MessageModel(GA, (JSONObject) args[0]);
							// Newest messages go to the top.
							insert( mm , 0 ); //add new message direct to top of list
							GA.teamData.newMessages++; //set number of new messages
							GA.updateToolbar(); //update toolbar view...
							GA.displayToast( 2 ,  GA.getString( R.string.newMessage ) );
						}
					});
				}
			});
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
	}
}
