/*
 * A dialog with a ViewPager of five tabs. Tab 0 is top fan clubs, tab 1 is top clubs, and tabs 2–4
 * are TopLeagueTab pages. getItem turns positions 2, 3 and 4 into league indexes 2, 1 and 0. The
 * dialog opens on the last tab. onStart widens the window and makes its background transparent.
 */
package ir.obrorio.cluby;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TopLeaguesDialogFragment extends DialogFragment {

    private GameActivity gameActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Remove title bar
        this.getDialog().getWindow()
                .requestFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.dialog_top_leagues, container, false);

        gameActivity = (GameActivity) getActivity();

        ViewPager pager = rootView.findViewById(R.id.tPager);
        // Keeps up to three pages on each side alive. Starting on tab 4, pages 1–3 are also
        // created, and tab 0 is built only when the user moves within range.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new TopLeaguesAdapter(this.getChildFragmentManager()));

        TabLayout tabLayout = rootView.findViewById(R.id.topLeagues_tabs);
        tabLayout.setupWithViewPager(pager);
        // Index 4 is valid only while tabTitles holds five entries.
        tabLayout.getTabAt(4).select();

        return rootView;
    }

    @Override
    public void onStart() {
        // Runs after the dialog window exists. The width fills the screen, the height wraps the
        // content, and a transparent background lets the layout's own background show.
        super.onStart();

        //Set Dialog size
        this.getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        //Remove default background
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
    }

    private class TopLeaguesAdapter extends FragmentPagerAdapter {

        /**
         * The order must match the positions used in getItem, because getCount and getPageTitle
         * both read this array.
         */
        String[] tabTitles = {
                gameActivity.getString(R.string.mostPopularClubsTabTitle),
                gameActivity.getString(R.string.topClubsTabTitle),
                gameActivity.getString(R.string.dv1Gp2TabTitle),
                gameActivity.getString(R.string.dv1Gp1TabTitle),
                gameActivity.getString(R.string.clubyPremierLeagueTitle)
        };
        public int getCount() {
            return tabTitles.length;
        }

        public TopLeaguesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0)//Top Fan Clubs
                return new TopFanClubsTab();
            if (position == 1)//Top Clubs
                return new TopClubsTab();
            Fragment hlfragment = new TopLeagueTab();
            Bundle data = new Bundle();
            // Maps position 2 to index 2, 3 to 1, and 4 to 0. The last tab, which is selected
            // first, therefore shows league index 0.
            data.putInt("index", 4 - position);
            hlfragment.setArguments(data);
            return hlfragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
