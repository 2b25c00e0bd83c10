/*
 * Shows another club's profile as a dialog fragment. It asks the game socket for the profile of
 * the club id in the arguments, and only when the reply arrives does it fill the header, counters
 * and buttons and build a four-tab pager whose pages all read that same reply JSON. Server actions
 * such as follow, unfollow, friendly match invites, private messages and follower lists use one
 * pattern: emit an event, register a one-shot listener for the matching "Stat" event, then post
 * the result to the UI thread, where several handlers first check that the fragment is still
 * visible. The Club model and block_status are filled by the profile reply and read later by the
 * report and block dialog, so those actions depend on that reply. Follower and following lists are
 * paged in a plain Dialog whose adapter asks for the next page as the user scrolls near the end,
 * with a shared flag preventing overlapping requests.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ChatModel;
import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MessageModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class profileDialogFragment extends DialogFragment {

    /**
     * Host activity that supplies the socket, team data, number formatter and toasts; assigned at
     * the start of onCreateView by casting getActivity() to GameActivity.
     */
    GameActivity gameActivity;
    /**
     * Profile being viewed; null until the profile reply arrives, and the follow, report, invite
     * and message handlers that read it are only wired after that point.
     */
    ClubModel Club;
    /**
     * Block state taken from the profile reply; the block button treats 2 and 3 as blocked, and
     * the value is changed locally when the user toggles it.
     */
    int block_status;

    /**
     * Builds the view with the content hidden behind a spinner, sends the profile request and
     * returns at once; all remaining setup happens inside the asynchronous reply handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed before the returned view becomes the window's content,
        // since window features must be requested before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_club_profile, container, false);
        gameActivity = (GameActivity) getActivity();
        final View profileContainer = view.findViewById(R.id.profileContainer);
        final View loadingSpinner = view.findViewById(R.id.loadingSpinner);
        profileContainer.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.VISIBLE);
        // The club id comes from the fragment arguments under the key cid; Bundle.getInt yields 0
        // when that key is missing.
        gameActivity.socket.emit("getClubProfile", getArguments().getInt("cid"));
        // once drops the listener after the first getClubProfileStat event, so each opened profile
        // handles a single reply.
        gameActivity.socket.once("getClubProfileStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // Socket callbacks arrive off the UI thread, so every view update is posted to it.
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may close the dialog before the reply arrives; returning here
                        // keeps the handler from updating views of a dismissed fragment.
                        if (!isVisible()) {
                            return;
                        }
                        loadingSpinner.setVisibility(View.GONE);
                        JSONObject response = (JSONObject) args[0];
                        // A missing or mistyped field throws JSONException into the catch at the
                        // end and skips the rest of this setup; if that happens before the
                        // container is made visible, the spinner is already gone and no content is
                        // shown.
                        try {
                            Club = new ClubModel(getArguments().getInt("cid"), response.getString("name"));
                            ((ImageView) view.findViewById(R.id.clubAvatar)).setImageBitmap(G.parseAvatarBitmap(response.getString("Avatar"), gameActivity));
                            ((TextView) view.findViewById(R.id.clubName)).setText(Club.getCName());
                            ((TextView) view.findViewById(R.id.points)).setText(gameActivity.numberFormat.format(response.getInt("points")));
                            // A clan value of 0 is handled as no clan, so the clan box is removed
                            // instead of showing an empty name.
                            if (response.getInt("clan") == 0) {
                                view.findViewById(R.id.clanBox).setVisibility(View.GONE);
                            } else {
                                ((TextView) view.findViewById(R.id.clanName)).setText(response.getString("clanName"));
                            }
                            // An empty post string removes the whole post container rather than
                            // showing a blank line.
                            if (response.getString("post").equals("")) {
                                view.findViewById(R.id.clubPostCtr).setVisibility(View.GONE);
                            } else {
                                ((TextView) view.findViewById(R.id.clubPost)).setText(response.getString("post"));
                            }
                            // Kept in the field because the report dialog reads it later, after
                            // this handler has finished.
                            block_status = response.getInt("block_status");

                            final View reportButton = view.findViewById(R.id.btn_dialog_report);
                            reportButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showReportDialog();
                                }
                            });


                            // Follow stays as laid out unless the reply says the club is already
                            // followed, in which case follow is hidden and unfollow is shown.
                            final View follow = view.findViewById(R.id.follow);
                            final View unfollow = view.findViewById(R.id.unfollow);
                            if (response.getBoolean("following")) {
                                follow.setVisibility(View.GONE);
                                unfollow.findViewById(R.id.unfollow).setVisibility(View.VISIBLE);
                            }
                            final TextView followersCount = view.findViewById(R.id.followersCount);
                            final TextView followingsCount = view.findViewById(R.id.followingsCount);
                            followersCount.setText(gameActivity.numberFormat.format(response.getInt("followers_count")));
                            // The raw follower count is kept in the view's tag so follow and
                            // unfollow can change it by one without parsing the locale-formatted
                            // text.
                            followersCount.setTag(response.getInt("followers_count"));
                            followingsCount.setText(gameActivity.numberFormat.format(response.getInt("following_count")));
                            follow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button is disabled while a request is pending, so
                                    // repeated taps before the reply send only one followClub
                                    // event.
                                    if (!follow.isEnabled()) {
                                        return;
                                    }
                                    follow.setEnabled(false);
                                    gameActivity.socket.emit("followClub", Club.getID());
                                    gameActivity.socket.once("followClubStat", new Emitter.Listener() {
                                        @Override
                                        public void call(Object... args) {
                                            gameActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Re-enabled before the visibility check so the
                                                    // button works again even if the reply lands after
                                                    // the dialog was hidden.
                                                    follow.setEnabled(true);
                                                    if (!isVisible()) {
                                                        return;
                                                    }
                                                    // The reply is an int; -1 means the follow limit is
                                                    // reached, and in that case the counter and buttons
                                                    // are left unchanged.
                                                    int retData = (int)args[0];
                                                    if (retData == -1) {
                                                        gameActivity.displayToast(0, getString(R.string.followMaxClubsReachedError));
                                                        return;
                                                    }
                                                    // The tag is raised first and the label redrawn from
                                                    // it; for example a tag of 41 becomes 42 and the
                                                    // label shows 42 through numberFormat.
                                                    followersCount.setTag((int)followersCount.getTag() + 1);
                                                    followersCount.setText(gameActivity.numberFormat.format((int)followersCount.getTag()));
                                                    follow.setVisibility(View.GONE);
                                                    unfollow.setVisibility(View.VISIBLE);
                                                    gameActivity.displayToast(1, getString(R.string.followSuccess));
                                                }
                                            });
                                        }
                                    });
                                }
                            });


                            // Mirrors follow, except that the reply value is not inspected: any
                            // unfollowClubStat event is treated as success and lowers the count by
                            // one.
                            unfollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!unfollow.isEnabled()) {
                                        return;
                                    }
                                    unfollow.setEnabled(false);
                                    gameActivity.socket.emit("unfollowClub", Club.getID());
                                    gameActivity.socket.once("unfollowClubStat", new Emitter.Listener() {
                                        @Override
                                        public void call(Object... args) {
                                            gameActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!isVisible()) {
                                                        return;
                                                    }
                                                    followersCount.setTag((int)followersCount.getTag() - 1);
                                                    followersCount.setText(gameActivity.numberFormat.format((int)followersCount.getTag()));
                                                    unfollow.setEnabled(true);
                                                    follow.setVisibility(View.VISIBLE);
                                                    unfollow.setVisibility(View.GONE);
                                                    gameActivity.displayToast(1, getString(R.string.unfollowSuccess));
                                                }
                                            });
                                        }
                                    });
                                }
                            });


                            // When the profile is the user's own club, as compared with FCID,
                            // follow and report are hidden; the friendly match and message buttons
                            // are hidden further down by the same comparison.
                            if (Club.getID() == gameActivity.teamData.getFCID()) {
                                follow.setVisibility(View.GONE);
                                reportButton.setVisibility(View.GONE);
                            }


                            // Both counters open the same paged list dialog; the string decides
                            // which socket events that dialog uses.
                            view.findViewById(R.id.followersCTR).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showFollowClubsDialog("followers");
                                }
                            });
                            view.findViewById(R.id.followingsCTR).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showFollowClubsDialog("followings");
                                }
                            });



                            TextView winsCount = view.findViewById(R.id.winsCount);
                            TextView drawsCount = view.findViewById(R.id.drawsCount);
                            TextView losesCount = view.findViewById(R.id.losesCount);
                            // Each count is shown as the number followed by a localized suffix
                            // string, with no separator added between them.
                            winsCount.setText(response.getInt("winsCount") + getString(R.string.profileWinsPostfix));
                            drawsCount.setText(response.getInt("drawsCount") + getString(R.string.profileDrawsPostfix));
                            losesCount.setText(response.getInt("losesCount") + getString(R.string.profileLosesPostfix));



                            // The tab pages are child fragments of this dialog, so the adapter
                            // uses the child fragment manager and receives the whole reply.
                            ViewPager profilePager =view.findViewById(R.id.pPager);
                            ProfilePagerAdapter adapter = new ProfilePagerAdapter(getChildFragmentManager(), response);
                            profilePager.setAdapter(adapter);

                            TabLayout profileTabs = view.findViewById(R.id.profile_tabs);
                            profileTabs.setupWithViewPager(profilePager);
                            // setupWithViewPager creates one tab per page, and this loop then
                            // swaps each tab for a custom icon-and-caption view; it has to run
                            // after the tabs exist or getTabAt would return null.
                            for(int i = 0; i < adapter.getCount(); i++){
                                profileTabs.getTabAt(i).setCustomView(adapter.getTabView(i));
                            }
                            // Index 3 is the last tab, the page built by ProfileClubTab, so the
                            // dialog opens on it.
                            profileTabs.getTabAt(3).select();
                            // Only now, with every field filled, is the content revealed.
                            profileContainer.setVisibility(View.VISIBLE);

                            // Friendly match and private message are offered only for clubs other
                            // than the user's own.
                            if (Club.getID() != gameActivity.teamData.getFCID()) {
                                view.findViewById(R.id.friendlyMatchBtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The friendly match dialog is a plain Dialog owned by the
                                        // activity, not a child fragment, and is dismissed from
                                        // its own buttons.
                                        final Dialog dialog = new Dialog(gameActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_friendlymatch);
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        final TextView matchPrice = dialog.findViewById(R.id.matchPrice);
                                        final TextView matchBonus = dialog.findViewById(R.id.matchBonus);
                                        // Bonus options come from the game config, with a
                                        // five-entry fallback. The seek bar position is an index
                                        // into this array and the entry fee is half the bonus; for
                                        // example, index 0 of the fallback gives a bonus of 5000
                                        // and a price of 2500.
                                        final int[] intArray = gameActivity.teamData.gameConfig.getIntArray("friendlyMatchBonuses", new int[]{5000, 10000, 20000, 35000, 50000});
                                        matchBonus.setText(gameActivity.numberFormat.format(intArray[0]));
                                        matchPrice.setText(gameActivity.numberFormat.format(intArray[0] / 2));
                                        final SeekBar bar = dialog.findViewById(R.id.bonusSeekBar);
                                        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                                // i is the seek bar progress used directly as an
                                                // array index, so the bar's maximum must stay within
                                                // the array's last index.
                                                matchBonus.setText(gameActivity.numberFormat.format(intArray[i]));
                                                matchPrice.setText(gameActivity.numberFormat.format(intArray[i] / 2));
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {

                                            }
                                        });
                                        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view1) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View view1) {
                                                // Checks run in order and stop at the first failure:
                                                // the user needs a league, no pending invite may
                                                // exist with this club in either direction, the
                                                // other club needs a league within two divisions,
                                                // and the user must afford the fee.
                                                if (!gameActivity.teamData.hasLeague()) {
                                                    gameActivity.displayToast(0, getString(R.string.friendlyMatchInviteNoLeagueError));
                                                    return;
                                                }
                                                // friendlyMatchInvites holds invites in both
                                                // directions; isMine tells which side sent the one
                                                // found for this club and so chooses the error text.
                                                for (int x = 0; x < gameActivity.teamData.friendlyMatchInvites.size(); x++) {
                                                    MessageModel model = gameActivity.teamData.friendlyMatchInvites.get(x);
                                                    if (model.getClub().getID() == Club.getID()) {
                                                        if (model.isMine()) {
                                                            gameActivity.displayToast(0, getString(R.string.friendlyMatchInviteAlreadySentError));
                                                        } else {
                                                            gameActivity.displayToast(0, getString(R.string.clubSentInviteToYouError));
                                                        }
                                                        return;
                                                    }
                                                }
                                                try {
                                                    // The League object in the profile reply carries the
                                                    // other club's dv; a gap over 2 is rejected, so dv 5
                                                    // against the user's 2 gives 3 and fails, while 4
                                                    // against 2 passes.
                                                    if (!response.has("League")) {
                                                        gameActivity.displayToast(0, getString(R.string.thisClubDontHaveLeagueError));
                                                        return;
                                                    } else if (Math.abs(response.getJSONObject("League").getInt("dv") - gameActivity.teamData.getLeagueDV()) > 2) {
                                                        gameActivity.displayToast(0, getString(R.string.inviteDVdiffError));
                                                        return;
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // The fee is half the selected bonus, the same value
                                                // the dialog shows in matchPrice.
                                                if (!gameActivity.teamData.hasMoney(0, intArray[bar.getProgress()] / 2)) {
                                                    gameActivity.displayToast(0, getString(R.string.notEnoughBalanceError));
                                                    return;
                                                }
                                                // Submit and the bar are disabled so no second
                                                // invite goes out while waiting, and the bonus index
                                                // read in the reply handler stays the one that was
                                                // sent.
                                                view1.setEnabled(false);
                                                bar.setEnabled(false);
                                                dialog.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
                                                // The server receives the bonus index chosen on the
                                                // bar, not the amount.
                                                gameActivity.socket.emit("friendlyMatchInvite", Club.getID(), bar.getProgress());
                                                gameActivity.socket.once("friendlyMatchInviteStat", new Emitter.Listener() {
                                                    @Override
                                                    public void call(Object... args) {
                                                        gameActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The fee is charged locally only once the reply
                                                                // arrives; the new invite, built with the id from
                                                                // args[0], goes to the front of
                                                                // friendlyMatchInvites, which lets the duplicate
                                                                // check above stop a second invite to this club.
                                                                gameActivity.Cost(0, intArray[bar.getProgress()] / 2);
                                                                gameActivity.displayToast(1, gameActivity.getString(R.string.friendlyMatchInviteSuccess));
                                                                MessageModel model = new MessageModel((int) args[0], Club, intArray[bar.getProgress()]);
                                                                gameActivity.teamData.friendlyMatchInvites.add(0, model);
                                                                dialog.dismiss();
                                                            }
                                                        });

                                                    }
                                                });
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                                // The private message dialog is likewise a plain Dialog that the
                                // reply handler dismisses on success.
                                view.findViewById(R.id.privateMessageBtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Dialog dialog = new Dialog(gameActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_privatemessage);
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        final EditText messageField = dialog.findViewById(R.id.messageET);
                                        final View dialogSpinner = dialog.findViewById(R.id.loadingSpinner);
                                        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The text is trimmed and runs of spaces collapsed,
                                                // for example "  hi   there " becomes "hi there". It
                                                // is written back so the sent text and the locally
                                                // stored text match, and blank input sends nothing.
                                                messageField.setText(messageField.getText().toString().trim().replaceAll(" +", " "));
                                                if (messageField.getText().length() == 0) {
                                                    return;
                                                }
                                                // The submit view is disabled so a second tap cannot
                                                // send the message again while the reply is pending.
                                                view.setEnabled(false);
                                                dialogSpinner.setVisibility(View.VISIBLE);
                                                gameActivity.socket.emit("sendPrivateMessage", Club.getID(), messageField.getText().toString());
                                                gameActivity.socket.once("sendPrivateMessageStat", new Emitter.Listener() {
                                                    @Override
                                                    public void call(Object... args) {
                                                        gameActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // args[0] from the reply is passed to the message
                                                                // model as an int, together with the text still held
                                                                // in the field.
                                                                MessageModel newMessage = new MessageModel(gameActivity, Club, messageField.getText().toString(), (int) args[0]);
                                                                boolean found = false;
                                                                // The chat with this club, if present, gets the
                                                                // message and moves to the front of privateChats;
                                                                // the loop breaks right after that move, so
                                                                // iteration does not continue over the changed list.
                                                                for (ChatModel chat : gameActivity.teamData.privateChats) {
                                                                    if (chat.getClub().getID() == newMessage.getClub().getID()) {
                                                                        chat.messages.add(newMessage);
                                                                        gameActivity.teamData.privateChats.remove(chat);
                                                                        gameActivity.teamData.privateChats.add(0, chat);
                                                                        found = true;
                                                                        break;
                                                                    }
                                                                }
                                                                // Without an existing chat, a new one is created
                                                                // holding this first message and placed at the front
                                                                // as well.
                                                                if (!found) {
                                                                    ChatModel newChat = new ChatModel(newMessage.getClub());
                                                                    newChat.messages.add(newMessage);
                                                                    gameActivity.teamData.privateChats.add(0, newChat);
                                                                }
                                                                dialog.dismiss();
                                                                gameActivity.displayToast(1, gameActivity.getString(R.string.sendMessageSuccess));
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                            } else {
                                // For the user's own club, both buttons are removed instead of
                                // wired.
                                view.findViewById(R.id.friendlyMatchBtn).setVisibility(View.GONE);
                                view.findViewById(R.id.privateMessageBtn).setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Returned before any reply, with only the spinner visible.
        return view;
    }

    /**
     * Backing list for the open follower or following dialog; replaced each time that dialog opens
     * and appended to by every page reply.
     */
    private ArrayList<ClubModel> followClubs;
    /**
     * True while a page request is outstanding, and left true once an empty page has arrived; it
     * guards addFollowClubs against overlapping or further requests.
     */
    private boolean topChanceClubsLoading = false;

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog window to full width and content height each time the fragment starts.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Requests one page of followers or followings for the profile club, appends the returned
     * clubs to followClubs and tells the adapter to redraw; it does nothing while another page is
     * loading or once the list dialog is no longer showing.
     */
    private void addFollowClubs(final String type, final int page, final Dialog dialog, final FollowClubsAdapter clubsAdapter) {
        if (topChanceClubsLoading || !dialog.isShowing()) {
            return;
        }
        topChanceClubsLoading = true;
        dialog.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
        // The type string picks the event pair: "followers" uses the follower events and any other
        // value the followings events; pages are numbered from 0.
        gameActivity.socket.emit(type.equals("followers") ? "getClubFollowers" : "getClubFollowings", getArguments().getInt("cid"), page);
        gameActivity.socket.once(type.equals("followers") ? "getClubFollowersStat" : "getClubFollowingsStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isVisible()) {
                            return;
                        }
                        JSONArray response = (JSONArray) args[0];
                        try {
                            // Each entry needs id, name, points and avatar; a bad entry ends the
                            // loop, but clubs parsed before it stay in the list.
                            for (int x = 0; x < response.length(); x++) {
                                JSONObject Club = response.getJSONObject(x);
                                ClubModel clubModel = new ClubModel(Club.getInt("id"), Club.getString("name"), Club.getInt("points"));
                                clubModel.setAvatar(G.parseAvatarBitmap(Club.getString("avatar"), gameActivity));
                                followClubs.add(clubModel);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.findViewById(R.id.loadingSpinner).setVisibility(View.GONE);
                        clubsAdapter.notifyDataSetChanged();
                        // Only the first page sets the label: it shows the no-clubs text when
                        // nothing came back, otherwise the label is removed.
                        if (page == 0) {
                            if (response.length() == 0) {
                                ((TextView) dialog.findViewById(R.id.loadingLabel)).setText(R.string.followersList_noClubs);
                            } else {
                                dialog.findViewById(R.id.loadingLabel).setVisibility(View.GONE);
                            }
                        }
                        // An empty page leaves the flag set, so no further page is requested.
                        if (response.length() > 0)
                            topChanceClubsLoading = false;
                    }
                });
            }
        });
    }

    /**
     * Renders the rows of followClubs and drives paging: binding a row near the end of the list
     * can trigger the next page request, and the type and dialog are kept only to pass on to
     * addFollowClubs.
     */
    private class FollowClubsAdapter extends ArrayAdapter<ClubModel> {

        private Dialog dialog;
        private String type;

        public FollowClubsAdapter(String type, int resource, ArrayList<ClubModel> items, Dialog dialog) {
            super(gameActivity, resource, items);
            this.dialog = dialog;
            this.type = type;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; a new row is inflated without a parent only when none is
            // offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.follow_club_item, null);
            }
            final ClubModel Club = getItem(position);
            TextView clubName = convertView.findViewById(R.id.clubName);
            TextView clubPoints = convertView.findViewById(R.id.points);
            clubName.setText(Club.getCName());
            clubPoints.setText(gameActivity.numberFormat.format(Club.getPoints()));
            ((ImageView) convertView.findViewById(R.id.clubAvatar)).setImageBitmap(Club.getAvatar());
            // pages hold 14 clubs; load the next one when nearing the end of a full list
            if (position > getCount() - 4 && getCount() % 14 == 0) {
                // With 14 clubs, binding position 11, 12 or 13 asks for page 14 / 14 = 1; with 28
                // it asks for page 2. A short last page, say 20 clubs in all, leaves a count that
                // is not a multiple of 14 and loading stops, while the loading flag drops the
                // repeat calls made while a page is pending.
                addFollowClubs(type, getCount() / 14, dialog, this);
            }
            return convertView;
        }

        /**
         * Tapping a row opens that club's profile through the activity; showFollowClubsDialog
         * attaches this listener to the ListView.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                gameActivity.displayProfile(getItem(position).getID());
            }
        };
    }

    /**
     * Opens the list dialog for the given type and resets the shared list and loading flag so a
     * previous list cannot leak in. It loads page 0 only after showing, because addFollowClubs
     * refuses to run on a dialog that is not showing.
     */
    final void showFollowClubsDialog(String type) {
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_club_followers);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title is left as laid out for followers and replaced only for followings.
        if (type.equals("followings")) {
            ((TextView) dialog.findViewById(R.id.title)).setText(R.string.followings);
        }
        topChanceClubsLoading = false;
        followClubs = new ArrayList<>();
        ListView list = dialog.findViewById(R.id.clubsLV);
        FollowClubsAdapter clubsAdapter = new FollowClubsAdapter(type, R.layout.follow_club_item, followClubs, dialog);
        list.setAdapter(clubsAdapter);
        list.setOnItemClickListener(clubsAdapter.itemClickListener);
        dialog.show();
        addFollowClubs(type, 0, dialog, clubsAdapter);
    }

    /**
     * Shows the report menu: four reason buttons each send a report and close, and the fifth
     * button toggles the private message block based on block_status.
     */
    final void showReportDialog() {
        final Dialog dialog2 = new Dialog(gameActivity);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog_report);
        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown before the buttons are looked up; the lookups find views in the content that
        // setContentView has already created.
        dialog2.show();
        ((Button) dialog2.findViewById(R.id.report_bad_photo_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClub("bad_profile_photo");
                dialog2.dismiss();
            }
        });
        ((Button) dialog2.findViewById(R.id.report_bad_text_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClub("bad_global_message");
                dialog2.dismiss();
            }
        });
        ((Button) dialog2.findViewById(R.id.report_bad_wall_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClub("bad_wall_post");
                dialog2.dismiss();
            }
        });
        ((Button) dialog2.findViewById(R.id.report_bad_club_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClub("bad_club_name");
                dialog2.dismiss();
            }
        });
        Button blockButton = dialog2.findViewById(R.id.report_block_dialog);
        // The label reads remove block for status 2 or 3; otherwise the layout's default text
        // stays.
        if (block_status == 2 || block_status == 3) {
            blockButton.setText(R.string.removeBlock);
        }
        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is not confirmed by the server: the request goes out with 0 to remove
                // or 1 to add, block_status becomes 0 or 2 at once, and the next time the dialog
                // opens the label follows that new value.
                if (block_status == 2 || block_status == 3) {
                    gameActivity.socket.emit("modifyPVBlock", Club.getID(), 0);
                    block_status = 0;
                    gameActivity.displayToast(1, getString(R.string.blockRemovedSuccess));
                } else {
                    gameActivity.socket.emit("modifyPVBlock", Club.getID(), 1);
                    block_status = 2;
                    gameActivity.displayToast(1, getString(R.string.blockAddedSuccess));
                }
                dialog2.dismiss();
            }
        });
    }

    /**
     * Emits the report with the club id and the reason key and shows success straight away,
     * without waiting for any reply.
     */
    private void reportClub(String reason) {
        gameActivity.socket.emit("reportClub", Club.getID(), reason);
        gameActivity.displayToast(1, getString(R.string.reportSentSuccess));
    }

    /**
     * Supplies the four profile tabs from parallel title and icon arrays indexed by position; each
     * page fragment gets the same profile reply, and the players and matches pages also get the
     * Club model.
     */
    class ProfilePagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles are read with getString when the adapter is built, which happens inside the
         * profile reply handler while the fragment is still attached.
         */
        String[] tabTitles = new String[]{getString(R.string.profileTabs_Players), getString(R.string.profileTabs_LastResults), getString(R.string.profileTabs_LeagueTable), getString(R.string.profileTabs_Club)};
        int[] tabIcons = new int[]{R.drawable.group, R.drawable.pass, R.drawable.league, R.drawable.arena};
        JSONObject profileData;

        public ProfilePagerAdapter(FragmentManager manager, JSONObject profileData) {
            super(manager);
            this.profileData = profileData;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Builds a new fragment for a position; FragmentPagerAdapter calls this only when its
         * fragment manager does not already hold a page for that position.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    ProfilePlayersTab playersFragment = new ProfilePlayersTab();
                    playersFragment.setData(profileData);
                    playersFragment.setClub(Club);
                    return playersFragment;
                case 1:
                    ProfileMatchesTab matchesFragment = new ProfileMatchesTab();
                    matchesFragment.setData(profileData);
                    matchesFragment.setClub(Club);
                    return matchesFragment;
                case 2:
                    ProfileLeagueTab leagueFragment = new ProfileLeagueTab();
                    leagueFragment.setData(profileData);
                    return leagueFragment;
                case 3:
                    ProfileClubTab clubFragment = new ProfileClubTab();
                    clubFragment.setData(profileData);
                    return clubFragment;
            }
            // Positions beyond 3 return null; getCount keeps the pager within 0 to 3.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Builds the custom tab view for one position; the profile reply handler uses it for each
         * tab after setupWithViewPager has created the tabs.
         */
        public View getTabView(int position) {
            View tabItem = LayoutInflater.from(gameActivity).inflate(R.layout.profiletabs_item, null);
            ((ImageView) tabItem.findViewById(R.id.tabIcon)).setImageResource(tabIcons[position]);
            ((TextView) tabItem.findViewById(R.id.tabCaption)).setText(tabTitles[position]);
            return tabItem;
        }
    }
}
