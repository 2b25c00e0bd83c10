/*
 * Inflates dialog_bank and binds twelve required views under a LinearLayout root. They include
 * five TextViews, a SeekBar, two AppCompatButtons, two LinearLayout containers, a ProgressBar and
 * a plain View, gemIcon. bind looks up the ids in a fixed order, billingTitle first and websiteBtn
 * last, and calls the private constructor only once all twelve are found. The first missing one
 * ends bind with a NullPointerException naming it.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingTitle;

  @NonNull
  public final TextView cCoins;

  @NonNull
  public final TextView cGems;

  @NonNull
  public final SeekBar cGemsSeekBar;

  @NonNull
  public final AppCompatButton convertBtn;

  @NonNull
  public final LinearLayout festBox;

  @NonNull
  public final TextView festDesc;

  @NonNull
  public final TextView festTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gemIcon;

  @NonNull
  public final LinearLayout gemPacks;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatButton websiteBtn;

  /**
   * This constructor is private and called only by bind, with the views in the order bind finds
   * them; adding a view means changing both lists together.
   */
  private DialogBankBinding(@NonNull LinearLayout rootView, @NonNull TextView billingTitle,
      @NonNull TextView cCoins, @NonNull TextView cGems, @NonNull SeekBar cGemsSeekBar,
      @NonNull AppCompatButton convertBtn, @NonNull LinearLayout festBox,
      @NonNull TextView festDesc, @NonNull TextView festTitle, @NonNull View gemIcon,
      @NonNull LinearLayout gemPacks, @NonNull ProgressBar loadingSpinner,
      @NonNull AppCompatButton websiteBtn) {
    this.rootView = rootView;
    this.billingTitle = billingTitle;
    this.cCoins = cCoins;
    this.cGems = cGems;
    this.cGemsSeekBar = cGemsSeekBar;
    this.convertBtn = convertBtn;
    this.festBox = festBox;
    this.festDesc = festDesc;
    this.festTitle = festTitle;
    this.gemIcon = gemIcon;
    this.gemPacks = gemPacks;
    this.loadingSpinner = loadingSpinner;
    this.websiteBtn = websiteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog's own root and not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_bank, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first failure. If cGems and festBox are both missing, bind stops at
    // cGems, and festBox and every later id are never looked up.
    missingId: {
      id = R.id.billingTitle;
      TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.cCoins;
      TextView cCoins = ViewBindings.findChildViewById(rootView, id);
      if (cCoins == null) {
        break missingId;
      }

      id = R.id.cGems;
      TextView cGems = ViewBindings.findChildViewById(rootView, id);
      if (cGems == null) {
        break missingId;
      }

      id = R.id.cGemsSeekBar;
      SeekBar cGemsSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cGemsSeekBar == null) {
        break missingId;
      }

      id = R.id.convertBtn;
      AppCompatButton convertBtn = ViewBindings.findChildViewById(rootView, id);
      if (convertBtn == null) {
        break missingId;
      }

      id = R.id.festBox;
      LinearLayout festBox = ViewBindings.findChildViewById(rootView, id);
      if (festBox == null) {
        break missingId;
      }

      id = R.id.festDesc;
      TextView festDesc = ViewBindings.findChildViewById(rootView, id);
      if (festDesc == null) {
        break missingId;
      }

      id = R.id.festTitle;
      TextView festTitle = ViewBindings.findChildViewById(rootView, id);
      if (festTitle == null) {
        break missingId;
      }

      id = R.id.gemIcon;
      // Declared as View, so this lookup accepts whatever widget class the layout uses for
      // gemIcon.
      View gemIcon = ViewBindings.findChildViewById(rootView, id);
      if (gemIcon == null) {
        break missingId;
      }

      id = R.id.gemPacks;
      LinearLayout gemPacks = ViewBindings.findChildViewById(rootView, id);
      if (gemPacks == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.websiteBtn;
      AppCompatButton websiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (websiteBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // every child was found.
      return new DialogBankBinding((LinearLayout) rootView, billingTitle, cCoins, cGems, cGemsSeekBar,
          convertBtn, festBox, festDesc, festTitle, gemIcon, gemPacks, loadingSpinner, websiteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing websiteBtn, with all earlier views present, gives "Missing required view with ID:
    // ir.obrorio.cluby:id/websiteBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
