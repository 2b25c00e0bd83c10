/*
 * Binds the web-app screen's layout, exposing a retry button, a splash frame layout, a status text
 * view and a WebView. The inflate overloads produce the view tree and pass it to bind. Bind
 * searches for the four ids in order and constructs the binding only when all are present. The
 * first absent id makes bind throw a NullPointerException that carries that id's resource name.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class ActivityWebAppBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button retryBtn;

    @NonNull
    public final FrameLayout splash;

    @NonNull
    public final TextView status;

    @NonNull
    public final WebView webView;

    @NonNull
    public static ActivityWebAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so the returned view is always this layout's root;
        // the separate addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind constructs instances, so all four public fields are non-null.
     */
    private ActivityWebAppBinding(@NonNull RelativeLayout rootView, @NonNull Button retryBtn,
            @NonNull FrameLayout splash, @NonNull TextView status, @NonNull WebView webView) {
        this.rootView = rootView;
        this.retryBtn = retryBtn;
        this.splash = splash;
        this.status = status;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebAppBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The sequence retryBtn, splash, status, webView fixes which id is reported when
            // several are absent: the earliest one wins.
            id = R.id.retryBtn;
            Button retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.splash;
            FrameLayout splash = ViewBindings.findChildViewById(rootView, id);
            if (splash == null) {
                break missingId;
            }

            // R.id.status is the same id used by the loading layout's binding; each bind searches
            // only beneath its own root, so the two screens do not collide.
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed, matching the getRoot
            // return type.
            return new ActivityWebAppBinding((RelativeLayout) rootView, retryBtn, splash, status,
                    webView);
        }
        // Arrives here only via a break, with id naming the failed lookup; the resulting exception
        // stops construction entirely.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
