/*
 * Binds the dialog_report layout, exposing a club name text and five buttons as final public
 * fields. Both inflate overloads end in bind. bind finds each child in a fixed order and
 * constructs the binding only once all six are found, so a caller never holds a partly filled
 * instance.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.obrorio.cluby.R;

public final class DialogReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final AppCompatButton reportBadClubName;

  @NonNull
  public final AppCompatButton reportBadPhotoDialog;

  @NonNull
  public final AppCompatButton reportBadTextDialog;

  @NonNull
  public final AppCompatButton reportBadWallDialog;

  @NonNull
  public final AppCompatButton reportBlockDialog;

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params are not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent. The add is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull TextView clubName,
      @NonNull AppCompatButton reportBadClubName, @NonNull AppCompatButton reportBadPhotoDialog,
      @NonNull AppCompatButton reportBadTextDialog, @NonNull AppCompatButton reportBadWallDialog,
      @NonNull AppCompatButton reportBlockDialog) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.reportBadClubName = reportBadClubName;
    this.reportBadPhotoDialog = reportBadPhotoDialog;
    this.reportBadTextDialog = reportBadTextDialog;
    this.reportBadWallDialog = reportBadWallDialog;
    this.reportBlockDialog = reportBlockDialog;
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run top to bottom, and the first null breaks out. For example, if
    // report_bad_photo_dialog is absent, clubName and report_bad_club_name are found first, id is
    // left as R.id.report_bad_photo_dialog, and the throw below names that resource.
    missingId: {
      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.report_bad_club_name;
      AppCompatButton reportBadClubName = ViewBindings.findChildViewById(rootView, id);
      if (reportBadClubName == null) {
        break missingId;
      }

      id = R.id.report_bad_photo_dialog;
      AppCompatButton reportBadPhotoDialog = ViewBindings.findChildViewById(rootView, id);
      if (reportBadPhotoDialog == null) {
        break missingId;
      }

      id = R.id.report_bad_text_dialog;
      AppCompatButton reportBadTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (reportBadTextDialog == null) {
        break missingId;
      }

      id = R.id.report_bad_wall_dialog;
      AppCompatButton reportBadWallDialog = ViewBindings.findChildViewById(rootView, id);
      if (reportBadWallDialog == null) {
        break missingId;
      }

      id = R.id.report_block_dialog;
      AppCompatButton reportBlockDialog = ViewBindings.findChildViewById(rootView, id);
      if (reportBlockDialog == null) {
        break missingId;
      }

      return new DialogReportBinding((LinearLayout) rootView, clubName, reportBadClubName,
          reportBadPhotoDialog, reportBadTextDialog, reportBadWallDialog, reportBlockDialog);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
