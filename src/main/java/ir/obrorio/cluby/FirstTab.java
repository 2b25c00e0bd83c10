/*
 * Hosts four child pages, prediction, wall, global chat and home, in a ViewPager with custom
 * icon-and-caption tabs, and opens on home. The home fragment is owned by GameActivity, while the
 * other three are created once per adapter. The global chat tab's view is handed to the activity's
 * showCase, and any failure there is ignored.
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

public class FirstTab extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_tab, container, false);
        ViewPager viewPager = view.findViewById(R.id.ltPager);
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive whichever page is shown.
        viewPager.setOffscreenPageLimit(3);
        TabLayout tabLayout = view.findViewById(R.id.league_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are applied after setupWithViewPager, which creates the tabs from the
        // adapter titles.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        // Any exception while registering the chat tab view is swallowed, so the page still opens.
        try {
            ((GameActivity) getActivity()).showCase.setGlobalChatTab(tabLayout.getTabAt(2).view);
        } catch (Exception ex) {
        }
        // Starts on the home page, the last of the four.
        tabLayout.getTabAt(3).select();
        return view;
    }

    //----------------------Pager Adapter----------------------//
    private class PagerAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{getString(R.string.prediction), getString(R.string.wallTabTitle),
                getString(R.string.globalChatTabTitle), getString(R.string.homeTabTitle)};
        int[] icons = new int[]{R.drawable.prediction, R.drawable.paper, R.drawable.chat, R.drawable.arena};
        /**
         * These three fragments are made once per adapter and returned on every getItem call for
         * their positions.
         */
        BetTab betTab = new BetTab();
        WallTab wallTab = new WallTab();
        GlobalChatTab globalChatTab = new GlobalChatTab();
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0: return betTab;
                case 1: return wallTab;
                case 2: return globalChatTab;
                // The home page is the activity's own instance, so its state is shared with the
                // activity.
                case 3: return ((GameActivity)getActivity()).homeTab;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public View getTabView(int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.childtabs_item, null);
            ((ImageView)view.findViewById(R.id.tabIcon)).setImageResource(icons[position]);
            ((TextView)view.findViewById(R.id.tabCaption)).setText(titles[position]);
            return view;
        }
    }
}
