/*
 * Binds one coach entry layout, exposing a buy button, text views for name, points, price,
 * favourite strategy and lock info, three relative-layout containers and a price icon. The inflate
 * overloads create the tree and pass it to bind. Bind performs ten ordered lookups and builds the
 * instance only when all succeed. Bind also casts the root to RelativeLayout. A failed lookup
 * exits the labeled block to throw with the missing id's resource name.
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

public final class BuyCoachesItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageButton coachBuyBtn;

    @NonNull
    public final TextView coachFavStrategy;

    @NonNull
    public final TextView coachName;

    @NonNull
    public final TextView coachPoints;

    @NonNull
    public final TextView coachPrice;

    @NonNull
    public final RelativeLayout favStrategyContainer;

    @NonNull
    public final TextView lockInfo;

    @NonNull
    public final RelativeLayout pointsContainer;

    @NonNull
    public final RelativeLayout priceBox;

    /**
     * Typed as plain View, so setting image or text on it needs a cast to a more specific type.
     */
    @NonNull
    public final View priceIcon;

    @NonNull
    public static BuyCoachesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not taken from any container;
        // a caller that needs them should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyCoachesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; passing false keeps the returned view as this
        // layout's root so bind searches the right tree, and the explicit addView below means
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.buy_coaches_item, parent, false);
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
     * Private and reached only from bind, which supplies the cast root and ten verified children
     * in the declared field order.
     */
    private BuyCoachesItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageButton coachBuyBtn, @NonNull TextView coachFavStrategy,
            @NonNull TextView coachName, @NonNull TextView coachPoints, @NonNull TextView coachPrice,
            @NonNull RelativeLayout favStrategyContainer, @NonNull TextView lockInfo,
            @NonNull RelativeLayout pointsContainer, @NonNull RelativeLayout priceBox,
            @NonNull View priceIcon) {
        this.rootView = rootView;
        this.coachBuyBtn = coachBuyBtn;
        this.coachFavStrategy = coachFavStrategy;
        this.coachName = coachName;
        this.coachPoints = coachPoints;
        this.coachPrice = coachPrice;
        this.favStrategyContainer = favStrategyContainer;
        this.lockInfo = lockInfo;
        this.pointsContainer = pointsContainer;
        this.priceBox = priceBox;
        this.priceIcon = priceIcon;
    }

    @NonNull
    public static BuyCoachesItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Each lookup stores its id first so that, on a miss, the code after the block can
            // report which one failed.
            id = R.id.coachBuyBtn;
            AppCompatImageButton coachBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (coachBuyBtn == null) {
                break missingId;
            }

            id = R.id.coachFavStrategy;
            TextView coachFavStrategy = ViewBindings.findChildViewById(rootView, id);
            if (coachFavStrategy == null) {
                break missingId;
            }

            // Example: with coachBuyBtn and coachFavStrategy present but coachName absent, control
            // breaks here with id set to R.id.coachName, and coachPoints through priceIcon are
            // never searched.
            id = R.id.coachName;
            TextView coachName = ViewBindings.findChildViewById(rootView, id);
            if (coachName == null) {
                break missingId;
            }

            id = R.id.coachPoints;
            TextView coachPoints = ViewBindings.findChildViewById(rootView, id);
            if (coachPoints == null) {
                break missingId;
            }

            id = R.id.coachPrice;
            TextView coachPrice = ViewBindings.findChildViewById(rootView, id);
            if (coachPrice == null) {
                break missingId;
            }

            // Containers are found by id like leaf views; bind requires these containers to be
            // present just as it does the text views.
            id = R.id.favStrategyContainer;
            RelativeLayout favStrategyContainer = ViewBindings.findChildViewById(rootView, id);
            if (favStrategyContainer == null) {
                break missingId;
            }

            id = R.id.lockInfo;
            TextView lockInfo = ViewBindings.findChildViewById(rootView, id);
            if (lockInfo == null) {
                break missingId;
            }

            id = R.id.pointsContainer;
            RelativeLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pointsContainer == null) {
                break missingId;
            }

            id = R.id.priceBox;
            RelativeLayout priceBox = ViewBindings.findChildViewById(rootView, id);
            if (priceBox == null) {
                break missingId;
            }

            // Last lookup; it runs only after the other nine succeeded, so a missing priceIcon is
            // reported only when everything else exists.
            id = R.id.priceIcon;
            View priceIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceIcon == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, which mirrors the field
            // declarations; the cast fails with ClassCastException if the root is not a
            // RelativeLayout.
            return new BuyCoachesItemBinding((RelativeLayout) rootView, coachBuyBtn,
                    coachFavStrategy, coachName, coachPoints, coachPrice, favStrategyContainer,
                    lockInfo, pointsContainer, priceBox, priceIcon);
        }
        // Only a break reaches this point, so id is the single view that was not found;
        // getResourceName supplies its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
