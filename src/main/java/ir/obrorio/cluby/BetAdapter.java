/*
 * Shows prediction matches as RecyclerView rows. Tapping a row opens a dialog with the match
 * details and a nine-step seek bar for predicting the goal difference. The dialog sends the chosen
 * difference over GameActivity's socket; on a successful reply it marks the match as predicted and
 * redraws the whole list. Rows and dialog use the same win, lose and draw colouring of the score,
 * and both take fresh copies of the background drawables loaded in the constructor. The context
 * given to the constructor is also the GameActivity that owns the socket, the profile click
 * listener and the toasts.
 */
package ir.obrorio.cluby;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.socket.emitter.Emitter;

import ir.obrorio.cluby.models.MatchModel;

import java.util.ArrayList;

public class BetAdapter extends RecyclerView.Adapter<BetAdapter.TeamHolder> {

    private Context context;

    /**
     * Raw list whose elements are cast to MatchModel on each use. The adapter changes those models
     * in place after a prediction but never adds or removes items.
     */
    ArrayList matches;

    /**
     * These are templates only. Every view gets getConstantState().newDrawable(), so no two views
     * share one Drawable instance along with its bounds or state.
     */
    private Drawable PlayedBg;
    private Drawable notPlayedBg;
    private Drawable WinBg, LoseBg, DrawBg;

    /**
     * Same object as context. It holds the socket, the profile click listener and the toast helper
     * that the dialog uses.
     */
    GameActivity GA;

    @Override
    public void onBindViewHolder(@NonNull TeamHolder holder, final int position) {
        final MatchModel match = (MatchModel) matches.get(position);
        holder.bind(match);

    }

    @NonNull
    @Override
    public TeamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself. viewType is not used, so both view types share this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_bet_item, parent, false);
        return new TeamHolder(view);
    }

    /**
     * The context must be a GameActivity or this cast throws. The backgrounds are loaded once and
     * each view is given its own copy.
     */
    BetAdapter(Context context, ArrayList matches) {

        this.GA = (GameActivity) context;

        PlayedBg = GA.getResources().getDrawable(R.drawable.param_bg1_dark);
        notPlayedBg = GA.getResources().getDrawable(R.drawable.param_bg1);
        WinBg = GA.getResources().getDrawable(R.drawable.goals_bg_win);
        LoseBg = GA.getResources().getDrawable(R.drawable.goals_bg_lose);
        DrawBg = GA.getResources().getDrawable(R.drawable.goals_bg_draw);

        this.context = context;
        this.matches = matches;
    }

    private void showBetDialog(final MatchModel match) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tab_bet);

        // Set after setContentView so the dialog spans the screen width, with a transparent window
        // background behind the layout's own shape.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        View reward = dialog.findViewById(R.id.reward_bet);
        TextView messageTv = dialog.findViewById(R.id.tvMessage);
        TextView C1Name = dialog.findViewById(R.id.C1_Name);
        TextView C2Name = dialog.findViewById(R.id.C2_Name);
        ImageView C1Avatar = dialog.findViewById(R.id.C1_Avatar);
        ImageView C2Avatar = dialog.findViewById(R.id.C2_Avatar);

        // The club IDs in the tags tell the shared profile listener which club to open, for both
        // the names and the avatars.
        C1Name.setTag(match.getClub1().getID());
        C2Name.setTag(match.getClub2().getID());
        C1Avatar.setTag(match.getClub1().getID());
        C2Avatar.setTag(match.getClub2().getID());

        C1Name.setOnClickListener(GA.displayProfileOnClickListener);
        C2Name.setOnClickListener(GA.displayProfileOnClickListener);
        C1Avatar.setOnClickListener(GA.displayProfileOnClickListener);
        C2Avatar.setOnClickListener(GA.displayProfileOnClickListener);

        TextView club0Goals = dialog.findViewById(R.id.club0_goals);
        TextView club1Goals = dialog.findViewById(R.id.club1_goals);

        TextView bonus = dialog.findViewById((R.id.bonus_value));
        TextView date = dialog.findViewById(R.id.matchDesc);

        C1Name.setText(match.getClub1().getCName());
        C2Name.setText(match.getClub2().getCName());
        bonus.setText(String.valueOf(match.getBonus()));

        C1Avatar.setImageBitmap(match.getClub1().getAvatar());
        C2Avatar.setImageBitmap(match.getClub2().getAvatar());

        // Bonus type 0 shows a coin; any other value shows a diamond.
        reward.setBackgroundResource((match.getBonusType() == 0) ? R.drawable.coin_1 : R.drawable.diamond_1);

        date.setText(match.getDateString(context));

        // INVISIBLE rather than GONE keeps the space of the score slots, so unplayed matches line
        // up with played ones.
        club0Goals.setVisibility((match.isPlayed()) ? View.VISIBLE : View.INVISIBLE);
        club1Goals.setVisibility((match.isPlayed()) ? View.VISIBLE : View.INVISIBLE);

        if (match.isPlayed()) {
            club0Goals.setText(String.valueOf(match.getClub1Goals()));
            club1Goals.setText(String.valueOf(match.getClub2Goals()));

            // The higher score gets the win background and the other score gets the lose
            // background. Equal scores, including 0-0, give both the draw background.
            if (match.getClub1Goals() > match.getClub2Goals()) {

                club0Goals.setBackgroundDrawable(WinBg.getConstantState().newDrawable());
                club1Goals.setBackgroundDrawable(LoseBg.getConstantState().newDrawable());
            } else if (match.getClub2Goals() > match.getClub1Goals()) {

                club1Goals.setBackgroundDrawable(WinBg.getConstantState().newDrawable());
                club0Goals.setBackgroundDrawable(LoseBg.getConstantState().newDrawable());
            } else {

                club0Goals.setBackgroundDrawable(DrawBg.getConstantState().newDrawable());
                club1Goals.setBackgroundDrawable(DrawBg.getConstantState().newDrawable());
            }
        }

        Button btnBet = dialog.findViewById(R.id.btn_bet_dialog);

        final TextView tvDialogBet1;
        final TextView tvDialogBet2;
        final SeekBar bar = dialog.findViewById(R.id.seek_bar);

        // The bar is shown while predicting is open, or afterwards to display the stored
        // prediction read-only.
        if (match.isPredictionAvailable() || match.predicted) {

            tvDialogBet1 = dialog.findViewById(R.id.tv_dialog_bet1);
            tvDialogBet2 = dialog.findViewById(R.id.tv_dialog_bet2);

            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Progress 0 to 8 stands for club 1 goals minus club 2 goals from -4 to 4,
                    // labelled host and guest. Values 0 to 3 are guest wins by more than 3 down to
                    // 1, 4 is a draw, and 5 to 8 are host wins by 1 up to more than 3. For
                    // example, progress 6 shows a host win with a difference of 2.
                    switch (progress) {
                        case 0:
                            tvDialogBet1.setText(R.string.guestWin);
                            tvDialogBet2.setText(R.string.goalsDiffMoreThan3);
                            break;
                        case 1:
                            tvDialogBet1.setText(R.string.guestWin);
                            tvDialogBet2.setText(R.string.goalsDiff3);
                            break;
                        case 2:
                            tvDialogBet1.setText(R.string.guestWin);
                            tvDialogBet2.setText(R.string.goalsDiff2);
                            break;
                        case 3:
                            tvDialogBet1.setText(R.string.guestWin);
                            tvDialogBet2.setText(R.string.goalsDiff1);
                            break;
                        case 4:
                            tvDialogBet1.setText(R.string.goalsDiff0);
                            tvDialogBet2.setText("=");
                            break;
                        case 5:
                            tvDialogBet1.setText(R.string.hostWin);
                            tvDialogBet2.setText(R.string.goalsDiff1);
                            break;
                        case 6:
                            tvDialogBet1.setText(R.string.hostWin);
                            tvDialogBet2.setText(R.string.goalsDiff2);
                            break;
                        case 7:
                            tvDialogBet1.setText(R.string.hostWin);
                            tvDialogBet2.setText(R.string.goalsDiff3);
                            break;
                        case 8:
                            tvDialogBet1.setText(R.string.hostWin);
                            tvDialogBet2.setText(R.string.goalsDiffMoreThan3);
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // A stored difference of -4..4 is shifted back to 0..8. The listener is already set,
            // so this also fills in the two labels when the value changes.
            if (match.predicted)
                bar.setProgress(match.last_prediction_diff + 4);

            if (!match.isPredictionAvailable()) {

                bar.setEnabled(false);

                int msgRes;

                if (match.isPlayed()) {

                    // Clamped to the bar's range, so a 5-0 result (difference 5) counts as 4. That
                    // equals a stored "more than 3" prediction, so it is judged correct.
                    int goalsDiff = match.getClub1Goals() - match.getClub2Goals();

                    if (goalsDiff > 4) goalsDiff = 4;
                    if (goalsDiff < -4) goalsDiff = -4;

                    if (match.last_prediction_diff == goalsDiff)
                        msgRes = R.string.yourPredictionWasCorrect;
                    else
                        msgRes = R.string.yourPredictionWasIncorrect;

                } else {
                    // Predicting is closed and the match is not yet played, so the result is still
                    // pending.
                    msgRes = R.string.predictionExpiredWaitForResult;
                }

                messageTv.setText(msgRes);
            }

        } else {
            // Reached only when predicting is closed and nothing was predicted; the bar and its
            // description are hidden.
            bar.setVisibility(View.GONE);
            dialog.findViewById(R.id.predictionDescBox).setVisibility(View.GONE);
            messageTv.setText(R.string.predictionExpired);
        }

        // The submit button is shown only while predicting is open, even if a prediction was
        // already made, so the user can submit again.
        if (!match.isPredictionAvailable())
            btnBet.setVisibility(View.GONE);
        else
            btnBet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Converts the 0..8 bar position back to a difference of -4..4; for example,
                    // progress 2 sends -2.
                    final int progress = bar.getProgress() - 4;

                    // Drops any listener still waiting from an earlier submit, so only this
                    // dialog's handler gets the next reply.
                    GA.socket.off("predictMatchRes");

                    GA.socket.emit("predictMatch", match.getID(), progress);

                    // once removes itself after the first reply. The callback runs on the socket's
                    // thread, so work moves to runOnUiThread before touching views or the model.
                    GA.socket.once("predictMatchRes", new Emitter.Listener() {
                        @Override
                        public void call(final Object... args) {

                            GA.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // args[0] is an integer code. A value of -1 means predicting
                                    // has closed and leaves the dialog open; any other value
                                    // counts as success.
                                    int err = (Integer) args[0];

                                    if (err == -1) {
                                        GA.displayToast(0, GA.getString(R.string.predictionExpired));
                                    } else {
                                        // The model is changed in place, and notifyDataSetChanged
                                        // rebinds every row so this one shows its predicted box.
                                        match.predicted = true;
                                        match.last_prediction_diff = progress;

                                        GA.displayToast(1, GA.getString(R.string.predictionSubmitSuccess));

                                        dialog.dismiss();
                                        notifyDataSetChanged();
                                    }

                                }
                            });
                        }
                    });
                }
            });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Predicted matches are type 0 and others are type 1. Both inflate the same layout, but
     * RecyclerView keeps a separate recycled pool for each type.
     */
    @Override
    public int getItemViewType(int position) {

        MatchModel match = (MatchModel) matches.get(position);

        return (!match.predicted) ? 1 : 0;
    }

    class TeamHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as the inherited itemView; it is assigned in the constructor.
         */
        private View itemView;
        private TextView date, C1NameTV, C2NameTV;
        private ImageView C1Avatar, C2Avatar;
        private TextView C1Goals, C2Goals;
        private View predictedBox;


        /**
         * Rebinding replaces the click listener, so a recycled row opens the dialog for its
         * current match. Returns the model it was given.
         */
        MatchModel bind(final MatchModel model) {

            date.setText(model.getDateString(context));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBetDialog(model);
                }
            });

            C1NameTV.setText(model.getClub1().getCName());
            C2NameTV.setText(model.getClub2().getCName());

            C1Avatar.setImageBitmap(model.getClub1().getAvatar());
            C2Avatar.setImageBitmap(model.getClub2().getAvatar());

            C1Goals.setVisibility((model.isPlayed()) ? View.VISIBLE : View.INVISIBLE);
            C2Goals.setVisibility((model.isPlayed()) ? View.VISIBLE : View.INVISIBLE);

            if (model.isPlayed()) {

                C1Goals.setText(String.valueOf(model.getClub1Goals()));
                C2Goals.setText(String.valueOf(model.getClub2Goals()));

                if (model.getClub1Goals() > model.getClub2Goals()) {

                    C1Goals.setBackgroundDrawable(WinBg.getConstantState().newDrawable());
                    C2Goals.setBackgroundDrawable(LoseBg.getConstantState().newDrawable());
                } else if (model.getClub2Goals() > model.getClub1Goals()) {

                    C2Goals.setBackgroundDrawable(WinBg.getConstantState().newDrawable());
                    C1Goals.setBackgroundDrawable(LoseBg.getConstantState().newDrawable());
                } else {

                    C1Goals.setBackgroundDrawable(DrawBg.getConstantState().newDrawable());
                    C2Goals.setBackgroundDrawable(DrawBg.getConstantState().newDrawable());
                }

                // Played matches get the dark row background and unplayed ones get the plain one,
                // each as a fresh copy.
                itemView.setBackgroundDrawable(PlayedBg.getConstantState().newDrawable());
            } else {
                itemView.setBackgroundDrawable(notPlayedBg.getConstantState().newDrawable());
            }

            // GONE here, so unpredicted rows take no space for the predicted marker.
            predictedBox.setVisibility((model.predicted) ? View.VISIBLE : View.GONE);

            return model;
        }

        TeamHolder(View v) {
            super(v);

            date = v.findViewById(R.id.matchDesc);
            C1NameTV = v.findViewById(R.id.C1_Name);
            C2NameTV = v.findViewById(R.id.C2_Name);
            C1Avatar = v.findViewById(R.id.C1_Avatar);
            C2Avatar = v.findViewById(R.id.C2_Avatar);
            C1Goals = v.findViewById(R.id.club0_goals);
            C2Goals = v.findViewById(R.id.club1_goals);
            predictedBox = v.findViewById(R.id.predictedBox);

            this.itemView = v;
        }
    }
}
