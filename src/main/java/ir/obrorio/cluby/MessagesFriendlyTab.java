/*
 * Shows the club's friendly-match invites from GA.teamData.friendlyMatchInvites and keeps them in
 * step with the server over the socket. The adapter takes over the "friendlyMatch" event: a
 * JSONObject packet adds an incoming invite at the top, and any other packet answers one of the
 * club's own invites, either dropping it or turning it into a MatchModel in
 * GA.teamData.ClubMatches. Each row sends a cancel or accept request and waits once for its status
 * event before changing the list, coins and toolbar count. When the view is destroyed, the
 * activity registers its own "friendlyMatch" listener again.
 */
package ir.obrorio.cluby;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.MessageModel;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class MessagesFriendlyTab extends Fragment {
	/////////////////////////////////////////////////////////////////////////////////////////////////
	GameActivity GA;
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
	{
		View myFragmentView = inflater.inflate( R.layout.messages_friendly_tab , container, false );
		GA = (GameActivity) getActivity(); //get parent activity

		//get initial ui elements references
		View noItemLabel = myFragmentView.findViewById( R.id.noItemLabel );
		ListView invites = myFragmentView.findViewById( R.id.invites );
		// ArrayAdapter uses the given list as its backing store, so insert and remove below change
		// GA.teamData.friendlyMatchInvites itself.
		friendlyMatchInvitesAdapter adapter = new friendlyMatchInvitesAdapter(
				R.layout.friendlymatch_invite_item , GA.teamData.friendlyMatchInvites, noItemLabel );
		invites.setAdapter( adapter );

		return myFragmentView;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super, once this tab's view is gone, so that "friendlyMatch" packets stop
		// going to this adapter's listener.
		GA.setFriendlyMatchPacketListener();
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	class friendlyMatchInvitesAdapter extends ArrayAdapter<MessageModel> {
		private View noItemLabel;
		public friendlyMatchInvitesAdapter(int layoutRsrc , ArrayList<MessageModel> items , View noItemLabel ) {
			super( GA , layoutRsrc , items );
			this.noItemLabel = noItemLabel;
			// Only hides the label here; every later change to the list goes through
			// notifyDataSetChanged, which sets it both ways.
			if( items.size() != 0 )
				noItemLabel.setVisibility( View.GONE );
			// Registered from the constructor, so each new view of this tab replaces the handler
			// with one bound to its own adapter.
			setFriendlyMatchPacketListener();
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
		private void setFriendlyMatchPacketListener() {
			// off() drops every handler for the event, including the activity's, so exactly one
			// listener stays active.
			GA.socket.off( "friendlyMatch" );
			GA.socket.on( "friendlyMatch" , new Emitter.Listener() {
				@Override
				public void call( final Object... args ) {
					GA.runOnUiThread( new Runnable() {
						@Override
						public void run() {
							// A non-JSONObject packet reads args[0] as the status (0 means
							// rejected), args[1] as the invite's MID and args[2] as the home flag;
							// args[3] and args[4] go into MatchModel.
							if( args[ 0 ] instanceof JSONObject ) { // GOT INVITE
								MessageModel tInv = new MessageModel( GA , ( JSONObject ) args[ 0 ] , false);
								insert( tInv , 0 ); //add new message direct to top of list
								GA.teamData.newMessages++; //set number of new messages
								GA.updateToolbar(); //update toolbar view...
								GA.displayToast( 2 , GA.getString( R.string.newFriendlyMatchInvite) );
							}
							else { // GET ACCEPT OR REJECT
								MessageModel inv = null;
								// Linear scan; with duplicate MIDs the last one wins, and an
								// unknown MID means nothing happens, not even a toast.
								for (MessageModel invite : GA.teamData.friendlyMatchInvites)
									if( invite.getMID() == (int)args[1] )
										inv = invite;
								if( inv != null ) {
									// Any status other than 0 is handled as an acceptance.
									if( (int)args[0] == 0 )
										GA.displayToast( 0 , GA.getString( R.string.yourFriendlyMatchInviteRejected ) );
									else {
										ClubModel home , away;
										// True puts this club at home and the invite's club away;
										// false swaps them.
										if( (boolean)args[2] ) // if i am home
										{
											home = new ClubModel(GA.teamData.getFCID(),
													GA.teamData.getFCName());
											away = inv.getClub();
										} else {
											home = inv.getClub();
											away = new ClubModel(GA.teamData.getFCID(),
													GA.teamData.getFCName());
										}

										GA.teamData.ClubMatches.add( new MatchModel(
												(int)args[ 4 ] ,
												home,
												away,
												(int)args[ 3 ] ,
												inv.getBonus() )
										);

										// The new match is appended and then sorted with
										// G.matchListTimeComparator before the home tab redraws
										// it.
										Collections.sort( GA.teamData.ClubMatches, new G.matchListTimeComparator());
										GA.homeTab.updateMatches();
										GA.displayToast( 1 , GA.getString( R.string.yourFriendlyMatchInviteAccepted ) );
									}
									// The answered invite leaves the list whether it was rejected
									// or accepted.
									remove(inv); //delete item from local storage (dataModel)
								}
							}
						}
					}) ;
				}
			});
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
		@Override
		public View getView( final int position , View convertView , ViewGroup parent ) {
			View v = convertView;
			// Rows are recycled, so every visibility, enabled state and listener below is set
			// again for each position.
			if( v == null )
				v = LayoutInflater.from( GA ).inflate( R.layout.friendlymatch_invite_item , null );
			final MessageModel item = getItem( position );

			//get ui elements references and set them up
			TextView clubName = v.findViewById( R.id.clubName );
			clubName.setText( item.getClub().getCName() );
			// The tag carries the club ID for GA.displayProfileOnClickListener.
			clubName.setTag( item.getClub().getID() );
			clubName.setOnClickListener( GA.displayProfileOnClickListener );
			TextView matchBonus = v.findViewById( R.id.matchBonus );
			matchBonus.setText( GA.numberFormat.format( item.getBonus() ) );

			// The club's own outgoing invite shows the waiting view in place of the accept button.
			if( item.isMine() ) {
				v.findViewById( R.id.acceptBtn ).setVisibility( View.GONE );
				v.findViewById( R.id.waiting ).setVisibility( View.VISIBLE );
			} else {
				v.findViewById( R.id.acceptBtn ).setVisibility( View.VISIBLE );
				v.findViewById( R.id.waiting ).setVisibility( View.GONE );
			}

			final View loadingSpinner = v.findViewById( R.id.loadingSpinner );
			loadingSpinner.setVisibility( View.INVISIBLE );

			View cancelBtn = v.findViewById( R.id.cancelBtn );
			cancelBtn.setEnabled( true );
			cancelBtn.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( final View view ) {
					loadingSpinner.setVisibility( View.VISIBLE ); //set loading spinner visibility visible
					// Disabled until the status reply arrives, so a second tap cannot send another
					// cancel.
					view.setEnabled( false );
					GA.socket.emit( "friendlyMatchCancel" , item.getMID() );
					// once() removes the handler after the first reply; the reply's contents are
					// not read and the item is removed either way.
					GA.socket.once( "friendlyMatchCancelStat" , new Emitter.Listener() {
						@Override
						public void call( final Object... args ) {
							GA.runOnUiThread( new Runnable() {
								@Override
								public void run() {
									remove(item);
									// Cancelling an incoming invite lowers the new-message count;
									// cancelling the club's own invite credits half the bonus,
									// e.g. bonus 1001 gives 1001 / 2 = 500 by integer division.
									if( ! item.isMine() ) {
										GA.teamData.newMessages--;
										GA.updateToolbar();
									}
									else {
										GA.Inc( 0,  item.getBonus() / 2 );
										GA.displayToast( 1 , GA.getString( R.string.coinsRefundedToClub ,
												GA.numberFormat.format( item.getBonus() / 2 ) ) );
									}
								}
							});
						}
					});
				}
			});

			View acceptBtn = v.findViewById( R.id.acceptBtn );
			acceptBtn.setEnabled( true );
			acceptBtn.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( final View view ) {
					// Its own invite has no accept button, but this check also stops a click from
					// reaching the request.
					if( item.isMine() ) //if this request is mine, you can not accept self request
						return;
					String confirmText = GA.getString( R.string.friendlyMatchAcceptConfirm ,
						GA.numberFormat.format( item.getBonus() / 2 ) );
					new AlertDialog.Builder( GA )
					.setMessage( confirmText )
					.setPositiveButton( R.string.ok , new DialogInterface.OnClickListener() {
						@Override
						public void onClick( DialogInterface dialogInterface , int i ) {
							// Half the bonus is charged before anything is sent; e.g. bonus 3000
							// costs 1500, and if Cost returns false no request goes out.
							if( ! GA.Cost( 0 , item.getBonus() / 2 ) ) {
								GA.displayToast( 0, getString( R.string.notEnoughBalanceError ) );
								return;
							}
							//start accept procedure
							view.setEnabled( false );
							loadingSpinner.setVisibility( View.VISIBLE ); //set loading spinner visibility visible

							GA.socket.emit( "friendlyMatchAccept" , item.getMID() );
							GA.socket.once( "friendlyMatchAcceptStat" , new Emitter.Listener() {
								@Override
								public void call( Object... args ) {
									GA.runOnUiThread( new Runnable() {
										@Override
										public void run() {
											// An Integer reply is an error: -1 and -2 get their
											// own toasts, and any Integer reply re-enables the
											// button and gives back the half bonus charged above.
											if( args[ 0 ] instanceof Integer ) { //server answered with an error code
												if( (int)args[ 0 ] == -1 )
													GA.displayToast( 0 , getString( R.string.youHaveFriendlyMatchTomorrowError ) );
												else if( (int)args[ 0 ] == -2 )
													GA.displayToast( 0, getString( R.string.thisClubHaveFriendlyMatchTomorrowError ) );

												//hide spinner
												loadingSpinner.setVisibility( View.GONE );
												view.setEnabled( true );
												GA.Inc( 0 , item.getBonus() / 2 );
											}
											else {

												// A success reply is read as args[0] = home flag,
												// args[1] and args[2] for MatchModel, one index
												// lower than in the "friendlyMatch" answer packet.
												remove(item);
												GA.teamData.newMessages--;
												GA.updateToolbar();

												ClubModel home, away;
												if( (boolean)args[0] ) // if i am home
												{
													home = new ClubModel(GA.teamData.getFCID(),
															GA.teamData.getFCName());
													away = item.getClub();
												} else {
													home = item.getClub();
													away = new ClubModel(GA.teamData.getFCID(),
															GA.teamData.getFCName());
												}

												// Arguments go in the same order as in the
												// "friendlyMatch" handler, with args[2] first and
												// args[1] fourth, and the match keeps the full
												// bonus.
												GA.teamData.ClubMatches.add( new MatchModel(
														(int) args[ 2 ] ,
														home,
														away,
														(int) args[ 1 ] ,
														item.getBonus() )
												);

												Collections.sort(GA.teamData.ClubMatches, new G.matchListTimeComparator());
												GA.homeTab.updateMatches();
												GA.displayToast( 1 , getString( R.string.friendlyMatchAcceptSuccess ) );
											}
										}
									});
								}
							});
						}
					}).setNegativeButton(R.string.cancel, null).show(); //create and show the dialog
				}
			});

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
			// Runs after super, so getCount already reflects the insert or remove that triggered
			// the call.
			noItemLabel.setVisibility( getCount() == 0 ? View.VISIBLE : View.GONE );
		}
		/////////////////////////////////////////////////////////////////////////////////////////////
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
}
