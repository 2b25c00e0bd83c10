/*
 * Holds typed references to the views of the dialog_tab_bet layout so callers can reach them
 * without repeated view lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each of the twenty-one child views by id in a fixed order and stops at the
 * first id that is absent. Only when all are found does it build the object, which keeps the root
 * LinearLayout for getRoot and exposes every child as a final field set once in the constructor.
 */
package ir.obrorio.cluby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obrorio.cluby.R;

public final class DialogTabBetBinding implements ViewBinding {
    /**
     * The inflated layout's top view. bind casts whatever view it receives to LinearLayout, so a
     * root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView C1Avatar;

    @NonNull
    public final TextView C1Name;

    @NonNull
    public final CircleImageView C2Avatar;

    @NonNull
    public final TextView C2Name;

    @NonNull
    public final TextView bonusValue;

    @NonNull
    public final AppCompatButton btnBetDialog;

    @NonNull
    public final TextView c2label;

    @NonNull
    public final TextView club0Goals;

    @NonNull
    public final TextView club1Goals;

    @NonNull
    public final TextView clubName;

    @NonNull
    public final LinearLayout llBet;

    @NonNull
    public final LinearLayout llWinOrLoss;

    @NonNull
    public final TextView matchDesc;

    @NonNull
    public final LinearLayout matchResult;

    @NonNull
    public final LinearLayout predictionDescBox;

    /**
     * Bound as a plain View, so callers get only View methods unless they cast it; the same holds
     * for typeIcon.
     */
    @NonNull
    public final View rewardBet;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvDialogBet1;

    @NonNull
    public final TextView tvDialogBet2;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final View typeIcon;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before this runs; it only stores the references.
     */
    private DialogTabBetBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView C1Avatar,
            @NonNull TextView C1Name, @NonNull CircleImageView C2Avatar,
            @NonNull TextView C2Name, @NonNull TextView bonusValue,
            @NonNull AppCompatButton btnBetDialog, @NonNull TextView c2label,
            @NonNull TextView club0Goals, @NonNull TextView club1Goals,
            @NonNull TextView clubName, @NonNull LinearLayout llBet,
            @NonNull LinearLayout llWinOrLoss, @NonNull TextView matchDesc,
            @NonNull LinearLayout matchResult, @NonNull LinearLayout predictionDescBox,
            @NonNull View rewardBet, @NonNull SeekBar seekBar, @NonNull TextView tvDialogBet1,
            @NonNull TextView tvDialogBet2, @NonNull TextView tvMessage,
            @NonNull View typeIcon) {
        this.rootView = rootView;
        this.C1Avatar = C1Avatar;
        this.C1Name = C1Name;
        this.C2Avatar = C2Avatar;
        this.C2Name = C2Name;
        this.bonusValue = bonusValue;
        this.btnBetDialog = btnBetDialog;
        this.c2label = c2label;
        this.club0Goals = club0Goals;
        this.club1Goals = club1Goals;
        this.clubName = clubName;
        this.llBet = llBet;
        this.llWinOrLoss = llWinOrLoss;
        this.matchDesc = matchDesc;
        this.matchResult = matchResult;
        this.predictionDescBox = predictionDescBox;
        this.rewardBet = rewardBet;
        this.seekBar = seekBar;
        this.tvDialogBet1 = tvDialogBet1;
        this.tvDialogBet2 = tvDialogBet2;
        this.tvMessage = tvMessage;
        this.typeIcon = typeIcon;
    }

    /**
     * Returns the same view that was passed to bind, which is what a dialog or parent needs to
     * show the content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The caller must add the returned
     * root to a container itself.
     */
    @NonNull
    public static DialogTabBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTabBetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // the parent's type, while the actual add is left to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_tab_bet, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every required id resolves under rootView; otherwise it throws
     * NullPointerException naming the first missing id. For example, if seek_bar is absent, the
     * lookups from C1_Avatar through reward_bet succeed, id is left at R.id.seek_bar, and the
     * message ends with that resource's full name.
     */
    @NonNull
    public static DialogTabBetBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Each lookup below assigns id before searching. Any null result breaks out of this block
        // straight to the error code, skipping the later lookups and the constructor.
        missingId: {
            id = R.id.C1_Avatar;
            CircleImageView C1Avatar = ViewBindings.findChildViewById(rootView, id);
            if (C1Avatar == null) {
                break missingId;
            }

            id = R.id.C1_Name;
            TextView C1Name = ViewBindings.findChildViewById(rootView, id);
            if (C1Name == null) {
                break missingId;
            }

            id = R.id.C2_Avatar;
            CircleImageView C2Avatar = ViewBindings.findChildViewById(rootView, id);
            if (C2Avatar == null) {
                break missingId;
            }

            id = R.id.C2_Name;
            TextView C2Name = ViewBindings.findChildViewById(rootView, id);
            if (C2Name == null) {
                break missingId;
            }

            id = R.id.bonus_value;
            TextView bonusValue = ViewBindings.findChildViewById(rootView, id);
            if (bonusValue == null) {
                break missingId;
            }

            id = R.id.btn_bet_dialog;
            AppCompatButton btnBetDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnBetDialog == null) {
                break missingId;
            }

            id = R.id.c2label;
            TextView c2label = ViewBindings.findChildViewById(rootView, id);
            if (c2label == null) {
                break missingId;
            }

            id = R.id.club0_goals;
            TextView club0Goals = ViewBindings.findChildViewById(rootView, id);
            if (club0Goals == null) {
                break missingId;
            }

            id = R.id.club1_goals;
            TextView club1Goals = ViewBindings.findChildViewById(rootView, id);
            if (club1Goals == null) {
                break missingId;
            }

            id = R.id.clubName;
            TextView clubName = ViewBindings.findChildViewById(rootView, id);
            if (clubName == null) {
                break missingId;
            }

            id = R.id.ll_bet;
            LinearLayout llBet = ViewBindings.findChildViewById(rootView, id);
            if (llBet == null) {
                break missingId;
            }

            id = R.id.ll_win_or_loss;
            LinearLayout llWinOrLoss = ViewBindings.findChildViewById(rootView, id);
            if (llWinOrLoss == null) {
                break missingId;
            }

            id = R.id.matchDesc;
            TextView matchDesc = ViewBindings.findChildViewById(rootView, id);
            if (matchDesc == null) {
                break missingId;
            }

            id = R.id.matchResult;
            LinearLayout matchResult = ViewBindings.findChildViewById(rootView, id);
            if (matchResult == null) {
                break missingId;
            }

            id = R.id.predictionDescBox;
            LinearLayout predictionDescBox = ViewBindings.findChildViewById(rootView, id);
            if (predictionDescBox == null) {
                break missingId;
            }

            id = R.id.reward_bet;
            View rewardBet = ViewBindings.findChildViewById(rootView, id);
            if (rewardBet == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_dialog_bet1;
            TextView tvDialogBet1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogBet1 == null) {
                break missingId;
            }

            id = R.id.tv_dialog_bet2;
            TextView tvDialogBet2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogBet2 == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.typeIcon;
            View typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast assumes the layout's
            // top view is a LinearLayout.
            return new DialogTabBetBinding((LinearLayout) rootView, C1Avatar, C1Name, C2Avatar,
                    C2Name, bonusValue, btnBetDialog, c2label, club0Goals, club1Goals, clubName,
                    llBet, llWinOrLoss, matchDesc, matchResult, predictionDescBox, rewardBet,
                    seekBar, tvDialogBet1, tvDialogBet2, tvMessage, typeIcon);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // This local may share the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Code that wants to handle a mismatched layout must therefore catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
