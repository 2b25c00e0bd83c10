/*
 * Shows the friendly-cup screen: it inflates a container and builds both a JoinCupTab and a
 * MyCupTab from this fragment. It then displays MyCupTab if teamData.hasFCup is set, otherwise
 * JoinCupTab.
 */
package ir.obrorio.cluby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FriendlyCupTab extends Fragment{
    /**
     * Holds the inflated root returned as this fragment's view. The onCreateView parameter of the
     * same name is the parent, used only for inflation.
     */
    ViewGroup container;
    JoinCupTab joinCupTab;
    MyCupTab myCupTab;
    GameActivity gameActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = (ViewGroup)inflater.inflate(R.layout.fragment_fcup_tab, container, false);
        gameActivity = ((GameActivity)getActivity());
        joinCupTab = new JoinCupTab(this);
        myCupTab = new MyCupTab(this);
        if(gameActivity.teamData.hasFCup)
            myCupTab.Display();
        else
            joinCupTab.Display();
        return this.container;
    }
}
