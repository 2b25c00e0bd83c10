/*
 * Hosts three child tabs in a ViewPager: sell player, buy player and buy coach. The three child
 * fragments are created once in the constructor and returned by getItem. Each tab gets a custom
 * view whose icon and caption come from parallel arrays indexed by position. The pager opens on
 * the buy coach tab.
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

public class TransfersTab extends Fragment {

    BuyPlayerTab buyPlayerTab;
    SellPlayerTab sellPlayerTab;
    BuyCoachTab buyCoachTab;

    /**
     * Building the children here lets getItem hand back the same instances every time instead of
     * making new ones.
     */
    public TransfersTab(){
        buyCoachTab = new BuyCoachTab();
        buyPlayerTab = new BuyPlayerTab();
        sellPlayerTab = new SellPlayerTab();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transfers_tab, container, false);

        ViewPager pager = view.findViewById(R.id.tfPager);
        PagerAdapter adapter;
        pager.setAdapter(adapter = new PagerAdapter(this.getChildFragmentManager()));
        // With three pages, a limit of 2 keeps all of them alive from any selected tab.
        pager.setOffscreenPageLimit(2);
        TabLayout tabLayout = view.findViewById(R.id.transfersTabLayout);
        tabLayout.setupWithViewPager(pager);
        // setupWithViewPager creates the tabs, so their custom views can only be set after it
        // runs.
        for (int i = 0; i < adapter.getCount(); i++) {
            //Create view for each tab
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        tabLayout.getTabAt(2).select();//Select buy coach tab

        return view;
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        /**
         * tabTitles and tabIcons are read by the same position, so their lengths and order must
         * match.
         */
        String[] tabTitles = {
                getString(R.string.sellPlayerTabTitle),
                getString(R.string.buyPlayerTabTitle),
                getString(R.string.buyCoachTabTitle),
        };
        int[] tabIcons = {R.drawable.money, R.drawable.plus_2, R.drawable.administrator};

        public int getCount() {
            return tabTitles.length;
        }

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return sellPlayerTab;
                case 1:
                    return buyPlayerTab;
                case 2:
                    return buyCoachTab;
            }
            // Only reached for positions outside 0–2, which getCount's value of 3 rules out.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public View getTabView(int position) {
            // The view is inflated without a parent. The TabLayout attaches it when it is set as
            // the tab's custom view.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.childtabs_item, null);
            ((ImageView) tab.findViewById(R.id.tabIcon)).setImageResource(tabIcons[position]);
            ((TextView) tab.findViewById(R.id.tabCaption)).setText(tabTitles[position]);
            return tab;
        }
    }
}
