/*
 * Binds one player entry layout, exposing a buy button and text views for name, age field, power
 * and price. It also exposes a text view called postIcon, two relative-layout containers and a
 * price icon. Inflation goes through the inflate overloads, which hand the new tree to bind. Bind
 * checks nine ids in order and casts the root to RelativeLayout. A missing id stops the checks and
 * produces an exception naming that id.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class BuyPlayersItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageButton playerBuyBtn;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerOld;

    @NonNull
    public final TextView playerPower;

    @NonNull
    public final TextView playerPrice;

    @NonNull
    public final TextView postIcon;

    @NonNull
    public final RelativeLayout powerContainer;

    @NonNull
    public final RelativeLayout priceBox;

    /**
     * Declared as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View priceIcon;

    @NonNull
    public static BuyPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, attachment from the addView below; false keeps the
        // returned view as this layout's root, so bind searches the correct tree, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.buy_players_item, parent, false);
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
     * Only bind constructs this, so none of the nine child fields or the root can be null.
     */
    private BuyPlayersItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageButton playerBuyBtn, @NonNull TextView playerName,
            @NonNull TextView playerOld, @NonNull TextView playerPower,
            @NonNull TextView playerPrice, @NonNull TextView postIcon,
            @NonNull RelativeLayout powerContainer, @NonNull RelativeLayout priceBox,
            @NonNull View priceIcon) {
        this.rootView = rootView;
        this.playerBuyBtn = playerBuyBtn;
        this.playerName = playerName;
        this.playerOld = playerOld;
        this.playerPower = playerPower;
        this.playerPrice = playerPrice;
        this.postIcon = postIcon;
        this.powerContainer = powerContainer;
        this.priceBox = priceBox;
        this.priceIcon = priceIcon;
    }

    @NonNull
    public static BuyPlayersItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookups proceed in a fixed sequence, and the first null ends the search with id
            // still set to the view that failed.
            id = R.id.playerBuyBtn;
            AppCompatImageButton playerBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (playerBuyBtn == null) {
                break missingId;
            }

            id = R.id.playerName;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.playerOld;
            TextView playerOld = ViewBindings.findChildViewById(rootView, id);
            if (playerOld == null) {
                break missingId;
            }

            id = R.id.playerPower;
            TextView playerPower = ViewBindings.findChildViewById(rootView, id);
            if (playerPower == null) {
                break missingId;
            }

            id = R.id.playerPrice;
            TextView playerPrice = ViewBindings.findChildViewById(rootView, id);
            if (playerPrice == null) {
                break missingId;
            }

            // postIcon is looked up as a TextView, so the layout must declare it as a TextView or
            // subclass.
            id = R.id.postIcon;
            TextView postIcon = ViewBindings.findChildViewById(rootView, id);
            if (postIcon == null) {
                break missingId;
            }

            id = R.id.powerContainer;
            RelativeLayout powerContainer = ViewBindings.findChildViewById(rootView, id);
            if (powerContainer == null) {
                break missingId;
            }

            // priceBox and priceIcon share their id names with the coach item layout; each bind
            // searches only its own root, so the two do not interfere.
            id = R.id.priceBox;
            RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
            if (priceBox == null) {
                break missingId;
            }

            id = R.id.priceIcon;
            View priceIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast throws
            // ClassCastException if this layout's root is not a RelativeLayout.
            return new BuyPlayersItemBinding((RelativeLayout) rootView, playerBuyBtn, playerName,
                    playerOld, playerPower, playerPrice, postIcon, powerContainer, priceBox,
                    priceIcon);
        }
        // Only a break leads here, so id names the view not found; for example, a missing
        // playerPower yields a message built from R.id.playerPower's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
