/*
 * Stand-in for MaterialShowcaseView's IShowcaseListener, which no registry serves: told when a
 * showcase is shown and when it is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
