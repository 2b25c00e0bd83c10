/*
 * Shows the clan's current gym and camp contracts in a header with remaining time, above a
 * two-page pager with the gym and camp rental tabs. onCreateView binds the header views, fills
 * them through refreshHeader and builds the pager. Each tab receives this dialog so that a
 * successful rental can call refreshHeader again. The header reads the same GA.teamData.Clan
 * object the tabs modify, so no data is passed back from them.
 */
package ir.obrorio.cluby;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.models.ClanModel;

public class contractsDialogFragment extends DialogFragment
{
    private TextView gymLabel;
    private TextView campLabel;
    private TextView gymRemaining;
    private TextView campRemaining;
    private View gymRemainingBox;
    private View campRemainingBox;
    /**
     * Same object as GA.teamData.Clan, assigned in onCreateView; refreshHeader reads it directly,
     * so tab changes show up on the next refresh.
     */
    private ClanModel clan;
    private GameActivity GA;

    public contractsDialogFragment()
    {
    }

    /**
     * Requires onCreateView to have run, since it uses the bound views and clan. Labels are
     * written only while a contract exists. Without one, the box is hidden with INVISIBLE, which
     * keeps its space in the layout.
     */
    void refreshHeader()
    {
        //== REFRESH HEADER =========================
        if (clan.hasGym())
        {
            gymLabel.setText(getString(R.string.gymName, clan.gymLevel+1));
            // Right after a successful rental, a tab sets this remaining time to 1209599.
            gymRemaining.setText(G.RemainingTime(getContext(), clan.gymExpireRemaining));
        }
        gymRemainingBox.setVisibility(clan.hasGym() ? View.VISIBLE : View.INVISIBLE);
        if (clan.hasCamp())
        {
            campLabel.setText(getString(R.string.campNamePrefix)+GA.numberFormat.format(clan.campLevel+1));
            campRemaining.setText(G.RemainingTime(getContext(), clan.campExpireRemaining));
        }
        campRemainingBox.setVisibility(clan.hasCamp() ? View.VISIBLE : View.INVISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // requestFeature has to be called before the dialog content is added, so it runs ahead of
        // the layout work.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View V = inflater.inflate(R.layout.dialog_clan_contracts, container, false);

        GA=(GameActivity)getActivity();
        clan=GA.teamData.Clan;

        gymLabel=V.findViewById(R.id.gymLabel);
        campLabel=V.findViewById(R.id.campLabel);

        gymRemaining=V.findViewById(R.id.gymRemaining);
        campRemaining=V.findViewById(R.id.campRemaining);

        gymRemainingBox=V.findViewById(R.id.gymRemainingBox);
        campRemainingBox=V.findViewById(R.id.campRemainingBox);

        // Runs before the pager is built, so the header is filled even before either tab loads.
        refreshHeader();
        final ViewPager pager = V.findViewById(R.id.pPager);
        ProfilePagerAdapter adapter = new ProfilePagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);

        TabLayout tabs = V.findViewById(R.id.profile_tabs);
        tabs.setupWithViewPager(pager);

        // Replaces each tab's default look with getTabView's icon and caption; setupWithViewPager
        // has already created one tab per page, so getTabAt finds each index.
        for (int index = 0; index < adapter.getCount(); index++) {
            TabLayout.Tab tab = tabs.getTabAt(index);
            tab.setCustomView(adapter.getTabView(index));
        }
        // Opens on the camp tab, index 1, rather than the gym tab.
        tabs.getTabAt(1).select();


        return V;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window once the dialog exists: full width, with height following the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private class ProfilePagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Indexed in step with icons and the getItem cases, and getCount follows its length.
         * getString works here because the adapter is created inside onCreateView, while the
         * fragment is attached.
         */
        final String[] titles =
                {
                        getString(R.string.clanContractGymTitle),
                        getString(R.string.clanContractCampTitle),
                };

        final int[] icons = {
                R.drawable.gym,
                R.drawable.camp,
        };


        public ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each new tab gets this dialog so it can refresh the header after a rental. Positions
            // past 1 return null; the pager asks only for indices below getCount, which is 2.
            switch (position)
            {
                case 0:
                {
                    contractGymsTab dF = new contractGymsTab();
                    dF.setDialog(contractsDialogFragment.this);
                    return dF;
                }
                case 1:
                {
                    contractCampsTab dF = new contractCampsTab();
                    dF.setDialog(contractsDialogFragment.this);
                    return dF;
                }
            }
            return null;
        }
        @Override
        public CharSequence getPageTitle(int page) {
            return titles[page];
        }

        public View getTabView(int position)
        {
            // Inflated without a parent; setCustomView attaches it to the tab.
            View tab = LayoutInflater.from(GA).inflate(R.layout.profiletabs_item, null);
            ImageView tabIcon = tab.findViewById(R.id.tabIcon);
            tabIcon.setImageResource(icons[position]);
            TextView tabCaption = tab.findViewById(R.id.tabCaption);
            tabCaption.setText(titles[position]);
            return tab;
        }
    }

}
