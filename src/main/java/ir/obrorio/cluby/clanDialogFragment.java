/*
 * Shows a clan's profile in a dialog, loaded from the server by the "cid" argument. It emits
 * "getClanProfile" and shows a spinner until one "getClanProfileStat" reply arrives. The reply is
 * then parsed into a ClanModel with its club list, the header fields are filled, and the join
 * button is wired or hidden. Finally a one-page ViewPager is built whose only page,
 * clanProfileClubsTab, receives the parsed clan. Joining runs local checks first, then opens a
 * message dialog that emits "sendClanJoinReq" and reports the numeric reply.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.ClanModel;
import ir.obrorio.cluby.models.ClubModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class clanDialogFragment extends DialogFragment {

    private GameActivity gameActivity;
    /**
     * Filled only when the profile reply is parsed; the pager page reads it, which is why the
     * pager is set up after parsing.
     */
    private ClanModel Clan;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before content is added to the dialog, so this runs
        // before the layout is inflated and returned.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View profileView = inflater.inflate(R.layout.dialog_clan_profile, container, false);
        gameActivity = (GameActivity) getActivity();
        final View profileContainer = profileView.findViewById(R.id.profileContainer);
        final View loadingSpinner = profileView.findViewById(R.id.loadingSpinner);
        profileContainer.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.VISIBLE);
        // The caller must supply an int "cid" in the fragment arguments. The content stays hidden
        // behind the spinner until the reply arrives.
        gameActivity.socket.emit("getClanProfile", getArguments().getInt("cid"));
        gameActivity.socket.once("getClanProfileStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the dialog is no longer visible when the reply comes, it is ignored
                        // instead of filling views that are not on screen.
                        if(!isVisible()) return;
                        loadingSpinner.setVisibility(View.GONE);
                        // A JSONException anywhere below abandons the rest. The container is made
                        // visible only at the end, so a malformed reply leaves the dialog with
                        // neither spinner nor content.
                        try {
                            JSONObject clan = ((JSONObject) args[0]);
                            Clan = new ClanModel(clan);
                            JSONArray clubs = clan.getJSONArray("clubs");
                            // Each club entry is rebuilt from its id, name, points and clanpost
                            // fields; the club count shown in the header is this list's size
                            // against a fixed limit of 30.
                            Clan.clubs = new ArrayList<>(clubs.length());
                            for(int i=0 ; i<clubs.length() ; i++) {
                                JSONObject club = clubs.getJSONObject(i);
                                ClubModel newClub = new ClubModel(club.getInt("id"), club.getString("name"), club.getInt("points"));
                                newClub.clanPost = club.getInt("clanpost");
                                Clan.clubs.add(newClub);
                            }
                            ((TextView) profileView.findViewById(R.id.clanName)).setText(Clan.Name);
                            ((TextView) profileView.findViewById(R.id.clanPoints)).setText(gameActivity.numberFormat.format(Clan.Points));
                            ((TextView) profileView.findViewById(R.id.clanRank)).setText(gameActivity.getString(R.string.clanRankPrefix) + gameActivity.numberFormat.format(Clan.Rank));
                            ((TextView) profileView.findViewById(R.id.clubsCount)).setText(gameActivity.numberFormat.format(Clan.clubs.size()) + " / " + gameActivity.numberFormat.format(30L));
                            //JoinStatus
                            if(Clan.joinStatus && (!gameActivity.teamData.hasClan || gameActivity.teamData.Clan.ID != Clan.ID)) {
                                ((TextView) profileView.findViewById(R.id.joinStatus)).setText(gameActivity.getString(R.string.clanMinPointsPrefix) + gameActivity.numberFormat.format(Clan.minPoints));
                                // The button is wired when the clan is open to joining and is not
                                // the user's own clan. A user in a different clan still gets an
                                // active button, which the first check in the handler then
                                // refuses.
                                profileView.findViewById(R.id.joinBtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Checks run in order and the first failure shows its
                                        // toast and stops. For example, a clan with 30 clubs
                                        // reports "full" even when the user has enough points.
                                        if(gameActivity.teamData.hasClan) {  //Already Joined to some Clan
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.youAreJoinedInAnotherClanError));
                                            return;
                                        }
                                        if(Clan.clubs.size() >= 30) { //Clan is full.
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.clanIsFullError));
                                            return;
                                        }
                                        if(gameActivity.teamData.Points < Clan.minPoints) {
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.clanJoinNotEnoughPointsError));
                                            return;
                                        }
                                        final Dialog dialog = new Dialog(gameActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_joinclan);
                                        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {   //Submit Button is clicked
                                                // The optional message is trimmed and its space runs
                                                // collapsed; an empty message is still sent.
                                                String clubMessage = ((EditText) dialog.findViewById(R.id.messageET)).getText().toString().trim().replaceAll(" +", " ");
                                                dialog.findViewById(R.id.loadingSpinner).setVisibility(View.VISIBLE);
                                                gameActivity.socket.emit("sendClanJoinReq", Clan.ID, clubMessage);
                                                gameActivity.socket.once("sendClanJoinReqStat", new Emitter.Listener() {
                                                    @Override
                                                    public void call(final Object... args) {
                                                        gameActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                dialog.dismiss();
                                                                // The reply's first argument is an Integer: 1 means
                                                                // the request was sent, and any other value is
                                                                // reported as a request already sent.
                                                                if(((Integer) args[0]) == 1) gameActivity.displayToast(1, gameActivity.getString(R.string.clanJoinReqSent));
                                                                else gameActivity.displayToast(0, gameActivity.getString(R.string.clanJoinReqAlreadySent));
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
                                ((TextView) profileView.findViewById(R.id.joinStatus)).setText(R.string.clanStatusClosed);
                                profileView.findViewById(R.id.joinBtn).setVisibility(View.GONE);
                            }
                            //Set Adapter for ViewPager
                            final ViewPager pager = profileView.findViewById(R.id.pPager);
                            // Pages live inside this dialog fragment, so the child fragment
                            // manager owns them.
                            ProfilePagerAdapter adapter = new ProfilePagerAdapter(getChildFragmentManager());
                            pager.setAdapter(adapter);
                            TabLayout tabLayout = profileView.findViewById(R.id.profile_tabs);
                            tabLayout.setupWithViewPager(pager);
                            // setupWithViewPager creates the tabs from the adapter's titles, so
                            // custom icon-and-caption views can only be set after it runs.
                            for(int i=0 ; i<adapter.getCount() ; i++) tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
                            tabLayout.getTabAt(0).select();
                            profileContainer.setVisibility(View.VISIBLE);
                        } catch(JSONException ignored) {}
                    }
                });
            }
        });
        return profileView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts, stretching its window to full width with height
        // wrapping the content.
        this.getDialog().getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
    }
    private class ProfilePagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel arrays indexed by page position; their length sets the page count. The
         * initializer reads gameActivity, so the adapter must be built after onCreateView has set
         * it.
         */
        String[] tabTitles = new String[] {gameActivity.getString(R.string.clanClubsTabTitle)};
        int[] tabIcons = new int[] {R.drawable.list};
        public ProfilePagerAdapter(FragmentManager fm) {super(fm);}

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only page 0 exists; any other position yields no fragment.
            if(position != 0) return null;
            clanProfileClubsTab profileClubsTab = new clanProfileClubsTab();
            // The page is handed the already-parsed clan; it reads Clan.clubs when its own view is
            // created.
            profileClubsTab.setClan(Clan);
            return profileClubsTab;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
        public View getTabView(int position) {
            View v = LayoutInflater.from(gameActivity).inflate(R.layout.profiletabs_item, null);
            ((ImageView) v.findViewById(R.id.tabIcon)).setImageResource(tabIcons[position]);
            ((TextView) v.findViewById(R.id.tabCaption)).setText(tabTitles[position]);
            return v;
        }
    }
}
