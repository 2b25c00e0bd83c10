/*
 * Opens the phone-number dialog on click and, once a number is set, shows it and swaps the phone
 * button for the next button.
 */
package ir.obrorio.cluby;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class HomeTabPhoneClick implements View.OnClickListener {
    private final TextView mobileText;
    private final Button phoneButton;
    private final Button nextButton;
    private final HomeTab homeTab;

    HomeTabPhoneClick(HomeTab homeTab, TextView mobileText, Button phoneButton, Button nextButton) {
        this.homeTab = homeTab;
        this.mobileText = mobileText;
        this.phoneButton = phoneButton;
        this.nextButton = nextButton;
    }

    @Override
    public void onClick(View v) {
        homeTab.showSetPhoneDialog(new HomeTab.onPhoneSetListener() {
            @Override
            public void onSet() {
                // The number is read back from teamData, so onSet assumes the dialog has already
                // stored it there.
                mobileText.setText(homeTab.gameActivity.teamData.mobile);
                phoneButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        });
    }
}
