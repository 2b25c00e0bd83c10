/*
 * Builds the friendly-cup join screen inside the parent tab's container and drives three socket
 * exchanges with the server: creating a cup, searching cups and joining one. Display inflates the
 * layout and wires the create and search buttons, and it also builds joinCupDialog, so Display
 * must run before any search result is tapped. A tapped result fills that dialog, asks the server
 * for the cup's clubs, and wires the join button. A successful create or join writes the cup into
 * gameActivity.teamData and switches to cupTab.myCupTab. Server replies arrive on the socket
 * thread and are posted with runOnUiThread before any view is touched, while clubsCup and
 * clubsRepliesPending match club-list replies to the cup on screen.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import io.socket.emitter.Emitter;

import androidx.appcompat.app.AlertDialog;

import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.TeamData;
import ir.obrorio.cluby.models.fCupModel;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no views until Display runs; mView and joinCupDialog are set there and replaced on every
 * later call.
 */
public class JoinCupTab {

    /**
     * Root used by the search callbacks to look up the result list and status text, so Display
     * must set it before a search reply arrives.
     */
    private View mView;
    GameActivity gameActivity;
    /**
     * Set to true on every search reply, even one that fails to parse; this class only writes it.
     */
    private boolean cupsLoaded = false;
    FriendlyCupTab cupTab;
    /**
     * A single dialog per Display call, reused for every tapped result; each tap overwrites its
     * texts and button listener.
     */
    Dialog joinCupDialog;
    /**
     * Count of getFCupClubs requests whose reply no listener has taken yet; each new listener
     * stores the current count as the number of earlier replies it must let pass. Guarded by the
     * JoinCupTab instance lock because listeners run on the socket thread.
     */
    private int clubsRepliesPending = 0;
    /**
     * Cup whose clubs the join dialog is showing; a club-list reply is applied only if its cup is
     * still this one.
     */
    private fCupModel clubsCup;

    /**
     * Takes the activity from the parent tab, so the tab's gameActivity must already be set.
     */
    public JoinCupTab(FriendlyCupTab _cupTab)
    {
        // Keeps the parent tab so its container and its myCupTab can be reached later.
        cupTab = _cupTab;
        gameActivity = cupTab.gameActivity;
    }

    /**
     * Replaces the container's content with the join layout and wires its buttons. The create
     * dialog is local to this call, and every click on the create button resets and reuses it.
     */
    public void Display()
    {
        // Clearing first keeps the join layout from being stacked on top of the tab that was shown
        // before.
        cupTab.container.removeAllViews();
        // With attachToRoot true, inflate returns the root passed in, so mView is cupTab.container
        // itself and lookups through it search the layout just added.
        mView = LayoutInflater.from(gameActivity).inflate(R.layout.joincup_layout, cupTab.container, true);

        // Dialog with no title bar, full width and a transparent window background, so only the
        // layout's own background shows.
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_createcup);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mView.findViewById(R.id.createCupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A club with no league cannot create a cup; the dialog does not open in that
                // case.
                if (!gameActivity.teamData.hasLeague())
                {
                    gameActivity.displayToast(0, gameActivity.getString(R.string.joinFCupNoLeagueError));
                    return;
                }

                // Prices come from the game config, with three built-in values as fallback; the
                // seek bar position is an index into this array.
                int joinPrices[] = gameActivity.teamData.gameConfig.getIntArray("fcup_join_prices", new int[]{10000, 25000, 60000});

                final EditText cupName = dialog.findViewById(R.id.cupName);
                // Fields are reset on each click because the dialog keeps whatever was left from
                // its last opening.
                cupName.setText("");

                final TextView joinPriceTV = dialog.findViewById(R.id.joinPrice);
                final TextView club1TV = dialog.findViewById(R.id.club1bonus);
                final TextView club2TV = dialog.findViewById(R.id.club2bonus);
                final SeekBar joinPriceSeekBar = dialog.findViewById(R.id.joinPriceSeekBar);
                // Progress is reset to 0 and max set to length minus 1, so the slider can only
                // pick valid indexes; with the three default prices it runs 0 to 2.
                joinPriceSeekBar.setProgress(0);
                joinPriceSeekBar.setMax(joinPrices.length - 1);
                // The labels start at index 0 to match the slider; after this the listener keeps
                // them in step.
                joinPriceTV.setText(gameActivity.numberFormat.format(joinPrices[0]));
                club1TV.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub1Bonus(joinPrices[0])));
                club2TV.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub2Bonus(joinPrices[0])));
                // Each slider move shows the price at that index and both bonuses derived from it;
                // moving to index 2 of the defaults shows 60000.
                joinPriceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        joinPriceTV.setText(gameActivity.numberFormat.format(joinPrices[progress]));
                        club1TV.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub1Bonus(joinPrices[progress])));
                        club2TV.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub2Bonus(joinPrices[progress])));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                final EditText cupPassword = dialog.findViewById(R.id.cupPassword);
                // Password text is cleared each opening; it is sent as typed, whether or not the
                // lock box is checked.
                cupPassword.setText("");

                //region Lock
                final View lockIcon = dialog.findViewById(R.id.lockIcon);
                CheckBox lockCheckBox = dialog.findViewById(R.id.lockCheckBox);
                // The checkbox shows or hides the lock icon and the password field together.
                lockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int visibility = isChecked ? View.VISIBLE : View.INVISIBLE;
                        lockIcon.setVisibility(visibility);
                        cupPassword.setVisibility(visibility);
                    }
                });
                // Runs after the listener is attached, so a box left checked last time gets
                // unchecked and hides the password views. CompoundButton only calls the listener
                // when the state really changes.
                lockCheckBox.setChecked(false);
                //endregion

                dialog.findViewById(R.id.loadingSpinner).setVisibility(View.INVISIBLE);

                final View submitButton = dialog.findViewById(R.id.submitCreate);
                // A request from a previous opening may have left the button disabled, so it is
                // enabled again here.
                submitButton.setEnabled(true);
                // Setting the listener replaces the one from the previous opening, so the button
                // never has more than one submit handler.
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        // Format cup name
                        cupName.setText(cupName.getText().toString().trim().replaceAll(" +", " "));

                        // The length is checked after trimming and collapsing runs of spaces: "
                        // My   Cup " becomes "My Cup" (6 chars) and passes, while "A  B" becomes
                        // "A B" (3) and is refused.
                        if (cupName.getText().length() < 5) {
                            gameActivity.displayToast(0, gameActivity.getString(R.string.cupNameMinCharsError));
                            return;
                        }

                        // Nothing is sent until the player confirms in this alert; cancel just
                        // closes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity)
                                .setMessage(R.string.createCupConfirm)
                                .setPositiveButton(R.string.createCupSubmit, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        TeamData t = gameActivity.teamData;
                                        // The slider index is read once here, and both the request
                                        // and the later charge use it.
                                        final int priceLevel = joinPriceSeekBar.getProgress();
                                        // The balance is only checked here; the money is deducted
                                        // later, when the server reply arrives, using the slider
                                        // position read here.
                                        if (!t.hasMoney(0, joinPrices[priceLevel])) {
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.notEnoughBalanceError));
                                            return;
                                        }

                                        // The spinner stays visible until a reply comes in.
                                        dialog.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
                                        // The submit button stays disabled after this request; it
                                        // is re-enabled on a refusal or when the dialog is opened
                                        // again.
                                        v.setEnabled(false);
                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("name", cupName.getText().toString());
                                            // The server receives the price index (0, 1, 2...),
                                            // not the amount; the local charge looks the amount up
                                            // in joinPrices.
                                            object.put("joinprice", priceLevel);
                                            object.put("password", cupPassword.getText().toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        // The reply listener is registered with once, so it
                                        // removes itself after the first createFCupStat event.
                                        gameActivity.socket.emit("createFCup", object);
                                        gameActivity.socket.once("createFCupStat", new Emitter.Listener() {
                                            @Override
                                            public void call(final Object... args) {
                                                // Socket callbacks run off the UI thread, so every
                                                // view change is posted to it.
                                                gameActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A refusal, for example of the name, leaves
                                                        // the dialog open for another try.
                                                        if (G.isRefusal(args)) {
                                                            dialog.findViewById(R.id.loadingSpinner).setVisibility(View.INVISIBLE);
                                                            v.setEnabled(true);
                                                            gameActivity.displayToast(0, gameActivity.getString(R.string.generalError));
                                                            return;
                                                        }
                                                        // From here on the reply counts as success: the
                                                        // dialog closes and the join price at the chosen
                                                        // index is charged.
                                                        dialog.dismiss();
                                                        gameActivity.Cost(0, joinPrices[priceLevel]);
                                                        // Any other reply takes this path: it charges
                                                        // the price and builds the local cup from the
                                                        // dialog's current name and the price sent.
                                                        gameActivity.teamData.fCup = new fCupModel(cupName.getText().toString(), joinPrices[priceLevel], 1, 0);
                                                        // The creator's club is the only entry in the new
                                                        // cup's club list, and it takes the team's own
                                                        // avatar.
                                                        gameActivity.teamData.fCup.clubs = new ArrayList<>(1);
                                                        gameActivity.teamData.fCup.clubs.add(new ClubModel(gameActivity.teamData.getFCID(), gameActivity.teamData.getFCName(), 0, 0));
                                                        gameActivity.teamData.fCup.clubs.get(0).setAvatar(gameActivity.teamData.getAvatar());
                                                        // These flags mark the team as owning a cup it
                                                        // created; the join path sets the creator flag to
                                                        // false instead.
                                                        gameActivity.teamData.hasFCup = true;
                                                        gameActivity.teamData.isfCupCreator = true;
                                                        // Switches the tab to the player's own cup view,
                                                        // which now reads the fCup just built.
                                                        cupTab.myCupTab.Display();
                                                        gameActivity.displayToast(1, gameActivity.getString(R.string.cupCreateSuccess));
                                                    }
                                                });
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null);
                        // Shows the confirmation; the request itself goes out only from its
                        // positive button.
                        builder.show();
                    }
                });

                // Shows the create dialog after all its fields and listeners have been reset.
                dialog.show();
            }
        });

        // Search sends the name filter and the available-only flag, then fills the result list
        // from the reply.
        mView.findViewById(R.id.searchCupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The button stays disabled until the reply arrives, so only one search runs at a
                // time.
                v.setEnabled(false);
                final View loadingSpinner = mView.findViewById(R.id.loadingSpinner);
                loadingSpinner.setVisibility(View.VISIBLE);

                // Both filters are read from the main join layout, not from a dialog.
                EditText nameEdit = mView.findViewById(R.id.cupName);
                CheckBox onlyShowAvailable = mView.findViewById(R.id.onlyShowAvailable);

                JSONObject object = new JSONObject();
                try {
                    object.put("name", nameEdit.getText().toString());
                    object.put("onlyshow", onlyShowAvailable.isChecked());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                gameActivity.socket.emit("joinFCupSearch", object);
                // A one-shot listener: it handles the next joinFCupSearchStat and then removes
                // itself.
                gameActivity.socket.once("joinFCupSearchStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONArray jsonArray;
                                fCupModel[] cups;
                                int size;
                                // The spinner and the button are restored before parsing, so a
                                // reply that fails to parse still allows a new search.
                                cupsLoaded = true;
                                loadingSpinner.setVisibility(View.INVISIBLE);
                                v.setEnabled(true);
                                try {
                                    // The reply's first argument must be a JSONArray of cup
                                    // objects; each one becomes an fCupModel at the same index.
                                    jsonArray = (JSONArray) args[0];
                                    size = jsonArray.length();
                                    cups = new fCupModel[size];
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        cups[i] = new fCupModel((JSONObject) jsonArray.get(i));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // On a parse error it returns before touching the list, so the
                                    // previous results stay on screen.
                                    return;
                                }

                                TextView searchStat = mView.findViewById(R.id.searchStat);
                                ListView cupsResults = mView.findViewById(R.id.cupsResults);

                                // A non-empty result shows the list and hides the status text; an
                                // empty one hides the list and shows the red "no cups" message.
                                if (size != 0)
                                {
                                    cupsResults.setVisibility(View.VISIBLE);
                                    searchStat.setVisibility(View.GONE);
                                    // A new adapter is made for each search, and its click
                                    // listener is taken from that adapter so a tap resolves
                                    // against that search's cups.
                                    resultsAdapter adapter = new resultsAdapter(gameActivity, R.layout.fcup_search_item, cups);
                                    cupsResults.setAdapter(adapter);
                                    cupsResults.setOnItemClickListener(adapter.itemClickListener);
                                }
                                else
                                {
                                    cupsResults.setVisibility(View.GONE);
                                    searchStat.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.param_bg_red));
                                    searchStat.setVisibility(View.VISIBLE);
                                    searchStat.setText(R.string.noCupsFound);
                                }
                            }
                        });
                    }
                });
            }
        });

        // Built last in Display; result taps look it up through this field, so a new Display gives
        // them a fresh dialog.
        joinCupDialog = new Dialog(gameActivity);
        joinCupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinCupDialog.setContentView(R.layout.dialog_joinfcup);
        joinCupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        joinCupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * ArrayAdapter over one search's cups: getView draws each row, and itemClickListener opens the
     * join dialog for the tapped cup.
     */
    class resultsAdapter extends ArrayAdapter<fCupModel> {

        public resultsAdapter(Context context, int resource, fCupModel[] objects) {
            super(context, resource, objects);
        }

        /**
         * Fills joinCupDialog for the tapped cup, requests its club list, and wires the join
         * button. The button stays disabled until that list arrives, because a successful join
         * appends to item.clubs.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final fCupModel item = getItem(position);

                TextView name = joinCupDialog.findViewById(R.id.cupName);
                name.setText(item.getCName());

                TextView dv = joinCupDialog.findViewById(R.id.cupDV);
                // Shows the league range the cup accepts, from its min and max DV, as league
                // names.
                dv.setText(getContext().getString(R.string.cupLeagueRange, G.LeagueName(getContext(), item.getMinDV()), G.LeagueName(getContext(), item.getMaxDV())));

                TextView price = joinCupDialog.findViewById(R.id.joinPrice);
                price.setText(gameActivity.numberFormat.format(item.getJoinPrice()));

                TextView club1 = joinCupDialog.findViewById(R.id.club1bonus);
                TextView club2 = joinCupDialog.findViewById(R.id.club2bonus);
                // The bonuses are computed the same way as in the create dialog, from the cup's
                // join price.
                club1.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub1Bonus(item.getJoinPrice())));
                club2.setText(gameActivity.numberFormat.format(gameActivity.gameUtils.cupClub2Bonus(item.getJoinPrice())));

                final GridView joinedClubs = joinCupDialog.findViewById(R.id.clubsGV);
                // The club grid stays hidden and the spinner shows until this cup's club reply is
                // applied.
                joinedClubs.setVisibility(View.GONE);

                final View clubsLoadingSpinner = joinCupDialog.findViewById(R.id.clubsLoadingSpinner);
                clubsLoadingSpinner.setVisibility(View.VISIBLE);

                final View joinCupButton = joinCupDialog.findViewById(R.id.joinCupBtn);
                joinCupButton.setEnabled(false);

                // Records the cup on screen before the request goes out, so the reply handler can
                // check it is still current.
                clubsCup = item;
                // A one-slot array lets the listener below change its own skip count.
                final int[] repliesToSkip = new int[1];
                synchronized (JoinCupTab.this) {
                    // Takes the current pending count as the skip count, then adds this request.
                    // Tapping cup A then cup B before any reply gives A skip 0 and B skip 1, and
                    // the pending count becomes 2.
                    repliesToSkip[0] = clubsRepliesPending++;
                }
                gameActivity.socket.emit("getFCupClubs", item.getID());
                // Registered with on rather than once, so a listener can let earlier replies pass
                // and then remove itself with off when it takes its own.
                gameActivity.socket.on("getFCupClubsStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        // Replies come back in request order, so replies to earlier requests
                        // still pending arrive before this one.
                        synchronized (JoinCupTab.this) {
                            // Both listeners see each reply. In the A/B example, the first reply
                            // is taken by A (skip 0), while B drops from 1 to 0 and returns. The
                            // second reply is then taken by B, and the pending count goes back to
                            // 0.
                            if (repliesToSkip[0]-- > 0)
                                return;
                            clubsRepliesPending--;
                        }
                        // The listener removes itself after taking its reply, so it runs for no
                        // later cup.
                        gameActivity.socket.off("getFCupClubsStat", this);
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply that arrives after the dialog was closed or moved to
                                // another cup is ignored.
                                if (!joinCupDialog.isShowing() || clubsCup != item)
                                    return;
                                // The reply's first argument is a JSONArray of club objects, and
                                // it replaces item.clubs. The extra capacity leaves room for the
                                // player's club, which is added if the join succeeds.
                                JSONArray clubs = (JSONArray) args[0];
                                item.clubs = new ArrayList<>(clubs.length() + 1);
                                try {
                                    for(int i = 0; i < clubs.length(); i++)
                                        item.clubs.add(new ClubModel((JSONObject) clubs.get(i)));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // The adapter holds this same list object, so it also sees the
                                // club appended on a successful join.
                                cupClubsAdapter adapter = new cupClubsAdapter(gameActivity, item.clubs);
                                joinedClubs.setAdapter(adapter);
                                joinedClubs.setVisibility(View.VISIBLE);
                                clubsLoadingSpinner.setVisibility(View.INVISIBLE);
                                // The join button is enabled only once the club list has been
                                // parsed and shown.
                                joinCupButton.setEnabled(true);
                            }
                        });
                    }
                });

                final EditText passwordBox = joinCupDialog.findViewById(R.id.joinPassword);
                // Cleared for each cup because the dialog keeps the last typed password.
                passwordBox.setText("");

                View passwordField = joinCupDialog.findViewById(R.id.passwordBox);
                // The password box appears only for locked cups; INVISIBLE keeps its space, so the
                // layout does not shift between cups.
                passwordField.setVisibility(item.isLocked() ? View.VISIBLE : View.INVISIBLE);

                final View loadingSpinner = joinCupDialog.findViewById(R.id.loadingSpinner);
                loadingSpinner.setVisibility(View.INVISIBLE);

                // Replaces the previous cup's handler, so the button always acts on the cup now
                // shown.
                joinCupButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The team's league DV must fall within minDV to maxDV, both ends
                        // included: with min 2 and max 4, DV 4 passes and DV 5 is refused. A team
                        // with no league is refused as well.
                        if (!gameActivity.teamData.hasLeague() || item.getMinDV() > gameActivity.teamData.getLeagueDV() || item.getMaxDV() < gameActivity.teamData.getLeagueDV())
                        {
                            gameActivity.displayToast(0, gameActivity.getString(R.string.joinCup_LeagueRangeError));
                            return;
                        }

                        // The balance is checked here, and the price is charged only after the
                        // server accepts the join.
                        if (!gameActivity.teamData.hasMoney(0, item.getJoinPrice()))
                        {
                            gameActivity.displayToast(0, gameActivity.getString(R.string.notEnoughBalanceError));
                            return;
                        }

                        joinCupButton.setEnabled(false);
                        loadingSpinner.setVisibility(View.VISIBLE);

                        // Sends the cup ID and the typed password, which may be empty for an
                        // unlocked cup.
                        gameActivity.socket.emit("joinFCup", item.getID(), passwordBox.getText().toString());
                        // One-shot listener for the next joinFCupStat reply.
                        gameActivity.socket.once("joinFCupStat", new Emitter.Listener() {
                            @Override
                            public void call(final Object... args) {
                                gameActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any reply whose first argument is not a JSONArray counts
                                        // as a refusal: it shows the password error and allows
                                        // another try.
                                        if (!(args[0] instanceof JSONArray)) {
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.joinCup_PasswordError));
                                            joinCupButton.setEnabled(true);
                                            loadingSpinner.setVisibility(View.INVISIBLE);
                                            return;
                                        }

                                        gameActivity.Cost(0, item.getJoinPrice());
                                        // The player's club is appended with its index set to the
                                        // current size, so it becomes the last entry.
                                        item.clubs.add(new ClubModel(gameActivity.teamData.getFCID(), gameActivity.teamData.getFCName(), item.clubs.size(), 0));
                                        gameActivity.teamData.fCup = item;
                                        gameActivity.teamData.hasFCup = true;
                                        gameActivity.teamData.isfCupCreator = false;
                                        // Sized after the player's club is added, so it has one
                                        // slot for each club in the cup.
                                        gameActivity.teamData.fCupClubsIds = new int[item.clubs.size()];
                                        try {
                                            for (int i = 0; i < item.clubs.size(); i++)
                                            {
                                                // The reply's array holds one avatar string per
                                                // club, in the same order as item.clubs with the
                                                // player's club last. If parsing fails, this loop
                                                // stops and the clubs after that point get no avatar
                                                // or ID here.
                                                item.clubs.get(i).setAvatar(G.parseAvatarBitmap(((JSONArray) args[0]).getString(i), gameActivity));
                                                gameActivity.teamData.fCupClubsIds[i] = item.clubs.get(i).getID();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Reaching 8 clubs starts the cup: its status is set to 1
                                        // and four first-round matches are built pairing clubs
                                        // 0-1, 2-3, 4-5 and 6-7.
                                        if (item.clubs.size() == 8)
                                        {
                                            item.setStatus(1);
                                            gameActivity.teamData.fCupMatches = new ArrayList<>(4);
                                            for (int i = 0; i < 4; i++)
                                            {
                                                // Match IDs run on from the reply's third argument:
                                                // if it is 100, the four matches get 100 to 103. All
                                                // four get the reply's second argument as their last
                                                // value.
                                                MatchModel m = new MatchModel((Integer) args[2] + i,
                                                        item.clubs.get(i * 2),
                                                        item.clubs.get(i * 2 + 1),
                                                        (Integer) args[1]);
                                                gameActivity.teamData.fCupMatches.add(m);

                                                // Only matches that involve the player's club join
                                                // the club's own match list; all four go into
                                                // fCupMatches.
                                                if (m.getClub1().getID() == gameActivity.teamData.getFCID() ||
                                                        m.getClub2().getID() == gameActivity.teamData.getFCID())
                                                    gameActivity.teamData.ClubMatches.add(m);
                                            }
                                            // The club's match list is re-sorted by time after the
                                            // new matches are added, then the home tab is
                                            // refreshed.
                                            Collections.sort(gameActivity.teamData.ClubMatches, new G.matchListTimeComparator());
                                            gameActivity.homeTab.updateMatches();
                                        }
                                        // On success the dialog closes and the tab switches to the
                                        // player's cup, now held in teamData.fCup.
                                        joinCupDialog.dismiss();
                                        cupTab.myCupTab.Display();
                                    }
                                });
                            }
                        });
                    }
                });

                // Shown at once, while the club list is still loading.
                joinCupDialog.show();
            }
        };

        /**
         * Reuses recycled rows: a new row is inflated only when convertView is null, and its
         * looked-up views are cached in a ViewHolder stored as the row's tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null)
            {
                // Inflated with a null parent, so the row is not attached here; the ListView
                // attaches the returned view.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fcup_search_item, null);

                viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.cupName);
                viewHolder.dvView = convertView.findViewById(R.id.cupDV);
                viewHolder.priceView = convertView.findViewById(R.id.joinPrice);
                viewHolder.clubsCountView = convertView.findViewById(R.id.cupClubsCount);
                viewHolder.lockIcon = convertView.findViewById(R.id.lockIcon);

                convertView.setTag(viewHolder);
            }
            else
                viewHolder = (ViewHolder) convertView.getTag();

            fCupModel item = getItem(position);

            viewHolder.nameView.setText(item.getCName());
            viewHolder.dvView.setText(getContext().getString(R.string.cupLeagueRange, G.LeagueName(getContext(), item.getMinDV()), G.LeagueName(getContext(), item.getMaxDV())));
            viewHolder.priceView.setText(gameActivity.numberFormat.format(item.getJoinPrice()));
            // The count comes from the cup model's own club count, since the club list is only
            // loaded when a cup is tapped.
            viewHolder.clubsCountView.setText(String.valueOf(item.getClubsCount()));

            viewHolder.lockIcon.setVisibility(item.isLocked() ? View.VISIBLE : View.INVISIBLE);

            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView nameView;
            TextView dvView;
            TextView priceView;
            TextView clubsCountView;
            View lockIcon;
        }
    }

    /**
     * BaseAdapter over the club list it is given; it keeps that list object, so later additions to
     * it show up in the grid.
     */
    class cupClubsAdapter extends BaseAdapter {

        private final ArrayList<ClubModel> clubs;
        private final Context mContext;

        public cupClubsAdapter(Context mContext, ArrayList<ClubModel> clubs)
        {
            this.mContext = mContext;
            this.clubs = clubs;
        }

        @Override
        public int getCount() {
            return clubs.size();
        }

        @Override
        public ClubModel getItem(int position) {
            return clubs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item ID is simply the position.
            return position;
        }

        /**
         * Inflates a new TextView for every call, with no reuse of convertView. The club's ID is
         * stored as the view's tag before gameActivity's shared profile click listener is
         * attached.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ClubModel item = getItem(position);

            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.fcupjoindialog_club_item, null);
            view.setText(item.getCName());
            view.setTag(item.getID());
            view.setOnClickListener(gameActivity.displayProfileOnClickListener);

            return view;
        }
    }
}
