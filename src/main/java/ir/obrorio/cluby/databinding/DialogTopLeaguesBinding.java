/*
 * Binds the dialog_top_leagues layout: a root LinearLayout holding a MyViewPager and a TabLayout,
 * reached through tPager and topLeaguesTabs. inflate builds the layout and passes its root to
 * bind. bind looks up the pager first and the tabs second, stopping at the first id it cannot
 * find.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.obrorio.cluby.MyViewPager;
import ir.obrorio.cluby.R;

public final class DialogTopLeaguesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyViewPager tPager;

    @NonNull
    public final TabLayout topLeaguesTabs;

    private DialogTopLeaguesBinding(@NonNull LinearLayout rootView, @NonNull MyViewPager tPager,
            @NonNull TabLayout topLeaguesTabs) {
        this.rootView = rootView;
        this.tPager = tPager;
        this.topLeaguesTabs = topLeaguesTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTopLeaguesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_top_leagues, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopLeaguesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // If tPager is missing, the tabs are never looked up and the error names tPager. A binding
        // is made only when both views exist.
        missingId: {
            id = R.id.tPager;
            MyViewPager tPager = ViewBindings.findChildViewById(rootView, id);
            if (tPager == null) {
                break missingId;
            }

            id = R.id.topLeagues_tabs;
            TabLayout topLeaguesTabs = ViewBindings.findChildViewById(rootView, id);
            if (topLeaguesTabs == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other type fails here
            // with ClassCastException.
            return new DialogTopLeaguesBinding((LinearLayout) rootView, tPager, topLeaguesTabs);
        }
        // getResourceName turns the last assigned id into its full package:type/entry name so the
        // message shows which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
