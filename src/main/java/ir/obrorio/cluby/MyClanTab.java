/*
 * Shows the team's clan screen inside the game activity. With no clan it offers search and a
 * create-clan dialog; with a clan it lists the clubs, the clan totals and buttons for settings,
 * contracts, leaving and donating. All work goes through the host activity held in GA: its
 * teamData holds the clan state, and its socket sends requests with emit and takes replies through
 * once listeners. onCreateView must run first, because it sets GA and registers the long-lived
 * socket handlers that keep clan.clubs, the adapter and the header labels in step; onDestroyView
 * removes those handlers again. Each socket handler posts its work with runOnUiThread before it
 * touches views or shared state.
 */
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ClanModel;
import ir.obrorio.cluby.models.ClubModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view is rebuilt from GA.teamData each time onCreateView runs. The view fields below are only
 * assigned on the has-clan path, never on the no-clan screen.
 */
public class MyClanTab extends Fragment {

    /**
     * Join-status label. It is set in onCreateView and rewritten by the settings reply handler
     * once a change is confirmed.
     */
    TextView joinStatusTV;
    /**
     * Clan gem total label. After creation it changes only through updateGems.
     */
    private TextView clanGems;
    /**
     * Member count label. It is rewritten as the size of clan.clubs against a fixed 30 whenever a
     * club joins or leaves.
     */
    private TextView clubsCount;
    /**
     * Adapter over the very list object GA.teamData.Clan.clubs. ArrayAdapter keeps the list it is
     * given, so insert and remove on the adapter also change that list.
     */
    private ClanClubsAdapter adapter;
    /**
     * Host activity, cast from getActivity() in onCreateView. Every other method and listener
     * reads it, onDestroyView included, so none of them may run before onCreateView.
     */
    GameActivity GA;

    /**
     * Renders one row per clan club, showing its name, post title, points, and its donated and
     * received gem counts, all formatted with GA.numberFormat.
     */
    private class ClanClubsAdapter extends ArrayAdapter<ClubModel> {

        /**
         * Post titles indexed by clanPost: 0 member, 1 moderator, 2 leader, in that order.
         */
        private String[] postNames;

        private ClanClubsAdapter(int resource, ArrayList<ClubModel> clubs) {
            super(GA, resource, clubs);
            // Built once per adapter, so getView only does an array lookup. clanPost values are
            // expected within 0 to 2, because they index this array directly.
            postNames = new String[]{
                    getString(R.string.clanPost_Member),
                    getString(R.string.clanPost_Moderator),
                    getString(R.string.clanPost_Leader)
            };
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView passes one in, and inflates a new row only
            // when there is none.
            if (convertView == null)
                convertView = LayoutInflater.from(GA).inflate(R.layout.myclan_clubs_item, parent, false);
            ClubModel club = getItem(position);
            ((TextView) convertView.findViewById(R.id.clubName)).setText(club.getCName());
            TextView post = convertView.findViewById(R.id.clubPost);
            post.setText(postNames[club.clanPost]);
            // Plain members (post 0) show no title. INVISIBLE rather than GONE keeps the column's
            // space, so the points and gem columns stay aligned across rows.
            post.setVisibility(club.clanPost == 0 ? View.INVISIBLE : View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.clubPoints)).setText(GA.numberFormat.format(club.getPoints()));
            ((TextView) convertView.findViewById(R.id.clubDonates)).setText(GA.numberFormat.format(club.clanDonates));
            ((TextView) convertView.findViewById(R.id.clubReceives)).setText(GA.numberFormat.format(club.clanReceives));

            return convertView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every handler that onCreateView registers. Calling off with only the event name
        // drops all listeners for that event, so the old view's labels stop being updated and the
        // next onCreateView starts with none.
        GA.socket.off("leaveClan");
        GA.socket.off("newClanMember");
        GA.socket.off("clanMemberLeft");
        GA.socket.off("clanPostChange");
        GA.socket.off("clanGemsChange");
        GA.socket.off("ClanClubDonated");
        GA.socket.off("clanClubReceived");
    }

    /**
     * Builds the screen used when teamData.hasClan is false. On this path no socket handlers are
     * registered and clanGems, clubsCount, joinStatusTV and adapter stay unset.
     */
    private View noClanView(LayoutInflater inflater, final ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_no_clan_tab, container, false);
        v.findViewById(R.id.searchClans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands control to the parent clan tab, which switches to its search view.
                GA.clanTab.showSearchTab();
            }
        });
        v.findViewById(R.id.createClan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a fresh dialog on each tap. Its views are captured as finals so the
                // submit handler and the reply handler can reach them.
                final Dialog createDialog = new Dialog(GA);
                createDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                createDialog.setContentView(R.layout.dialog_createclan);
                // The window is made full width with a transparent background, so only the
                // layout's own drawing shows around the form.
                createDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                createDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final EditText clanNameInput = createDialog.findViewById(R.id.clanName);
                final View loadingSpinner = createDialog.findViewById(R.id.loadingSpinner);
                ((TextView) createDialog.findViewById(R.id.createPrice)).setText(GA.numberFormat.format(GA.teamData.gameConfig.getInt("createClanCost", 250)));
                createDialog.findViewById(R.id.submitCreate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trims the name and collapses each run of spaces into one, then writes
                        // the result back so the user sees exactly what is sent. For example, "
                        // Red   Lions " becomes "Red Lions", which is 9 characters.
                        clanNameInput.setText(clanNameInput.getText().toString().trim().replaceAll(" +", " "));
                        // The length rule is checked on the normalised text, so padding spaces
                        // cannot help a short name reach 5 characters.
                        if (clanNameInput.getText().toString().length() < 5) {
                            GA.displayToast(0, getString(R.string.clanNameMinCharsError));
                        }
                        else if (!GA.teamData.hasMoney(1, GA.teamData.gameConfig.getInt("createClanCost", 250))) { // Team don't have enough money
                            GA.displayToast(0, getString(R.string.notEnoughBalanceError));
                        } else {
                            // The spinner stays visible until createClanStat arrives. The listener
                            // is registered with once, so it handles a single reply and is then
                            // removed.
                            loadingSpinner.setVisibility(View.VISIBLE);
                            GA.socket.emit("createClan", clanNameInput.getText().toString());
                            GA.socket.once("createClanStat", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {
                                    GA.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingSpinner.setVisibility(View.INVISIBLE);
                                            // Status -2 and -1 are the two name errors and leave
                                            // the dialog open for another try. Any other value
                                            // means the clan exists, and args[1] carries its JSON.
                                            int stat = (int) args[0];
                                            if (stat == -2) {
                                                GA.displayToast(0, getString(R.string.clanNameLangError));
                                            }
                                            else if (stat == -1) {
                                                GA.displayToast(0, getString(R.string.clanNameAlreadyTakenError));
                                            } else {
                                                try {
                                                    JSONObject clan = (JSONObject) args[1];
                                                    GA.teamData.Clan = new ClanModel(clan);
                                                    JSONArray clubs = clan.getJSONArray("clubs");
                                                    // The list is sized from the clubs array, but only
                                                    // entry 0 is read below. It therefore starts with
                                                    // that single club, whose post is then copied into
                                                    // teamData.clanPost.
                                                    GA.teamData.Clan.clubs = new ArrayList<>(clubs.length());
                                                    final JSONObject clubData = clubs.getJSONObject(0);
                                                    ClubModel club = new ClubModel(clubData.getInt("id"), clubData.getString("name"), clubData.getInt("points"));
                                                    club.clanPost = clubData.getInt("clanpost");
                                                    club.clanDonates = clubData.getInt("clandonates");
                                                    club.clanReceives = clubData.getInt("clanreceives");
                                                    GA.teamData.Clan.clubs.add(club);
                                                    GA.teamData.clanPost = club.clanPost;
                                                    GA.teamData.ClanMessages = new ArrayList<>();
                                                    // hasClan and the other teamData fields are set
                                                    // before refresh is called, so the refreshed tab
                                                    // reads the new clan state.
                                                    GA.teamData.hasClan = true;
                                                    GA.clanTab.refresh();
                                                    GA.displayToast(1, getString(R.string.createClanSuccess));
                                                    // The creation price is charged only on this success
                                                    // branch; the two error statuses never reach it.
                                                    GA.Cost(1, GA.teamData.gameConfig.getInt("createClanCost", 250));
                                                    if (createDialog != null && createDialog.isShowing())
                                                        createDialog.dismiss();
                                                } catch (JSONException e) {
                                                    // A malformed reply is only logged. The spinner is
                                                    // already hidden and the dialog stays open.
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                createDialog.show();
            }
        });
        return v;
    }

    /**
     * Reached only from the leader's long-press menu. Moves gems from the clan balance to one
     * club, with the slider capped at the clan's current Gems.
     */
    private void showSendGemsDialog(final ClubModel club) {
        // With a zero balance the slider would have no range, so the dialog is not opened and a
        // toast explains why.
        if (GA.teamData.Clan.Gems == 0) {
            GA.displayToast(0, getString(R.string.clanBalanceZeroError));
            return;
        }

        final Dialog dialog = new Dialog(GA);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sendgems);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView donateCount = dialog.findViewById(R.id.donateCount);
        final SeekBar bar = dialog.findViewById(R.id.donateSeekBar);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                donateCount.setText(GA.numberFormat.format(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The slider runs from 0 up to the clan balance; for example, Gems of 120 allows 0 to 120.
        // Progress is reset to 0 each time the dialog opens.
        bar.setMax(GA.teamData.Clan.Gems);
        bar.setProgress(0);
        dialog.findViewById(R.id.donate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero amount is refused before anything is sent, and the dialog stays open.
                if (bar.getProgress() == 0) {
                    GA.displayToast(0, getString(R.string.sendGemsZeroGemsError));
                    return;
                }
                Button btn = (Button) v;
                btn.setText(R.string.pleaseWait);
                // Relabels and disables the button so that repeated taps cannot emit a second
                // sendGems before the reply arrives.
                v.setEnabled(false);
                // Sends the target club id and the amount. The local clan balance is not touched
                // here; only the clan socket handlers registered in onCreateView change it.
                GA.socket.emit("sendGems", club.getID(), bar.getProgress());
                GA.socket.once("sendGemsStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        GA.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status -1 is the join-time error, and any other status is shown
                                // as success. The dialog closes in both cases.
                                int stat = (int) args[0];
                                if (stat == -1) { // Error: Send Gems joinTime
                                    GA.displayToast(0, getString(R.string.sendGemsJoinTimeError));
                                } else {
                                    GA.displayToast(1, getString(R.string.sendGemsSuccess));
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        });


        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // GA is assigned before the early no-clan return, because onDestroyView reads it on both
        // paths.
        GA = (GameActivity) getActivity();
        // Without a clan, the alternative screen is returned and none of the clan handlers below
        // are registered.
        if (!GA.teamData.hasClan)
            return noClanView(inflater, container);

        final View v = inflater.inflate(R.layout.fragment_my_clan_tab, container, false);

        // Captured once: every handler and dialog below reads and changes this object. They keep
        // using it even if teamData.Clan is later replaced, until the view is rebuilt.
        final ClanModel clan = GA.teamData.Clan;

        ((TextView) v.findViewById(R.id.clanName)).setText(clan.Name);
        ((TextView) v.findViewById(R.id.clanPoints)).setText(GA.numberFormat.format(clan.Points));
        clanGems = v.findViewById(R.id.clanGems);
        clanGems.setText(GA.numberFormat.format(clan.Gems));
        ((TextView) v.findViewById(R.id.clanRank)).setText(getString(R.string.myClanRankPrefix) + GA.numberFormat.format(clan.Rank));
        joinStatusTV = v.findViewById(R.id.joinStatus);
        // An open clan shows its minimum points after a prefix, and a closed clan shows a fixed
        // closed label. The settings reply handler repeats this same choice.
        if (clan.joinStatus)
            joinStatusTV.setText(getString(R.string.myClanMinPointsPrefix) + GA.numberFormat.format(clan.minPoints));
        else
            joinStatusTV.setText(R.string.myClanStatusClosed);

        clubsCount = v.findViewById(R.id.clubsCount);
        clubsCount.setText(GA.numberFormat.format(clan.clubs.size()) + " / " + GA.numberFormat.format(30L));

        ListView clubsLv = v.findViewById(R.id.clubsLV);
        // The adapter shares teamData.Clan.clubs, so list edits made through it show up in
        // clan.clubs.size() for the count label.
        adapter = new ClanClubsAdapter(R.layout.myclan_clubs_item, GA.teamData.Clan.clubs);
        clubsLv.setAdapter(adapter);
        clubsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain tap opens the profile for the tapped club's id.
                GA.displayProfile(adapter.getItem(position).getID());
            }
        });
        // The long-press management menu is wired only if the team's post is 2 (leader) when the
        // view is built. A later post change neither adds nor removes it until onCreateView runs
        // again.
        if (GA.teamData.clanPost == 2) {
            clubsLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    final ClubModel club = adapter.getItem(position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GA);

                    // commands runs parallel to commandsAdapter: entry i is the code for row i, so
                    // the which index from the dialog picks the matching code. For a moderator
                    // other than the team's own club the rows are send gems, promote, demote and
                    // kick, so which 2 gives DEMOTE.
                    final ArrayList<String> commands = new ArrayList<>(4);
                    ArrayAdapter<String> commandsAdapter = new ArrayAdapter<>(GA, R.layout.dialog_select_item);
                    commandsAdapter.add(getString(R.string.command_sendGems));
                    commands.add("SEND_GEMS");
                    // Post 0 can be promoted to moderator. Post 1 can be promoted to leader or
                    // demoted to member. Post 2 gets neither option.
                    if (club.clanPost == 0) {
                        commandsAdapter.add(getString(R.string.command_promoteToModerator));
                        commands.add("PROMOTE");
                    } else if (club.clanPost == 1) {
                        commandsAdapter.add(getString(R.string.command_promoteToLeader));
                        commands.add("PROMOTE");
                        commandsAdapter.add(getString(R.string.command_demoteToMember));
                        commands.add("DEMOTE");

                    }
                    // The club whose id equals getFCID() is never offered a kick row.
                    if (club.getID() != GA.teamData.getFCID()) {
                        commandsAdapter.add(getString(R.string.command_kickOutFromClan));
                        commands.add("KICK");
                    }

                    builder.setAdapter(commandsAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String command = commands.get(which);
                            // Commands are compared with ==, which matches here because both sides
                            // are the same string literals added above. Any new command must reuse
                            // its literal in both places.
                            if (command == "SEND_GEMS") {
                                showSendGemsDialog(club);
                            } else if (club.clanPost == 1 && command == "PROMOTE") {
                                String message = getString(R.string.promoteToLeaderConfirm);
                                new AlertDialog.Builder(GA)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The success toast is shown right after the emit;
                                                // no reply is awaited.
                                                GA.socket.emit("changeClanPost", club.getID(), command);
                                                GA.displayToast(1, getString(R.string.promoteToLeaderSuccess));
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, null)
                                        .show();
                            } else {
                                // Promote without confirmation applies to post-0 clubs only,
                                // because post-1 promotes were taken by the branch above.
                                int successMessageId = 0;
                                if (command == "PROMOTE") {
                                    GA.socket.emit("changeClanPost", club.getID(), command);
                                    successMessageId = R.string.promoteToModeratorSuccess;
                                } else if (command == "DEMOTE") {
                                    GA.socket.emit("changeClanPost", club.getID(), command);
                                    successMessageId = R.string.demoteToMemberSuccess;
                                } else if (command == "KICK") {
                                    GA.socket.emit("kickClanMember", club.getID());
                                    successMessageId = R.string.kickOutFromClanSuccess;
                                } else
                                    return;
                                GA.displayToast(1, getString(successMessageId));
                            }
                        }
                    });
                    builder.show();
                    return true;
                }
            });
        }

        v.findViewById(R.id.settingsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is checked at click time, unlike the long-press menu, so a leader
                // change after the view is built is respected here.
                if (GA.teamData.clanPost != 2)
                    GA.displayToast(0, getString(R.string.clanSettingsAccessError));
                else {
                    final Dialog dialog = new Dialog(GA);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_clan_settings);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    final CheckBox joinCheckBox = dialog.findViewById(R.id.joinCB);
                    final TextView minPointsView = dialog.findViewById(R.id.minPoints);
                    final TextView minPointsLabel = dialog.findViewById(R.id.minPointsLabel);
                    // A closed clan starts with the box unchecked and the minimum fields disabled.
                    // An open clan is prefilled with its current minimum.
                    if (!clan.joinStatus) {
                        joinCheckBox.setChecked(false);
                        minPointsView.setEnabled(false);
                        minPointsLabel.setEnabled(false);
                    } else
                        minPointsView.setText(String.valueOf(clan.minPoints));
                    joinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecking only disables the minimum field; its text is kept and is
                            // still parsed and sent on submit.
                            minPointsView.setEnabled(isChecked);
                            minPointsLabel.setEnabled(isChecked);
                        }
                    });
                    dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
                    dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingSpinner.setVisibility(View.VISIBLE);
                            // An empty field is replaced by 0 so the parse below has digits to
                            // read. For example, submitting a closed clan with an empty field
                            // sends false and 0.
                            if (minPointsView.length() == 0)
                                minPointsView.setText(String.valueOf(0));
                            final boolean joinStatus = joinCheckBox.isChecked();
                            final int minPoints = Integer.valueOf(minPointsView.getText().toString());
                            GA.socket.emit("changeClanSettings", joinStatus, minPoints);
                            // The reply's arguments are never read; its arrival alone triggers the
                            // local update.
                            GA.socket.once("changeClanSettingsStat", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    GA.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog closes first, then the captured clan and
                                            // the join label are updated to match.
                                            dialog.dismiss();
                                            // The local clan settings are updated only when the
                                            // server's reply arrives, with the values sent.
                                            clan.joinStatus = joinStatus;
                                            clan.minPoints = minPoints;
                                            if (clan.joinStatus)
                                                joinStatusTV.setText(getString(R.string.myClanMinPointsPrefix) + GA.numberFormat.format(clan.minPoints));
                                            else
                                                joinStatusTV.setText(R.string.myClanStatusClosed);
                                            GA.displayToast(1, getString(R.string.clanSettingsSaveSuccess));
                                        }
                                    });
                                }
                            });
                        }
                    });
                    dialog.show();
                }
            }
        });
        v.findViewById(R.id.contractsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contracts dialog with an empty argument bundle under an empty tag.
                contractsDialogFragment dialogF = new contractsDialogFragment();
                Bundle bundle = new Bundle();
                dialogF.setArguments(bundle);
                dialogF.show(GA.getSupportFragmentManager(), "");
            }
        });

        // Each registration is preceded by off, so rebuilding the view never stacks a second copy
        // of a handler on the shared socket.
        GA.socket.off("leaveClan");
        GA.socket.on("leaveClan", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GA.displayToast(1, getString(R.string.leaveClanSuccess));
                        // Clears all clan fields in teamData before calling refresh, so the
                        // refreshed tab takes the no-clan path. The gym tab is then told the clan
                        // gym is gone.
                        GA.teamData.hasClan = false;
                        GA.teamData.ClanMessages = new ArrayList<>();
                        GA.teamData.clanPost = 0;
                        GA.teamData.Clan = null;
                        GA.clanTab.refresh();
                        GA.manageTab.gymTab.clanGymRemoved();
                    }
                });
            }
        });
        GA.socket.off("newClanMember");
        GA.socket.on("newClanMember", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject clubData = (JSONObject) args[0];
                        ClubModel club = new ClubModel(clubData);
                        // A joining club always starts as a member. If points is missing from the
                        // JSON, the value from the ClubModel constructor is kept.
                        club.clanPost = 0;
                        try {
                            club.Points = clubData.getInt("points");
                        } catch (JSONException e) {
                        }
                        // Keep the list sorted by points, highest first
                        int i = 0;
                        // Ties go after existing clubs. With points 900, 500, 500, 100, a new 500
                        // stops at i = 3 and lands before the 100. The scan relies on the list
                        // already being in that order.
                        while (i < adapter.getCount() && club.Points <= adapter.getItem(i).Points)
                            i++;
                        // The insert goes through the adapter, so the club also enters clan.clubs,
                        // and the count on the next line already includes it.
                        adapter.insert(club, i);
                        clubsCount.setText(GA.numberFormat.format(clan.clubs.size()) + " / " + GA.numberFormat.format(30L));
                    }
                });
            }
        });
        GA.socket.off("clanMemberLeft");
        GA.socket.on("clanMemberLeft", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (ClubModel club : clan.clubs)
                            if (club.getID() == (int) args[0]) {
                                // Removing through the adapter also edits clan.clubs, the list
                                // this loop iterates. The break right after stops the iterator
                                // from advancing over a modified list, which would throw
                                // ConcurrentModificationException. If no id matches, nothing is
                                // removed.
                                adapter.remove(club);
                                break;
                            }
                        adapter.notifyDataSetChanged();
                        clubsCount.setText(GA.numberFormat.format(clan.clubs.size()) + " / " + GA.numberFormat.format(30L));
                    }
                });
            }
        });
        GA.socket.off("clanPostChange");
        GA.socket.on("clanPostChange", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // args[0] is the club id and args[1] its new post. A new leader pushes the
                        // old one down: with A at 2 and B at 1, the event (B, 2) leaves A at 1 and
                        // B at 2. The demotion test runs before the id match, so the target always
                        // ends on the new post.
                        for (ClubModel club : clan.clubs) {
                            if ((int) args[1] == 2 && club.clanPost == 2)
                                club.clanPost = 1;
                            if (club.getID() == (int) args[0])
                                club.clanPost = (int) args[1];
                        }
                        // The same two steps are applied to the team's own post, so leader-only
                        // actions follow the change.
                        if ((int) args[1] == 2 && GA.teamData.clanPost == 2)
                            GA.teamData.clanPost = 1;
                        if (GA.teamData.getFCID() == (int) args[0])
                            GA.teamData.clanPost = (int) args[1];
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        GA.socket.off("clanGemsChange");
        GA.socket.on("clanGemsChange", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The event carries the full balance, which overwrites the local value
                        // instead of adjusting it.
                        clan.Gems = (int) args[0];
                        updateGems();
                    }
                });
            }
        });
        GA.socket.off("ClanClubDonated");
        GA.socket.on("ClanClubDonated", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (ClubModel club : clan.clubs)
                            if (club.getID() == (int) args[0]) {
                                // The donating club's total and the clan balance rise by the same
                                // amount. The balance still rises even if no listed club matches
                                // the id.
                                club.clanDonates += (int) args[1];
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        clan.Gems += (int) args[1];
                        updateGems();
                    }
                });
            }
        });
        GA.socket.off("clanClubReceived");
        GA.socket.on("clanClubReceived", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                GA.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (ClubModel club : clan.clubs)
                            if (club.getID() == (int) args[0]) {
                                club.clanReceives += (int) args[1];
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        // Only a receipt by the team's own club calls GA.Inc. The clan balance
                        // drops by the amount whichever club received it.
                        if ((int) args[0] == GA.teamData.getFCID())
                            GA.Inc(1, (int) args[1]);
                        clan.Gems -= (int) args[1];
                        updateGems();
                    }
                });
            }
        });

        v.findViewById(R.id.leaveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = getString(R.string.leaveClanConfirm);
                // A leader gets an extra line appended to the confirmation text.
                if (GA.teamData.clanPost == 2)
                    message += "\n" + getString(R.string.leaderLeaveMessageExtra);

                new AlertDialog.Builder(GA)
                        .setMessage(message)
                        .setPositiveButton(R.string.leaveClanSubmit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing changes locally here; the leaveClan handler registered
                                // above resets the state when that event arrives.
                                GA.socket.emit("leaveClan");
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
        v.findViewById(R.id.donateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least 50 gems are required to open the dialog. The slider maximum of Gems
                // minus 50 keeps 50 in hand: 180 gems allows 0 to 130, and the remaining label
                // never drops below 50.
                if (GA.teamData.Gems < 50) {
                    GA.displayToast(0, getString(R.string.donateToClanMinGemsError));
                    return;
                }
                final Dialog dialog = new Dialog(GA);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_clan_donate);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final TextView donateCount = dialog.findViewById(R.id.donateCount);
                final TextView remainingCount = dialog.findViewById(R.id.remainingCount);
                final SeekBar bar = dialog.findViewById(R.id.donateSeekBar);
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        donateCount.setText(GA.numberFormat.format(progress));
                        // The remaining label is computed from the live teamData.Gems, not from a
                        // value captured when the dialog opened.
                        remainingCount.setText(GA.numberFormat.format(GA.teamData.Gems - progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                bar.setMax(GA.teamData.Gems - 50);
                bar.setProgress(0);
                dialog.findViewById(R.id.donate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bar.getProgress() == 0) {
                            GA.displayToast(0, getString(R.string.donateToClanZeroGemsError));
                            return;
                        }
                        Button btn = (Button) v;
                        btn.setText(R.string.pleaseWait);
                        v.setEnabled(false);
                        // The amount is fixed at tap time, so later slider moves cannot change
                        // what is charged or added to the club's total.
                        final int amount = bar.getProgress();
                        GA.socket.emit("donateGems", amount);
                        GA.socket.once("donateGemsStat", new Emitter.Listener() {
                            @Override
                            public void call(final Object... args) {
                                GA.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int stat = (int) args[0];
                                        // The cost is charged only when the server replies 1. The
                                        // amount is the one sent with the request.
                                        if (stat == 1) {
                                            GA.Cost(1, amount);
                                            GA.displayToast(1, getString(R.string.donateToClanSuccess));
                                            dialog.dismiss();
                                            // There is no break here, so every club whose id
                                            // matches getFCID() gets the amount added.
                                            for (ClubModel club : clan.clubs)
                                                if (club.getID() == GA.teamData.getFCID()) {
                                                    club.clanDonates += amount;
                                                    adapter.notifyDataSetChanged();
                                                }
                                        } else {
                                            // Any other status closes the dialog without a charge
                                            // or a toast.
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
        return v;
    }

    public void updateGems() {
        // Skips the update when the fragment is not added or is detached, so a late gem event does
        // not write into a view the fragment no longer shows.
        if (!isAdded() || isDetached()) {
            return;
        }
        // Reads the balance from GA.teamData.Clan rather than from the clan object captured in
        // onCreateView.
        clanGems.setText(GA.numberFormat.format(GA.teamData.Clan.Gems));
    }
}
