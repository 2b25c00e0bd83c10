package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

/**
 * This is the binding class of the {@code league_chat_message_item.xml} layout file.
 */
public final class LeagueChatMessageItemBinding implements ViewBinding {

    /** The root view of this layout */
    @NonNull
    private final LinearLayout rootView;
    /** The {@link CircleImageView} with <code>clubAvatar</code> id from the {@code league_chat_message_item.xml} layout file */
    @NonNull
    public final CircleImageView clubAvatar;
    /** The {@link TextView} with <code>clubName</code> id from the {@code league_chat_message_item.xml} layout file */
    @NonNull
    public final TextView clubName;
    /** The {@link TextView} with <code>content</code> id from the {@code league_chat_message_item.xml} layout file */
    @NonNull
    public final TextView content;
    /** The {@link TextView} with <code>sDate</code> id from the {@code league_chat_message_item.xml} layout file */
    @NonNull
    public final TextView sDate;

    /**
     * Inflate the layout of this binding class. This is the same as <code>inflate(inflater, null, <b>false</b>)</code>.
     * @param inflater The inflater of the layout.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static LeagueChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false, so the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout of this binding class.
     * @param inflater The inflater of the layout.
     * @param parent If <b><i>'</i>attachToParent<i>'</i></b> <b>true</b> then the parent {@link ViewGroup} to attach the root view.
     * @param attachToParent If <b>true</b> then the layout will add to the specified parent which is a {@link ViewGroup}.
     */
    @NonNull
    public static LeagueChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns this layout's LinearLayout root and
        // not the parent.
        View root = inflater.inflate(R.layout.league_chat_message_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        // The root is what gets bound, so bind's LinearLayout cast matches this layout.
        return bind(root);
    }

    /** @return the root view of this binding, which is a {@link LinearLayout} in this layout. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the binding class with the views found in the layout
     * @param rootView The root view of the layout
     */
    private LeagueChatMessageItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView clubAvatar,
        @NonNull TextView clubName, @NonNull TextView content, @NonNull TextView sDate) {
        this.rootView = rootView;
        this.clubAvatar = clubAvatar;
        this.clubName = clubName;
        this.content = content;
        this.sDate = sDate;
    }

    /**
     * @param rootView The root {@link View} in which the binding class should initialize with.<br>
     * This param would be the parent of found views in this layout file.
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static LeagueChatMessageItemBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so the throw below reports the view that was
        // missing.
        int id;
        // Leaving this block by break always ends in the NullPointerException after it.
        missingId:
        {
            // The four views are checked in this order. The first missing one ends the search and
            // is the one reported.
            id = R.id.clubAvatar;
            // CircleImageView comes from the de.hdodenhof library. A view with this id of another
            // class throws ClassCastException.
            CircleImageView clubAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (clubAvatar == null) {
                break missingId;
            }

            id = R.id.clubName;
            TextView clubName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clubName == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.sDate;
            TextView sDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sDate == null) {
                break missingId;
            }

            // rootView must be a LinearLayout. Another root type throws ClassCastException here.
            return new LeagueChatMessageItemBinding((LinearLayout) rootView, clubAvatar, clubName, content, sDate);
        }
        // The missing id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
