/*
 * Gives typed, ready-made access to the views of the fcup_chart layout so callers do not look them
 * up again. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by id, wraps the seven club-pair views in their own CupclubspairBinding, and
 * hands everything to the private constructor. bind either returns a binding with every field set
 * or throws, so no public field is null once a binding exists. The three steps hold 4, 2 and 1
 * arrow views, and each step has its own LinearLayout of matches.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

/**
 * Every field is final and is assigned only in the constructor, which only bind calls, so a
 * binding cannot change after it is built.
 */
public final class FcupChartBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view. bind casts the given root to HorizontalScrollView, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * These are the bindings for the seven pair slots, clubsPair0 to clubsPair6. Each one comes from
   * CupclubspairBinding.bind on the view with the matching id.
   */
  @NonNull
  public final CupclubspairBinding clubsPair0;

  @NonNull
  public final CupclubspairBinding clubsPair1;

  @NonNull
  public final CupclubspairBinding clubsPair2;

  @NonNull
  public final CupclubspairBinding clubsPair3;

  @NonNull
  public final CupclubspairBinding clubsPair4;

  @NonNull
  public final CupclubspairBinding clubsPair5;

  @NonNull
  public final CupclubspairBinding clubsPair6;

  /**
   * Step 0 has four arrow views, step 1 has two and step 2 has one.
   */
  @NonNull
  public final View step00Arrow;

  @NonNull
  public final View step01Arrow;

  @NonNull
  public final View step02Arrow;

  @NonNull
  public final View step03Arrow;

  /**
   * The view under step_0_matches must be a LinearLayout, or the typed assignment after the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout step0Matches;

  @NonNull
  public final View step10Arrow;

  @NonNull
  public final View step11Arrow;

  @NonNull
  public final LinearLayout step1Matches;

  @NonNull
  public final View step2Arrow;

  @NonNull
  public final LinearLayout step2Matches;

  /**
   * The constructor stores the views exactly as bind found them and checks nothing itself, so the
   * non-null guarantee comes from bind alone.
   */
  private FcupChartBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CupclubspairBinding clubsPair0, @NonNull CupclubspairBinding clubsPair1,
      @NonNull CupclubspairBinding clubsPair2, @NonNull CupclubspairBinding clubsPair3,
      @NonNull CupclubspairBinding clubsPair4, @NonNull CupclubspairBinding clubsPair5,
      @NonNull CupclubspairBinding clubsPair6, @NonNull View step00Arrow,
      @NonNull View step01Arrow, @NonNull View step02Arrow, @NonNull View step03Arrow,
      @NonNull LinearLayout step0Matches, @NonNull View step10Arrow, @NonNull View step11Arrow,
      @NonNull LinearLayout step1Matches, @NonNull View step2Arrow,
      @NonNull LinearLayout step2Matches) {
    this.rootView = rootView;
    this.clubsPair0 = clubsPair0;
    this.clubsPair1 = clubsPair1;
    this.clubsPair2 = clubsPair2;
    this.clubsPair3 = clubsPair3;
    this.clubsPair4 = clubsPair4;
    this.clubsPair5 = clubsPair5;
    this.clubsPair6 = clubsPair6;
    this.step00Arrow = step00Arrow;
    this.step01Arrow = step01Arrow;
    this.step02Arrow = step02Arrow;
    this.step03Arrow = step03Arrow;
    this.step0Matches = step0Matches;
    this.step10Arrow = step10Arrow;
    this.step11Arrow = step11Arrow;
    this.step1Matches = step1Matches;
    this.step2Arrow = step2Arrow;
    this.step2Matches = step2Matches;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params that the root declares in XML are not applied.
   */
  @NonNull
  public static FcupChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcupChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent, while
    // parent still supplies layout params. Attaching is done by hand below, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fcup_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * bind performs seventeen lookups in field order and returns only when all of them find a view.
   */
  @NonNull
  public static FcupChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if step0_2_arrow is absent, id holds R.id.step0_2_arrow when the block is
      // left. The seven pair bindings built so far are dropped, and the exception names that id.
      id = R.id.clubsPair0;
      View clubsPair0 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair0 == null) {
        break missingId;
      }
      // Each pair binding is built as soon as its view is found, before the remaining lookups run.
      CupclubspairBinding binding_clubsPair0 = CupclubspairBinding.bind(clubsPair0);

      id = R.id.clubsPair1;
      View clubsPair1 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair1 == null) {
        break missingId;
      }
      CupclubspairBinding binding_clubsPair1 = CupclubspairBinding.bind(clubsPair1);

      id = R.id.clubsPair2;
      View clubsPair2 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair2 == null) {
        break missingId;
      }
      CupclubspairBinding binding_clubsPair2 = CupclubspairBinding.bind(clubsPair2);

      id = R.id.clubsPair3;
      View clubsPair3 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair3 == null) {
        break missingId;
      }
      CupclubspairBinding binding_clubsPair3 = CupclubspairBinding.bind(clubsPair3);

      id = R.id.clubsPair4;
      View clubsPair4 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair4 == null) {
        break missingId;
      }
      CupclubspairBinding binding_clubsPair4 = CupclubspairBinding.bind(clubsPair4);

      id = R.id.clubsPair5;
      View clubsPair5 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair5 == null) {
        break missingId;
      }
      CupclubspairBinding binding_clubsPair5 = CupclubspairBinding.bind(clubsPair5);

      id = R.id.clubsPair6;
      View clubsPair6 = ViewBindings.findChildViewById(rootView, id);
      if (clubsPair6 == null) {
        break missingId;
      }
      CupclubspairBinding binding_clubsPair6 = CupclubspairBinding.bind(clubsPair6);

      id = R.id.step0_0_arrow;
      View step00Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step00Arrow == null) {
        break missingId;
      }

      id = R.id.step0_1_arrow;
      View step01Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step01Arrow == null) {
        break missingId;
      }

      id = R.id.step0_2_arrow;
      View step02Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step02Arrow == null) {
        break missingId;
      }

      id = R.id.step0_3_arrow;
      View step03Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step03Arrow == null) {
        break missingId;
      }

      id = R.id.step_0_matches;
      LinearLayout step0Matches = ViewBindings.findChildViewById(rootView, id);
      if (step0Matches == null) {
        break missingId;
      }

      id = R.id.step1_0_arrow;
      View step10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step10Arrow == null) {
        break missingId;
      }

      id = R.id.step1_1_arrow;
      View step11Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step11Arrow == null) {
        break missingId;
      }

      id = R.id.step_1_matches;
      LinearLayout step1Matches = ViewBindings.findChildViewById(rootView, id);
      if (step1Matches == null) {
        break missingId;
      }

      id = R.id.step2_arrow;
      View step2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (step2Arrow == null) {
        break missingId;
      }

      id = R.id.step_2_matches;
      LinearLayout step2Matches = ViewBindings.findChildViewById(rootView, id);
      if (step2Matches == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type.
      return new FcupChartBinding((HorizontalScrollView) rootView, binding_clubsPair0,
          binding_clubsPair1, binding_clubsPair2, binding_clubsPair3, binding_clubsPair4,
          binding_clubsPair5, binding_clubsPair6, step00Arrow, step01Arrow, step02Arrow,
          step03Arrow, step0Matches, step10Arrow, step11Arrow, step1Matches, step2Arrow,
          step2Matches);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ir.obrorio.cluby:id/step2_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
