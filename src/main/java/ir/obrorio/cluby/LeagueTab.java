/*
 * Hosts four league sub-pages in a ViewPager with a TabLayout strip, and draws each tab with a
 * custom icon-and-caption view. PagerAdapter owns one instance of each child fragment. It keeps
 * tabTitles, tabIcons and the getItem switch in the same position order, so index 3 is the table
 * page, which is selected on open.
 */
package ir.obrorio.cluby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class LeagueTab extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_tab, container, false);
        ViewPager viewPager = view.findViewById(R.id.ltPager);
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps all of them attached whichever one is showing, so
        // switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = view.findViewById(R.id.league_tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Custom views are set after setupWithViewPager, because that call creates the tabs from
        // the adapter; before it there are no tabs to attach to.
        for (int i = 0; i < pagerAdapter.getCount(); i++)
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        tabLayout.getTabAt(3).select();

        return view;
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Each fragment is created once with the adapter, so getItem hands back the same instances
         * on every call.
         */
        LeagueTable tableFragment = new LeagueTable();
        LeagueChatTab chatFragment = new LeagueChatTab();
        LeagueMatchesTab matchesFragment = new LeagueMatchesTab();
        MrGoalTab mrGoalFragment = new MrGoalTab();

        /**
         * getString needs the outer fragment to be attached, which holds because the adapter is
         * built inside onCreateView.
         */
        String  tabTitles[] = new String[]{
                getString(R.string.leagueTabs_mrGoal),
                getString(R.string.leagueTabs_matches),
                getString(R.string.chat),
                getString(R.string.leagueTabs_table)};

        int  tabIcons[] = {R.drawable.ball_1, R.drawable.pass, R.drawable.chat, R.drawable.league};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0 :
                    return mrGoalFragment;
                case 1 :
                    return matchesFragment;
                case 2 :
                    return chatFragment;
                case 3 :
                    return tableFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public View getTabView(int position) {
            // Inflated without a parent because TabLayout, not this method, attaches the view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.childtabs_item, null);
            ((ImageView)view.findViewById(R.id.tabIcon)).setImageResource(tabIcons[position]);
            ((TextView)view.findViewById(R.id.tabCaption)).setText(tabTitles[position]);

            return view;
        }
    }
}
