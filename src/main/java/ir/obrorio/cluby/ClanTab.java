/*
 * Hosts three child pages, clan chat, my clan and clan search, in a ViewPager whose tabs use
 * custom icon-and-caption views, and opens on the middle page. refresh rebuilds the pager and tabs
 * on the existing view, and showSearchTab jumps to the search page. The MyClanTab instance is kept
 * by this fragment and returned by every adapter, while chat and search fragments are created anew
 * on each getItem call.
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

public class ClanTab extends Fragment {
    private TabLayout tabLayout;
    /**
     * One instance for this fragment's lifetime, handed out for page 1 by every adapter, including
     * those made in refresh.
     */
    MyClanTab myClanTab = new MyClanTab();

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
        // A limit of 2 keeps all three pages alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = view.findViewById(R.id.league_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager, which builds the tabs from the adapter's
        // titles.
        for (int i = 0; i < pagerAdapter.getCount(); i++)
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        // Opens on the my-clan page, index 1.
        tabLayout.getTabAt(1).select();
        return view;
    }

    /**
     * Needs the fragment's view to exist, since getView is dereferenced. Replaces the adapter and
     * tab views with the same steps as onCreateView and resets the selection to index 1.
     */
    public void refresh() {
        ViewPager viewPager = getView().findViewById(R.id.ltPager);
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout = getView().findViewById(R.id.league_tabs);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++)
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        tabLayout.getTabAt(1).select();
    }

    /**
     * Selects the search page, index 2. If the tabs do not exist yet, the exception is caught and
     * nothing happens.
     */
    public void showSearchTab(){
        try{
            tabLayout.getTabAt(2).select();
        }catch (Exception ex){
            return;
        }
    }

    //----------------------Pager Adapter----------------------//
    private class PagerAdapter extends FragmentPagerAdapter {
        /**
         * The order here, in icons and in getItem must match; the length of titles sets the page
         * count.
         */
        String[] titles = new String[]{getString(R.string.chat), getString(R.string.myClanTabTitle), getString(R.string.searchClansTabTitle)};
        int[] icons = new int[]{R.drawable.chat, R.drawable.shield, R.drawable.search1};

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
                case 0:
                    return new ClanChatTab();
                case 1:return myClanTab;
                case 2:return new SearchClansTab();
            }
            // Not reached, because getCount limits positions to 0..2.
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
