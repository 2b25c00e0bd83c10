/*
 * Converts the gems chosen on a seek bar into coins through the server. A click locks the form,
 * shows a progress view, emits convertGem with the seek bar value and registers a one-shot
 * convertGemStat handler. When the reply arrives, the handler switches to the UI thread, restores
 * the form, passes the change to Cost and Inc, and resets the bar to zero against the new gem
 * count.
 */
package ir.obrorio.cluby;

import android.view.View;
import android.widget.SeekBar;

import io.socket.emitter.Emitter;

class HomeTabConvertGemClick implements View.OnClickListener {
    private final View progressView;
    private final View formView;
    private final SeekBar seekBar;
    private final HomeTab homeTab;

    HomeTabConvertGemClick(HomeTab homeTab, View progressView, View formView, SeekBar seekBar) {
        this.homeTab = homeTab;
        this.progressView = progressView;
        this.formView = formView;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        progressView.setVisibility(View.VISIBLE);
        formView.setVisibility(View.GONE);
        // The bar stays disabled until the reply, so its progress is still the amount that was
        // sent when the handler reads it again.
        seekBar.setEnabled(false);

        homeTab.gameActivity.socket.emit("convertGem", seekBar.getProgress());
        homeTab.gameActivity.socket.once("convertGemStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                homeTab.gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setVisibility(View.GONE);
                        formView.setVisibility(View.VISIBLE);
                        homeTab.gameActivity.Cost(1, seekBar.getProgress());
                        // Coins gained are the gem count times gemToCoinRate from the config, or
                        // 2000 when that key is absent: a progress of 3 passes 6,000 to Inc.
                        homeTab.gameActivity.Inc(0, seekBar.getProgress() * homeTab.gameActivity.teamData.gameConfig.getInt("gemToCoinRate", 2000));
                        // The new maximum is read from Gems after the Cost call above.
                        seekBar.setMax(homeTab.gameActivity.teamData.Gems);
                        seekBar.setProgress(0);
                        seekBar.setEnabled(true);
                        homeTab.gameActivity.displayToast(1, homeTab.gameActivity.getString(R.string.gemToCoinConvertSuccess));
                    }
                });
            }
        });
    }
}
