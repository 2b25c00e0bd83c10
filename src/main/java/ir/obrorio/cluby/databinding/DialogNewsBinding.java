/*
 * Binds a layout with a ScrollView root to four TextViews and one plain View found under it by id.
 * The inflate methods inflate the layout and delegate to bind, which tries content, sDate,
 * seenCount, title and titleIcon in that order and throws a NullPointerException naming the first
 * missing id. The private constructor is reached only when all five lookups succeed, so no field
 * of a built binding is null.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogNewsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView sDate;

    @NonNull
    public final TextView seenCount;

    @NonNull
    public final TextView title;

    /**
     * A plain View, so a view of any type under R.id.titleIcon satisfies bind.
     */
    @NonNull
    public final View titleIcon;

    private DialogNewsBinding(@NonNull ScrollView rootView, @NonNull TextView content,
            @NonNull TextView sDate, @NonNull TextView seenCount, @NonNull TextView title,
            @NonNull View titleIcon) {
        this.rootView = rootView;
        this.content = content;
        this.sDate = sDate;
        this.seenCount = seenCount;
        this.title = title;
        this.titleIcon = titleIcon;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but attaches by hand, so attachToParent true
        // adds the ScrollView root to parent before binding.
        View root = inflater.inflate(R.layout.dialog_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order sets the reported id: with R.id.sDate and R.id.title both absent, id is
            // R.id.sDate at the break.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.sDate;
            TextView sDate = ViewBindings.findChildViewById(rootView, id);
            if (sDate == null) {
                break missingId;
            }

            id = R.id.seenCount;
            TextView seenCount = ViewBindings.findChildViewById(rootView, id);
            if (seenCount == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            View titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            // The cast to ScrollView comes last, after all lookups; a root of another type fails
            // here with ClassCastException.
            return new DialogNewsBinding((ScrollView) rootView, content, sDate, seenCount, title,
                    titleIcon);
        }
        // getResourceName maps the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
