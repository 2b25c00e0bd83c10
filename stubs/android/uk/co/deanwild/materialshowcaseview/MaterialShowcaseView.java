/*
 * Stand-in for MaterialShowcaseView, which no registry serves. A small working replacement: a
 * layer over the activity's content, filled with the mask colour, with the content text beside the
 * target view (below it if there is room, else above) and the dismiss text on a button. Clicking
 * the button removes the layer and tells the listener.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private LinearLayout box;
    private TextView contentTextView;
    private Button dismissButton;
    private View target;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Context context) {
        super(context);
        // Touches on the mask do not reach the views under it.
        setClickable(true);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);

        contentTextView = new TextView(context);
        contentTextView.setTextColor(Color.WHITE);
        box.addView(contentTextView);

        dismissButton = new Button(context);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        box.addView(dismissButton);

        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Puts the text box below the target when it fits there, otherwise above it.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target == null)
            return;
        int[] selfLocation = new int[2];
        int[] targetLocation = new int[2];
        getLocationInWindow(selfLocation);
        target.getLocationInWindow(targetLocation);
        int targetTop = targetLocation[1] - selfLocation[1];
        int targetBottom = targetTop + target.getHeight();
        int boxHeight = box.getMeasuredHeight();
        int boxTop;
        if (targetBottom + boxHeight <= getHeight())
            boxTop = targetBottom;
        else
            boxTop = Math.max(0, targetTop - boxHeight);
        box.layout(box.getLeft(), boxTop, box.getRight(), boxTop + boxHeight);
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
            parent.removeView(this);
        if (listener != null)
            listener.onShowcaseDismissed(this);
    }

    public static class Builder {
        private Activity activity;
        private MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setDismissText(CharSequence dismissText) {
            showcaseView.dismissButton.setText(dismissText);
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.setBackgroundColor(maskColour);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            showcaseView.contentTextView.setText(contentText);
            return this;
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        /**
         * Adds the showcase over the activity's content frame, then tells the listener it is shown.
         */
        public MaterialShowcaseView show() {
            ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(showcaseView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (showcaseView.listener != null)
                showcaseView.listener.onShowcaseDisplayed(showcaseView);
            return showcaseView;
        }
    }
}
