/*
 * Fragment holding a two-page pager of management screens, formation at position 0 and gym at 1. A
 * tab strip above it uses custom icon-and-caption tab views. Both child fragments are created once
 * as fields and handed out by the adapter whenever it asks, and the gym page is selected when the
 * view is built.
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

public class ManageTab extends Fragment {
    private GameActivity gameActivity;

    GymTab gymTab = new GymTab();
    FormationTab formationTab = new FormationTab();

    public ManageTab() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the adapter is built, since the adapter's constructor reads its titles
        // through it.
        gameActivity = (GameActivity) getActivity();
        View result = inflater.inflate(R.layout.fragment_manage_tab, container, false);

        //initializing pager
        ViewPager pager = result.findViewById(R.id.ltPager);
        PagerAdapter pageAdapter = new PagerAdapter(getChildFragmentManager());
        pager.setAdapter(pageAdapter);

        //initializing tabs
        TabLayout tabLayout = result.findViewById(R.id.manage_tabs);
        tabLayout.setupWithViewPager(pager);
        // setupWithViewPager creates one tab per page, so each index here has a tab to take its
        // custom view.
        for(int i = 0; i < pageAdapter.getCount(); i++){
            tabLayout.getTabAt(i).setCustomView(pageAdapter.getTabView(i));
        }
        // Opens on the gym page rather than the first.
        tabLayout.getTabAt(1).select();

        return result;
    }

    /**
     * titles and icons are parallel arrays indexed by page position. getCount follows titles, so
     * both must keep the same length.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        String[] titles;
        int[] icons;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            titles = new String[] {
                    gameActivity.getString(R.string.formationTabTitle),
                    gameActivity.getString(R.string.gymTabTitle)
            };
            icons = new int[] { R.drawable.strategy, R.drawable.gym };
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same field instances each time. Positions past 1 give null, but getCount
            // keeps them from being requested.
            switch (position){
                case 0:
                    return formationTab;
                case 1:
                    return gymTab;
                default:
                    return null;
            }
        }

        /**
         * Does not call the base method, so pages that leave the pager are not detached and keep
         * their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public View getTabView(int position) {
            View v = LayoutInflater.from(ManageTab.this.getContext()).inflate(R.layout.childtabs_item, null);
            ((ImageView) v.findViewById(R.id.tabIcon)).setImageResource(icons[position]);
            ((TextView) v.findViewById(R.id.tabCaption)).setText(titles[position]);
            return v;
        }
    }
}
