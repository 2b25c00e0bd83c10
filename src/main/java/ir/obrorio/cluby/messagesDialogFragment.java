/*
 * Shows a titleless dialog whose pager holds three tabs built from MessagesClubyTab,
 * MessagesFriendlyTab and MessagesChatsTab, each with a custom icon and caption. onCreateView
 * builds the pager and tab strip and selects the third tab. onStart then sizes the window and
 * clears its background once the dialog window is ready.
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

public class messagesDialogFragment extends DialogFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The feature request must come before any dialog content is set, so it runs before
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View V = inflater.inflate(R.layout.dialog_messages, container, false);




            final ViewPager pager = V.findViewById(R.id.pager);
            MessagesPagerAdapter adapter = new MessagesPagerAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);

            TabLayout tabs = V.findViewById(R.id.tabs);
            tabs.setupWithViewPager(pager);

            // Gives each tab the icon and caption from getTabView; setupWithViewPager has already
            // made one tab per page.
            for (int index = 0; index < adapter.getCount(); index++) {
                TabLayout.Tab tab = tabs.getTabAt(index);
                tab.setCustomView(adapter.getTabView(index));
            }
        // Opens on the third tab, the one that shows MessagesChatsTab.
        tabs.getTabAt(2).select();

        return V;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the contracts dialog, the transparent background is applied here in onStart,
        // after the window is laid out.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private class MessagesPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Kept in step with icons and the getItem cases; getCount follows the length of titles,
         * giving three pages.
         */
        final String[] titles =
                {
                        getString(R.string.clubyMessagesTabTitle),
                        getString(R.string.friendlyMatchInvitesTabTitle),
                        getString(R.string.chatsTabTitle),
                };

        final int[] icons = {
                R.drawable.ball_1,
                R.drawable.handshake,
                R.drawable.chat,
        };


        public MessagesPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }
        @Override
        public int getCount()
        {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each call returns a fresh fragment; positions past 2 return null, and the pager asks
            // only for indices below getCount.
            switch (position)
            {
                case 0:
                {
                    return new MessagesClubyTab();
                }
                case 1:
                {
                    return new MessagesFriendlyTab();
                }
                case 2:
                {
                    return new MessagesChatsTab();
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
            // Inflated without a parent, since the TabLayout attaches it through setCustomView.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.profiletabs_item, null);
            ImageView tabIcon = tab.findViewById(R.id.tabIcon);
            tabIcon.setImageResource(icons[position]);
            TextView tabCaption = tab.findViewById(R.id.tabCaption);
            tabCaption.setText(titles[position]);
            return tab;
        }
    }

}
