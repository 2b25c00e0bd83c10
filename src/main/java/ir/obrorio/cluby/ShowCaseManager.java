/*
 * Runs a one-time, six-step tutorial that highlights screen views in turn with
 * MaterialShowcaseView overlays. Each setter stores a target view and calls check, as does
 * setReady. The tour starts only once ready is true and all six views are set, in any order of
 * calls, and shown blocks a second start. show(step) builds the overlay for one view and calls
 * show(step + 1) when it is dismissed: global chat, quests, next match, transfers, league, manage,
 * stopping when step 6 reaches the default case.
 */
package ir.obrorio.cluby;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ShowCaseManager {
    private Activity activity;
    /**
     * Set before the first step runs, so later setter calls cannot restart the tour.
     */
    private boolean shown=false;
    private boolean ready=false;
    private View globalChatTab;
    private View questsButton;
    private View nextMatch;
    private View transferTab;
    private View leagueTab;
    private View manageTab;

    public ShowCaseManager(Activity a){
        activity=a;
    }

    private void check(){
        if(!ready || shown)
            return;
        // If any view is still null the tour waits; the setter that supplies it calls check again.
        if(globalChatTab==null ||
                questsButton==null ||
                nextMatch==null ||
                transferTab==null ||
                leagueTab==null ||
                manageTab==null
        ){
            return;
        }
        shown=true;
        show(0);
    }

    /**
     * The chain advances only when the user dismisses an overlay; any step past 5 returns without
     * showing anything.
     */
    private void show(final int step){
        final MaterialShowcaseView.Builder builder=new MaterialShowcaseView.Builder(activity);
        View target;
        builder.setDismissText(activity.getString(R.string.tutorial_gotIt));
        switch (step){
            case 0:{
                // Each mask colour has a partly transparent alpha, so the screen stays faintly
                // visible behind the overlay.
                builder.setMaskColour(Color.argb(215,10,120,30));
                builder.setContentText(activity.getString(R.string.tutorialTexts_globalChat));
                target=globalChatTab;
                break;
            }
            case 1:{
                builder.setMaskColour(0xddef8223);
                builder.setContentText(activity.getString(R.string.tutorialTexts_quests));
                target=questsButton;
                break;
            }
            case 2:{
                builder.setMaskColour(0xdd2394ef);
                builder.setContentText(activity.getString(R.string.tutorialTexts_nextMatch));
                target=nextMatch;
                break;
            }
            case 3:{
                builder.setMaskColour(0xdd4caf50);
                builder.setContentText(activity.getString(R.string.tutorialTexts_transfers));
                target=transferTab;
                break;
            }
            case 4:{
                builder.setMaskColour(0xddef8223);
                builder.setContentText(activity.getString(R.string.tutorialTexts_league));
                target=leagueTab;
                break;
            }
            case 5:{
                builder.setMaskColour(0xdd9c27b0);
                builder.setContentText(activity.getString(R.string.tutorialTexts_manage));
                target=manageTab;
                break;
            }
            default:
                return;
        }
        builder.setTarget(target);
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                show(step + 1);
            }
        });
        // Posted on the target view's message queue; the first step waits 500 ms, later steps 200
        // ms after the previous dismissal.
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        },step==0?500l:200l);
    }

    public void setGlobalChatTab(View globalChatTab) {
        this.globalChatTab=globalChatTab;
        check();
    }

    public void setLeagueTab(View leagueTab) {
        this.leagueTab=leagueTab;
        check();
    }

    public void setManageTab(View manageTab) {
        this.manageTab=manageTab;
        check();
    }

    public void setNextMatch(View nextMatch) {
        this.nextMatch=nextMatch;
        check();
    }

    public void setQuestsButton(View questsButton) {
        this.questsButton=questsButton;
        check();
    }

    /**
     * Setting false only blocks a tour that has not started yet; a running chain does not check
     * ready.
     */
    public void setReady(boolean ready) {
        this.ready=ready;
        check();
    }

    public void setTransferTab(View transferTab) {
        this.transferTab=transferTab;
        check();
    }
}
