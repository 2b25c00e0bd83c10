/*
 * Builds and drives the home screen of a club-management game: it fills the club header, counters,
 * match lists, news and stadium pagers from the activity's shared team data. It also opens dialogs
 * for buying and converting gems, the daily gift, gift-chance rankings, search, phone verification
 * and settings. Each socket request that expects a reply registers a one-shot listener and applies
 * the answer on the UI thread. Store purchases go from the billing helper to showPurchaseDialog,
 * where the server verifies the token; the caller consumes the purchase only after the server
 * accepts it. Most methods rely on gameActivity, which onCreateView sets, and several outcomes
 * clear the team data and restart at LoadingActivity.
 */
package ir.obrorio.cluby;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.socket.emitter.Emitter;

import ir.metrix.Metrix;
import ir.obrorio.cluby.models.ClubModel;
import ir.obrorio.cluby.models.GemPack;
import ir.obrorio.cluby.models.MatchModel;
import ir.obrorio.cluby.models.NewsModel;
import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;
import ir.myket.billingclient.util.SkuDetails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose state lives mostly in the hosting GameActivity: balances, matches, news, gem
 * packs and stadium data are read from gameActivity.teamData, and server calls go through
 * gameActivity.socket, so this class holds only view references and a few transient flags.
 */
public class HomeTab extends Fragment {
    /**
     * Set when restorePendingPurchases runs before the fragment has an activity; onViewCreated
     * checks it, clears it and runs the restore again, so a request made too early is deferred
     * rather than dropped.
     */
    private boolean checkPurchasesAfterInitialize = false;
    /**
     * Host activity, assigned in onCreateView or lazily in restorePendingPurchases; almost every
     * method and inner adapter dereferences it, so they cannot be used before one of those has
     * run.
     */
    GameActivity gameActivity;
    private String advertId;
    /**
     * Avatar picked in the current settings session: clubAvatarResult fills it, showSettingsDialog
     * resets it to null on open, and the submit handler encodes it to JPEG bytes only when it is
     * non-null.
     */
    private Bitmap newAvatar;
    /**
     * Image view of the open settings dialog, kept so clubAvatarResult can preview the newly
     * picked avatar in that dialog.
     */
    private ImageView settingsAvatar;

    /**
     * CMAdapter lists the club's own matches and is refreshed by updateMatches;
     * followedMatchesAdapter lists followed matches with a club id of -1, which makes it use the
     * neutral background for played matches.
     */
    private clubMatchesAdapter CMAdapter, followedMatchesAdapter;
    /**
     * Header counters for coins, gems and points, bound in onCreateView and rewritten by updateTD
     * whenever the local balances change.
     */
    private TextView coinsT, gemsT, pointsT;

    /**
     * Callback for showPurchaseDialog; it is invoked with true only when the server accepts the
     * purchase, and callers use it as the signal to consume the purchase with the billing helper.
     */
    interface checkPurchaseResultListener {
        void onResult(boolean result);
    }

    /**
     * Consume callback for purchases made from the bank dialog; consumption happens only after the
     * server has accepted the purchase, so a successful consume needs no action and only a failure
     * produces a toast.
     */
    private IabHelper.OnConsumeFinishedListener onConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isFailure()) {
                gameActivity.displayToast(0, gameActivity.getString(R.string.paymentFailedMessage));
            }
        }
    };

    /**
     * Shows the purchase-result dialog and asks the server to verify a store purchase: it emits
     * CBPurchase with the token and SKU, waits for one CBPurchaseStat reply, and replaces the
     * loading spinner with an error or success panel. The gem count shown on success comes from
     * the local gem pack whose SKU matches; if none matches, 0 is shown.
     */
    void showPurchaseDialog(final String sSKU, final String sToken, checkPurchaseResultListener result) {
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_purchase);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Found by exact SKU match; the loop stops at the first match, so duplicate SKUs in
        // gemPacks resolve to the earliest pack.
        int gems = 0;
        for (int i = 0; i < gameActivity.teamData.gemPacks.length; i++) {
            if (gameActivity.teamData.gemPacks[i].SKU.equals(sSKU)) {
                gems = gameActivity.teamData.gemPacks[i].gems;
                final double price = gameActivity.teamData.gemPacks[i].priceValue;
                break;
            }
        }
        final int finalGems = gems;
        // The one-shot listener is registered before the emit below, so a fast reply cannot arrive
        // before anything listens; socket callbacks arrive off the UI thread, hence runOnUiThread
        // before touching the dialog.
        gameActivity.socket.once("CBPurchaseStat", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
                        loadingSpinner.setVisibility(View.GONE);
                        // Reply codes: 0 is a failed verification, -2 a purchase already
                        // processed, -1 a server communication error, and any other value a
                        // success. For example, a reply of 5 shows the success panel with
                        // finalGems, not with the reply value.
                        if ((Integer) args[0] == 0) {
                            dialog.findViewById(R.id.resultErr).setVisibility(View.VISIBLE);
                            gameActivity.displayToast(0, gameActivity.getString(R.string.paymentFailedMessage));
                        } else if ((Integer) args[0] == -2) {
                            dialog.findViewById(R.id.resultErr).setVisibility(View.VISIBLE);
                            gameActivity.displayToast(0, gameActivity.getString(R.string.paymentAlreadyProcessedMessage));
                        } else if ((Integer) args[0] == -1) {
                            dialog.findViewById(R.id.resultServerErr).setVisibility(View.VISIBLE);
                            gameActivity.displayToast(0, gameActivity.getString(R.string.paymentServerCommError));
                        } else {
                            dialog.findViewById(R.id.resultNotify).setVisibility(View.VISIBLE);
                            ((TextView) dialog.findViewById(R.id.resultGems)).setText(gameActivity.getString(R.string.gemPurchaseResult, gameActivity.numberFormat.format(finalGems)));
                            // Only the success branch calls back, so after any error reply the
                            // purchase is not consumed and stays owned in the store inventory,
                            // where restorePendingPurchases can find it again.
                            result.onResult(true);
                        }
                        // Cleared for every reply code, ending the purchasing state that a
                        // gem-pack click raises before launching the store flow.
                        gameActivity.Purchasing = false;
                    }
                });
            }
        });
        gameActivity.socket.emit("CBPurchase", sToken, sSKU);

        dialog.show();
    }

    /**
     * Finds purchases that were paid but not consumed and replays them through showPurchaseDialog
     * one at a time: after a successful verification and consume it calls itself, so the next
     * query finds the next remaining purchase. For languages other than "fa" it also copies store
     * prices into the gem packs.
     */
    void restorePendingPurchases() {
        if (gameActivity == null)
            gameActivity = (GameActivity) getActivity();
        // Still no activity means the fragment is not attached yet; the flag makes onViewCreated
        // repeat this call.
        if (gameActivity == null) {
            checkPurchasesAfterInitialize = true;
            return;
        }
        // The SKU list depends on the app language: eight ids for "fa" and seven prefixed ids
        // otherwise. The true argument asks the query for item details, so prices can be read
        // below.
        final String[] skuArray;
        if (MyApp.getLang(gameActivity).equals("fa"))
            skuArray = new String[]{"1", "2", "3", "4", "5", "6", "7", "8"};
        else
            skuArray = new String[]{"ar_1", "ar_2", "ar_3", "ar_4", "ar_5", "ar_6", "ar_7"};
        gameActivity.billingHelper.queryInventoryAsync(true, Arrays.asList(skuArray), new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                try {
                    // Prices are copied by position, so skuArray[i] is taken to describe
                    // gemPacks[i]; SKUs with no details leave the existing price text untouched.
                    if (!MyApp.getLang(gameActivity).equals("fa"))
                        for (int i = 0; i < skuArray.length; i++) {
                            SkuDetails skuDetails = inv.getSkuDetails(skuArray[i]);
                            if (skuDetails != null)
                                gameActivity.teamData.gemPacks[i].price = skuDetails.getPrice();
                        }

                    // Only the first owned SKU in list order is handled per pass, because of the
                    // break below; its consume triggers the next pass. With two pending purchases
                    // the sequence is query, verify first, consume, query, verify second, consume,
                    // and a final query that finds none.
                    for (int i = 0; i < skuArray.length; i++) {
                        final String sSKU = skuArray[i];
                        if (inv.hasPurchase(sSKU)) {
                            final Purchase purchase = inv.getPurchase(sSKU);

                            showPurchaseDialog(purchase.getSku(), purchase.getToken(), new checkPurchaseResultListener() {
                                @Override
                                public void onResult(boolean result) {
                                    gameActivity.billingHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                                        @Override
                                        public void onConsumeFinished(Purchase purchase, IabResult result) {
                                            // Runs whether or not the consume succeeded; if it
                                            // failed, the same purchase is still owned and is sent
                                            // to the server again, and any reply other than
                                            // success means no consume follows and the chain ends.
                                            restorePendingPurchases();
                                        }
                                    });
                                }
                            });
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the inventory is printed and ends this pass;
                    // nothing retries it until the next call.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Receives the result of a purchase started from the bank dialog and routes it: a store
     * failure clears Purchasing with a toast, a socket disconnect during the purchase forces a
     * full reload, and otherwise the purchase goes to the server and is consumed once the server
     * accepts it.
     */
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {
            // new Handler() binds to the looper of the thread delivering this callback, so the
            // branch below runs on that thread 50 ms later rather than inside the billing callback
            // itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (result.isFailure()) {
                        gameActivity.Purchasing = false;
                        gameActivity.displayToast(0, gameActivity.getString(R.string.paymentFailedMessage));
                    } else if (gameActivity.disconnectedWhilePurchasing) {
                        gameActivity.Purchasing = false;
                        gameActivity.disconnectedWhilePurchasing = false;
                        gameActivity.displayToast(0, gameActivity.getString(R.string.connectionLostWhilePurchaseMessage));

                        gameActivity.app.clearTeamData();
                        Intent intent = new Intent(gameActivity, LoadingActivity.class);
                        gameActivity.startActivity(intent);
                        gameActivity.finish();
                    } else {
                        // Consumption waits for the server's success reply; a rejected purchase
                        // remains owned instead of being consumed.
                        showPurchaseDialog(purchase.getSku(), purchase.getToken(), new checkPurchaseResultListener() {
                            @Override
                            public void onResult(boolean result) {
                                gameActivity.billingHelper.consumeAsync(purchase, onConsumeFinishedListener);
                            }
                        });
                    }
                }
            }, 50);
        }
    };
    /**
     * Builds the bank dialog with two parts: a seek bar that converts gems to coins through the
     * gemToCoin socket event, and either a list of store gem packs or a single website button,
     * chosen by teamData.forceWebBuy. The festival box appears only while gemsFestOffer is
     * positive.
     */
    private void showBankDialog() {
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bank);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) dialog.findViewById(R.id.billingTitle)).setText(gameActivity.getString(R.string.buyGemsTitlePrefix) + gameActivity.marketName());

        final TextView gemsText = dialog.findViewById(R.id.cGems),
                coinsText = dialog.findViewById(R.id.cCoins);
        final View convertBtn = dialog.findViewById(R.id.convertBtn);
        gemsText.setText(gameActivity.numberFormat.format(0L));
        coinsText.setText(gameActivity.numberFormat.format(0L));

        final SeekBar bar = dialog.findViewById(R.id.cGemsSeekBar);
        // The maximum is the gem balance when the dialog opens, so the slider cannot ask for more
        // gems than the client holds; the server can still answer -2.
        bar.setMax(gameActivity.teamData.Gems);

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                gemsText.setText(gameActivity.numberFormat.format(progress));
                // The coin preview is the gem count times gameConfig's gemToCoinRate, or 2000 if
                // unset: 3 gems show 6000 coins. The same product is credited locally after a
                // successful conversion.
                coinsText.setText(gameActivity.numberFormat.format(gameActivity.teamData.gameConfig.getInt("gemToCoinRate", 2000) * progress));
                convertBtn.setEnabled(progress != 0);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
        loadingSpinner.setVisibility(View.GONE);
        convertBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A zero-gem request is not sent, even if the button is clicked before the bar has
                // moved.
                if (bar.getProgress() > 0) {
                    loadingSpinner.setVisibility(View.VISIBLE);
                    // The button is hidden before emitting, so it cannot be pressed twice while
                    // the request is pending; it comes back only on failure.
                    v.setVisibility(View.GONE);
                    final int gems = bar.getProgress();
                    gameActivity.socket.emit("gemToCoin", gems);
                    gameActivity.socket.once("gemToCoinStat", new Emitter.Listener() {
                        @Override
                        public void call(final Object... args) {
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingSpinner.setVisibility(View.GONE);
                                    // args[0] is compared with equals against boxed Integers, so a
                                    // reply of 1 is success, -2 shows the balance error, and any
                                    // other value, including a non-Integer, shows the general
                                    // error.
                                    if (args[0].equals(1)) {
                                        gameActivity.displayToast(1, gameActivity.getString(R.string.convertGemToCoinSuccessMessage));
                                        // Balances are updated locally rather than reloaded: with
                                        // the default rate, converting 5 gems calls Inc(1, -5) and
                                        // Inc(0, 10000), debiting index 1 by the gem count and
                                        // crediting index 0 with the coin amount.
                                        gameActivity.Inc(1, -gems);
                                        gameActivity.Inc(0, gems * gameActivity.teamData.gameConfig.getInt("gemToCoinRate", 2000));
                                    } else {
                                        // On failure the convert button returns so the user can
                                        // retry; the loading spinner was already hidden above for
                                        // both outcomes.
                                        v.setVisibility(View.VISIBLE);
                                        if (args[0].equals(-2))
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.balanceNotEnoughError));
                                        else
                                            gameActivity.displayToast(0, gameActivity.getString(R.string.generalError));
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });

        // When web purchase is not forced, the website button is removed and each gem pack becomes
        // a clickable row that starts a store purchase.
        if (!gameActivity.teamData.forceWebBuy) {

            dialog.findViewById(R.id.websiteBtn).setVisibility(View.GONE);
            LinearLayout gemPacks = dialog.findViewById(R.id.gemPacks);
            final gemPacksAdapter adapter = new gemPacksAdapter(gameActivity, R.layout.gempack_item, gameActivity.teamData.gemPacks);
            // Rows come from calling the adapter's getView directly and are added to a plain
            // LinearLayout, so every pack is inflated at once with no recycling; the loop index is
            // copied to si for use inside the click listener.
            for (int i = 0; i < adapter.getCount(); i++) {
                final int si = i;
                View item = adapter.getView(i, null, gemPacks);
                gemPacks.addView(item);

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(gameActivity);
                        firebaseAnalytics.logEvent("gempack_click", null);
                        Metrix.newEvent("dymoh");

                        // Without billingReady no purchase flow is launched; the user only gets a
                        // toast naming the market and an analytics event is logged.
                        if (!gameActivity.billingReady) {
                            gameActivity.displayToast(0, gameActivity.getString(R.string.marketNotInstalledError, gameActivity.marketName()));
                            firebaseAnalytics.logEvent("billing_not_available_error", null);
                        } else
                            try {
                                // Purchasing is raised before launching; the catch below, the
                                // failure and disconnect branches of mPurchaseFinishedListener, or
                                // the server's reply in showPurchaseDialog lower it again.
                                gameActivity.Purchasing = true;
                                // The club id is passed as the payload string of the purchase,
                                // tying the store purchase to this club.
                                gameActivity.billingHelper.launchPurchaseFlow(gameActivity, gameActivity.teamData.gemPacks[si].SKU, "inapp", mPurchaseFinishedListener, String.valueOf(gameActivity.teamData.getFCID()));
                            } catch (Exception e) {
                                gameActivity.Purchasing = false;
                                gameActivity.displayToast(0, gameActivity.getString(R.string.marketAsyncError, gameActivity.marketName()));
                                firebaseAnalytics.logEvent("mHelper_async_error", null);
                            }
                    }
                });
            }
        }
        else {
            dialog.findViewById(R.id.websiteBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Metrix.newEvent("dymoh");

                    // The web shop needs the club's mobile number, so without one the user is told
                    // to set it first and the dialog stays open.
                    if (gameActivity.teamData.mobile == null)
                        gameActivity.displayToast(0, gameActivity.getString(R.string.phone_not_set_error));
                    else {
                        // The shop page receives the club id, the mobile number and the current
                        // festival bonus percent and remaining seconds as query parameters; the
                        // dialog closes once the view intent is started.
                        gameActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/?app=1&result_auto_redirect=1&cid=" + gameActivity.teamData.getFCID() + "&mobile=" + gameActivity.teamData.mobile+"&bonusPercent=" + gameActivity.teamData.gemsFestOffer + "&bonusRemainingSecs=" + gameActivity.teamData.gemsFestRemSecs)));
                        dialog.dismiss();
                    }
                }
            });
        }

        // A positive gemsFestOffer fills the festival box; the same value also adds a bonus to
        // pack names in gemPacksAdapter and is passed to the web shop.
        if (gameActivity.teamData.gemsFestOffer > 0) {
            ((TextView) dialog.findViewById(R.id.festTitle)).setText(gameActivity.teamData.gemsFestTitle);
            ((TextView) dialog.findViewById(R.id.festDesc)).setText(gameActivity.teamData.gemsFestDesc);
        } else {
            dialog.findViewById(R.id.festBox).setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Shows the daily gift picker: three gift buttons share one click listener, the chosen one
     * turns into a spinner while the server picks the gift, and the result panel shows a coin or
     * gem amount. Once a gift is claimed, closing the dialog may lead into a rating prompt, whose
     * buttons mark the show case ready.
     */
    private void showDailyGiftDialog(){
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailygift);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Parallel arrays: index i pairs a gift button with its spinner, so the listener can find
        // the spinner of whichever button was clicked.
        final int[] giftButtonIds = {R.id.gift1btn, R.id.gift2btn, R.id.gift3btn};
        final int[] giftSpinnerIds = {R.id.loadingSpinner1, R.id.loadingSpinner2, R.id.loadingSpinner3};
        View.OnClickListener giftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setVisibility(View.GONE);
                // The clicked button's spinner appears and the other two buttons are disabled, so
                // only one gift can be requested per dialog.
                for (int i = 0; i < 3; i++) {
                    if (view.getId() == giftButtonIds[i])
                        dialog.findViewById(giftSpinnerIds[i]).setVisibility(View.VISIBLE);
                    else
                        dialog.findViewById(giftButtonIds[i]).setEnabled(false);
                }

                gameActivity.socket.emit("getGift");
                gameActivity.socket.once("getGiftStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.findViewById(R.id.selectContainer).setVisibility(View.GONE);
                                dialog.findViewById(R.id.giftContainer).setVisibility(View.VISIBLE);
                                // The reply is a JSON array [type, amount]; type 0 shows the coin
                                // icon and any other type the diamond icon, and both values go
                                // straight into Inc, so [0, 500] adds 500 to balance index 0.
                                JSONArray giftStat = (JSONArray) args[0];

                                View giftResult = dialog.findViewById(R.id.giftType);
                                TextView giftAmount = dialog.findViewById(R.id.giftAmount);
                                try {
                                    giftResult.setBackgroundResource(giftStat.getInt(0) == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);
                                    giftAmount.setText(gameActivity.numberFormat.format(giftStat.getInt(1)));
                                    gameActivity.Inc(giftStat.getInt(0), giftStat.getInt(1));
                                    gameActivity.displayToast(1, gameActivity.getString(R.string.giftBoxOpenSuccess));
                                    // Set locally so that onCreateView, which checks giftedToday,
                                    // does not offer the gift again in this session.
                                    gameActivity.teamData.giftedToday = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // The dismiss listener is attached only after a gift button is clicked, so closing
                // the dialog without picking a gift skips the rating prompt.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog1) {
                        final SharedPreferences sp = gameActivity.getSharedPreferences("options", Context.MODE_PRIVATE);
                        // The rating prompt is skipped when the "rated" preference is already set
                        // or the market app's package is not installed; in that case the show case
                        // becomes ready at once.
                        if (sp.getBoolean("rated", false) || !Utils.isPackageInstalled("com.farsitel.bazaar", gameActivity)) {
                            if (gameActivity.showCase != null)
                                gameActivity.showCase.setReady(true);
                        } else {
                            // This inner dialog shadows the gift dialog's variable, so the
                            // dismiss() calls below close the rating dialog.
                            final Dialog dialog = new Dialog(gameActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_rate);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                                private void reviewTaskComplete(ReviewManager manager, Task<ReviewInfo> task) {
                                    if (task.isSuccessful()) {
                                        // We got the ReviewInfo object
                                        ReviewInfo reviewInfo = task.getResult();
                                        manager.launchReviewFlow(gameActivity, reviewInfo);
                                    }
                                }

                                @Override
                                public void onClick(View v) {
                                    // commit() writes synchronously, so the "rated" flag is stored
                                    // before the market app is opened.
                                    sp.edit().putBoolean("rated", true).commit();
                                    // The intent is pinned to the market app's package and points
                                    // at this app's own package name; the install check above is
                                    // what lets this branch assume that app exists.
                                    Intent intent = new Intent(Intent.ACTION_EDIT);
                                    intent.setData(Uri.parse("bazaar://details?id=" + gameActivity.getPackageName()));
                                    intent.setPackage("com.farsitel.bazaar");
                                    gameActivity.startActivity(intent);

                                    if (gameActivity.showCase != null)
                                        gameActivity.showCase.setReady(true);

                                    dialog.dismiss();
                                }
                            });

                            // Cancel only closes the prompt; "rated" stays false, so the prompt
                            // can return after the next claimed gift.
                            dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    if (gameActivity.showCase != null)
                                        gameActivity.showCase.setReady(true);
                                }
                            });
                            ((TextView) dialog.findViewById(R.id.content)).setText(gameActivity.getString(R.string.rateAppMessage, gameActivity.marketName()));
                            dialog.show();
                        }
                    }
                });
            }
        };
        // The shared listener is attached to the three gift buttons by id.
        for (int i = 0; i < 3; i++)
            dialog.findViewById(giftButtonIds[i]).setOnClickListener(giftClickListener);

        // The close button only dismisses; if a gift was claimed, that dismissal triggers the
        // rating logic above.
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Paging state shared by addTopChanceClubs and TopChancesAdapter: the flag blocks overlapping
     * requests, and the list is the adapter's backing data, so rows appended to it appear after
     * notifyDataSetChanged.
     */
    boolean topChanceClubsLoading = false;
    ArrayList<ClubModel> topChanceClubs;
    /**
     * Opens the gift-chance ranking: shows the club's own chance, binds a fresh empty list to a
     * new adapter, and requests the first page. Both fields are reset here because a previous
     * dialog may have left the flag set after receiving an empty page.
     */
    private void showGiftChanceBtnDialog() {
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_giftchance);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.chanceTV)).setText(gameActivity.getString(R.string.yourGiftChancePrefix) + gameActivity.numberFormat.format(gameActivity.teamData.Chance));
        topChanceClubsLoading = false;
        topChanceClubs = new ArrayList<>();
        ListView giftChanceClubs = dialog.findViewById(R.id.topChancesLV);
        final TopChancesAdapter topChancesAdapter = new TopChancesAdapter(R.layout.top_chances_item, topChanceClubs, dialog);
        giftChanceClubs.setAdapter(topChancesAdapter);
        giftChanceClubs.setOnItemClickListener(topChancesAdapter.itemClickListener);
        dialog.show();
        // The request is made after show(), because addTopChanceClubs does nothing while the
        // dialog is not showing.
        addTopChanceClubs(0, dialog, topChancesAdapter);
    }
    /**
     * Requests one page of the ranking, sending skip as the page argument (the adapter passes
     * count / 14), appends the parsed clubs and clears the loading flag only when the page had
     * entries. An empty page leaves the flag set and shows the no-rank label, which stops further
     * paging for this dialog.
     */
    private void addTopChanceClubs(final int skip, final Dialog dialog, final TopChancesAdapter topChancesAdapter) {
        if (!topChanceClubsLoading && dialog.isShowing()) {
            topChanceClubsLoading = true;

            final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
            loadingSpinner.setVisibility(View.VISIBLE);
            gameActivity.socket.emit("getTopChances", skip);
            gameActivity.socket.once("getTopChancesStat", new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingSpinner.setVisibility(View.GONE);
                            dialog.findViewById(R.id.loadingLabel).setVisibility(View.GONE);
                            JSONArray topChances = (JSONArray) args[0];
                            JSONObject topChance;
                            ClubModel cm;
                            for (int i = 0; i < topChances.length(); i++) {
                                try {
                                    topChance = topChances.getJSONObject(i);
                                    // The row's score goes into the model's points slot, which
                                    // TopChancesAdapter displays as the chance value.
                                    cm = new ClubModel(gameActivity, topChance.getString("cname"), topChance.getInt("score"), 0, 0, false);
                                    cm.setID(topChance.getInt("cid"));
                                    cm.setAvatarString(topChance.getString("avatar"));
                                    topChanceClubs.add(cm);
                                } catch (JSONException e) {
                                    // A malformed entry is skipped; the rest of the page is still
                                    // added.
                                    e.printStackTrace();
                                }
                            }
                            topChancesAdapter.notifyDataSetChanged();
                            if (topChances.length() > 0)
                                topChanceClubsLoading = false;
                            else {
                                dialog.findViewById(R.id.noRankLabel).setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            });
        }
    }
    /**
     * Adapter for the ranking list; it keeps the dialog so getView can trigger the next page
     * through addTopChanceClubs with the same dialog and adapter.
     */
    class TopChancesAdapter extends ArrayAdapter<ClubModel> {
        /**
         * Tapping a row opens the profile of the club whose id was set from cid.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gameActivity.displayProfile(getItem(position).getID());
            }
        };
        private Dialog dialog;
        public TopChancesAdapter(int resource, ArrayList<ClubModel> objects, Dialog dialog) {
            super(gameActivity, resource, objects);
            this.dialog = dialog;
        }

        /**
         * Besides binding the row, getView drives paging: when one of the last three rows is bound
         * and the count is a multiple of 14, it requests page count / 14. With 14 rows, binding
         * position 11 (11 > 10) requests page 1; with 20 rows, 20 % 14 is not 0, so nothing more
         * loads.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.top_chances_item, null);
            ClubModel clubModel = getItem(position);
            TextView rank = convertView.findViewById(R.id.rank);
            TextView clubName = convertView.findViewById(R.id.clubName);
            TextView chance = convertView.findViewById(R.id.chance);
            // Rank is the list position plus one, so the order sent by the server defines the
            // ranking.
            rank.setText(String.valueOf(position + 1));
            clubName.setText(clubModel.getCName());
            chance.setText(gameActivity.numberFormat.format(clubModel.getPoints()));
            ((ImageView) convertView.findViewById(R.id.clubAvatar)).setImageBitmap(clubModel.getAvatar());

            // load more
            if (position > getCount() - 4 && getCount() % 14 == 0)
                addTopChanceClubs(getCount() / 14, dialog, this);
            return convertView;
        }
    }

    /**
     * Confirms and asks the server to end the club's sessions; on reply the saved club id and
     * login token are removed and the app restarts at LoadingActivity without them.
     */
    private void showKillSessionsDialog() {
        final Dialog killDialog = new Dialog(gameActivity);
        killDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        killDialog.setContentView(R.layout.dialog_kill_sessions);
        killDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        killDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        killDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing earlier killSessionsRes listeners first keeps repeated taps from
                // stacking handlers that would each restart the app.
                gameActivity.socket.off("killSessionsRes");
                gameActivity.socket.emit("killSessions");
                gameActivity.socket.once("killSessionsRes", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                killDialog.dismiss();
                                // The preferences are committed synchronously before the restart,
                                // so LoadingActivity cannot read the old club id or token.
                                gameActivity.getSharedPreferences("options", Context.MODE_PRIVATE).edit()
                                        .remove("clubID").remove("loginToken")
                                        .commit();

                                gameActivity.app.clearTeamData();

                                Intent intent = new Intent(gameActivity, LoadingActivity.class);
                                gameActivity.startActivity(intent);
                                gameActivity.finish();
                            }
                        });
                    }
                });
            }
        });
        killDialog.show();
    }

    /**
     * Minimal adapter showing only club names; getView reuses convertView when the list provides
     * one.
     */
    class searchResultsAdapter extends ArrayAdapter<ClubModel> {
        public searchResultsAdapter(Context context, int resource, ClubModel[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.search_clubs_item, parent, false);
            ClubModel clubModel = getItem(position);
            ((TextView) convertView.findViewById(R.id.clubName)).setText(clubModel.getCName());
            return convertView;
        }
    }
    /**
     * Builds the search dialog; empty queries stop here with a toast, and other queries go to
     * HomeTabSearchClick together with the result layout, input, spinner, dialog and status label.
     */
    private void showSearchDialog() {
        final Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_search);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText searchET = dialog.findViewById(R.id.searchET);
        final LinearLayout resultsLayout = dialog.findViewById(R.id.results);
        final TextView statLabel = dialog.findViewById(R.id.searchStat);
        final View loadingSpinner = dialog.findViewById(R.id.loadingSpinner);
        dialog.findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View searchBtn) {
                final String searchText = searchET.getText().toString();
                if (searchText.length() == 0)
                    gameActivity.displayToast(0, gameActivity.getString(R.string.noSearchText));
                else {
                    new HomeTabSearchClick(HomeTab.this, resultsLayout, searchET, loadingSpinner, dialog, statLabel).onClick(searchBtn);
                }
            }
        });

        dialog.show();
    }

    /**
     * Callback for showSetPhoneDialog, called after the server confirms the phone and
     * teamData.mobile has been updated.
     */
    interface onPhoneSetListener {
        void onSet();
    }
    /**
     * Runs the phone verification flow: validate the number, request a verification code, show the
     * line number and code with a countdown, then wait for the server to report the phone as set.
     * Back and outside touches do not close the dialog, so its cancel button is the user's way out
     * and it also removes the pending listeners.
     */
    final void showSetPhoneDialog(final onPhoneSetListener listener) {
        final Dialog phoneDialog = new Dialog(gameActivity);
        phoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        phoneDialog.setContentView(R.layout.dialog_set_phone);
        phoneDialog.setCancelable(false);
        phoneDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        phoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView errorText = phoneDialog.findViewById(R.id.pnError);
        final View enterPhoneBox = phoneDialog.findViewById(R.id.enterPNBox),
                detailsBox = phoneDialog.findViewById(R.id.detailsBox),
                loadingSpinner = phoneDialog.findViewById(R.id.loadingSpinner);
        final EditText phoneInput = phoneDialog.findViewById(R.id.phoneET);
        errorText.setVisibility(View.GONE);
        detailsBox.setVisibility(View.GONE);
        loadingSpinner.setVisibility(View.GONE);
        phoneDialog.findViewById(R.id.confirmPN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View btnSubmit) {
                final String phone = phoneInput.getText().toString();
                // Accepted input is exactly 11 digits starting with 09, such as 09123456789;
                // spaces, a country prefix or 10 digits fail and only show an error toast.
                if (!phone.matches("^09[0-9]{9}$"))
                    gameActivity.displayToast(0, "شماره موبایل وارد شده صحیح نیست.");
                else {
                    phoneInput.setEnabled(false);
                    // The leading 0 is dropped before sending, so 09123456789 is sent as
                    // 9123456789.
                    final String phoneDigits = phone.substring(1);

                    // Listeners from an earlier attempt are removed first, so only this attempt's
                    // handlers react to the replies.
                    gameActivity.socket.off("getPhoneVerifyCodeStat");
                    gameActivity.socket.off("phoneSetStat");
                    gameActivity.socket.once("getPhoneVerifyCodeStat", new Emitter.Listener() {

                        @Override
                        public void call(final Object... args) {
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Replies arriving after the dialog was closed are ignored.
                                    if (!phoneDialog.isShowing())
                                        return;
                                    loadingSpinner.setVisibility(View.GONE);
                                    enterPhoneBox.setVisibility(View.GONE);
                                    // A negative first value shows the error text instead of the
                                    // details; otherwise args[1] is the number that is shown and
                                    // copied and args[2] the code text.
                                    if ((int) args[0] < 0) {
                                        errorText.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        TextView codeText = detailsBox.findViewById(R.id.codeTV);
                                        final EditText lineNumberInput = detailsBox.findViewById(R.id.lineNumberET);
                                        ((Button) detailsBox.findViewById(R.id.copyToClipBoard)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ClipboardManager clipboard = (ClipboardManager) gameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Cluby Number", String.valueOf(args[1]));
                                                clipboard.setPrimaryClip(clip);

                                                gameActivity.displayToast(1, "کپی شد");
                                            }
                                        });
                                        lineNumberInput.setText(String.valueOf(args[1]));
                                        codeText.setText(String.valueOf(args[2]));
                                        final TextView expireRemaining = detailsBox.findViewById(R.id.expireRemaining);

                                        // Start of the countdown; each tick recomputes the
                                        // remaining time from this wall-clock value instead of
                                        // counting ticks.
                                        final long startTime = new Date().getTime();
                                        // Background ticker that posts one UI update per second
                                        // and stops when interrupted; the UI runnable interrupts
                                        // it through timerThread once the fragment is detached,
                                        // the dialog is closed, the time runs out or an update
                                        // throws.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final Thread timerThread = Thread.currentThread();
                                                while (true) {
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                        break;
                                                    }
                                                    if (Thread.currentThread().isInterrupted()) {
                                                        break;
                                                    }

                                                    gameActivity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (!isDetached() && isAdded() && phoneDialog.isShowing()) {
                                                                try {
                                                                    // Remaining seconds count down from 240: after 75 s,
                                                                    // 240 - 75 = 165, shown as 2:45. Once negative, the
                                                                    // ticker is interrupted, the details are replaced by
                                                                    // the timeout error and the label shows 0:00.
                                                                    int expireSec = 240 - (int) ((new Date().getTime() - startTime) / 1000);
                                                                    if (expireSec < 0) {
                                                                        timerThread.interrupt();
                                                                        detailsBox.setVisibility(View.GONE);
                                                                        errorText.setText("خطا : زمان شما برای ارسال پیامک کد به ما تمام شد . لطفا مجددا تلاش کنید");
                                                                        errorText.setVisibility(View.VISIBLE);
                                                                        expireSec = 0;
                                                                    }
                                                                    int minutes = expireSec / 60;
                                                                    int seconds = expireSec - (minutes * 60);
                                                                    String strSeconds = String.valueOf(seconds);
                                                                    // Seconds are zero-padded to two digits, so 3
                                                                    // minutes 5 seconds reads 3:05.
                                                                    if (strSeconds.length() == 1)
                                                                        strSeconds = "0" + strSeconds;
                                                                    expireRemaining.setText(String.valueOf(minutes) + ":" + strSeconds);
                                                                } catch (Exception e) {
                                                                    timerThread.interrupt();
                                                                }
                                                            }
                                                            else
                                                                timerThread.interrupt();
                                                        }
                                                    });
                                                }
                                            }
                                        }).start();
                                        detailsBox.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    });
                    // Registered alongside the code listener; when the server confirms the phone,
                    // args[1] becomes teamData.mobile and the caller's onSet updates its own
                    // views.
                    gameActivity.socket.once("phoneSetStat", new Emitter.Listener() {
                        @Override
                        public void call(final Object... args) {
                            gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    phoneDialog.dismiss();
                                    gameActivity.teamData.mobile = (String) args[1];
                                    gameActivity.displayToast(1, "شماره موبایل شما با موفقیت ثبت گردید");

                                    listener.onSet();
                                }
                            });
                        }
                    });
                    // Both one-shot listeners exist before this emit, so neither reply can be
                    // missed; the submit button is hidden next so a second request cannot be
                    // started.
                    gameActivity.socket.emit("getPhoneVerifyCode", "set", phoneDigits);
                    loadingSpinner.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                }
            }
        });

        phoneDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing both listeners here means a late reply cannot update or dismiss a
                // closed dialog, nor call onSet.
                gameActivity.socket.off("getPhoneVerifyCodeStat");
                gameActivity.socket.off("phoneSetStat");
                phoneDialog.dismiss();
            }
        });

        phoneDialog.show();
    }

    /**
     * Builds the settings dialog: club name (with an optional paid rename), avatar, shirt pattern
     * and colours, email and password, and for the "fa" language the phone number and session
     * reset. Submit validates locally, sends everything in one changeSettings emit and, on
     * success, reloads through LoadingActivity.
     */
    private void showSettingsDialog() {
        final Dialog settingsDialog = new Dialog(gameActivity);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.dialog_settings);
        settingsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View switchToCafe = (Button) settingsDialog.findViewById(R.id.switchToNewVersion);
        // The switch button appears only when MyApp.changeVersionAvailable is set; pressing it
        // stores "web" as selected_version and restarts loading.
        if (!MyApp.changeVersionAvailable)
            switchToCafe.setVisibility(View.GONE);
        else {
            switchToCafe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingsDialog.dismiss();
                    // All socket listeners are removed and the socket disconnected before the
                    // restart, so nothing from this session reacts after the team data is cleared.
                    gameActivity.socket.off();
                    gameActivity.socket.disconnect();
                    gameActivity.getSharedPreferences("options", Context.MODE_PRIVATE).edit().putString("selected_version", "web").commit();
                    gameActivity.app.clearTeamData();
                    Intent intent = new Intent(gameActivity, LoadingActivity.class);
                    gameActivity.startActivity(intent);
                    gameActivity.finish();
                }
            });
        }

        final EditText clubNameInput = settingsDialog.findViewById(R.id.clubName);
        clubNameInput.setText(gameActivity.teamData.getFCName());

        final EditText emailInput = settingsDialog.findViewById(R.id.emailET);
        emailInput.setText(gameActivity.teamData.email);

        final EditText passwordInput = settingsDialog.findViewById(R.id.passwordET);
        passwordInput.setText(gameActivity.teamData.password);

        final CheckBox changeNameCheck = settingsDialog.findViewById(R.id.changeNameCB);
        changeNameCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                clubNameInput.setEnabled(isChecked);
            }
        });

        // A guest-named club gets a pre-enabled rename: the price label is hidden and the name
        // field is editable with its text selected on focus.
        if (gameActivity.teamData.getFCName().startsWith(gameActivity.getString(R.string.guestClubNamePrefix))) {
            settingsDialog.findViewById(R.id.changeNamePrice).setVisibility(View.INVISIBLE);
            changeNameCheck.setChecked(true);
            clubNameInput.setEnabled(true);
            clubNameInput.setSelectAllOnFocus(true);
        }
        // Cleared for each dialog so an avatar picked in an earlier, abandoned session is not
        // uploaded.
        newAvatar = null;
        settingsAvatar = settingsDialog.findViewById(R.id.clubAvatar);
        settingsAvatar.setImageBitmap(gameActivity.teamData.getAvatar());
        settingsDialog.findViewById(R.id.pickAvatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // The crop extras ask the picker for a 1:1 image of 150 by 150 returned inline as
                // "data", which is the extra clubAvatarResult reads.
                photoPickerIntent.putExtra("crop", "true");
                photoPickerIntent.putExtra("aspectX", 1);
                photoPickerIntent.putExtra("aspectY", 1);
                photoPickerIntent.putExtra("outputX", 150);
                photoPickerIntent.putExtra("outputY", 150);
                photoPickerIntent.putExtra("scale", true);
                photoPickerIntent.putExtra("return-data", true);
                // Started from the activity with request code 111, so the activity receives the
                // result; clubAvatarResult is where this fragment applies it.
                gameActivity.startActivityForResult(photoPickerIntent, 111);
            }
        });

        settingsDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });

        // Preview of the shirt; its fields are changed by the buttons and spinners below and later
        // sent with the settings.
        final SettingsShirt settingsShirt = new SettingsShirt(settingsDialog.findViewById(R.id.shirt_bg), settingsDialog.findViewById(R.id.shirt_pattern));
        settingsShirt.patternIndex = gameActivity.teamData.shirtPatternIndex;
        settingsShirt.update();

        settingsDialog.findViewById(R.id.nextPattern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pattern indices wrap within 0..21: next from 21 goes to 0 and previous from 0
                // goes to 21, so the loaded asset name stays between 0.png and 21.png.
                settingsShirt.patternIndex = settingsShirt.patternIndex >= 21 ? 0 : settingsShirt.patternIndex + 1;
                settingsShirt.update();
            }
        });
        settingsDialog.findViewById(R.id.prevPattern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsShirt.patternIndex = settingsShirt.patternIndex <= 0 ? 21 : settingsShirt.patternIndex - 1;
                settingsShirt.update();
            }
        });

        final Spinner shirt_bg_color = settingsDialog.findViewById(R.id.shirt_bg_color);
        // One adapter serves both spinners; positions index into its colors array, and the
        // position, not the colour value, is what changeSettings sends.
        final colorSpinnerAdapter colorAdapter = new colorSpinnerAdapter();
        shirt_bg_color.setAdapter(colorAdapter);

        final Spinner shirt_pattern_color = settingsDialog.findViewById(R.id.shirt_pattern_color);
        shirt_pattern_color.setAdapter(colorAdapter);

        shirt_bg_color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settingsShirt.backgroundColor = colorAdapter.colors[position];
                settingsShirt.update();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        shirt_pattern_color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settingsShirt.patternColor = colorAdapter.colors[position];
                settingsShirt.update();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Saved indices are selected after the listeners are attached, so the resulting selection
        // events copy the saved colours into the preview.
        shirt_bg_color.setSelection(gameActivity.teamData.shirtBgColor);
        shirt_pattern_color.setSelection(gameActivity.teamData.shirtPatternColor);

        if (MyApp.getLang(gameActivity).equals("fa")) {
            // Under "fa", the email and password fields are hidden for clubs that have neither
            // set; submit below rejects any non-empty email or password under this language.
            if (gameActivity.teamData.password.length() == 0 && gameActivity.teamData.email.length() == 0) {
                settingsDialog.findViewById(R.id.emailET).setVisibility(View.GONE);
                settingsDialog.findViewById(R.id.passwordET).setVisibility(View.GONE);
            }
            final TextView phoneNum = settingsDialog.findViewById(R.id.phoneNum);
            final Button setPhoneBtn = settingsDialog.findViewById(R.id.setPhoneBtn);
            final Button killSessions = settingsDialog.findViewById(R.id.killSessionsBtn);

            final String currentPN = gameActivity.teamData.mobile;
            // Without a phone number, session reset is hidden and the set-phone button opens
            // showSetPhoneDialog; its onSet callback fills in the number and reveals the reset
            // button without reopening settings.
            if (currentPN == null) {
                phoneNum.setText("");
                killSessions.setVisibility(View.GONE);
                setPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSetPhoneDialog(new onPhoneSetListener() {
                            @Override
                            public void onSet() {
                                phoneNum.setText(gameActivity.teamData.mobile);
                                setPhoneBtn.setVisibility(View.GONE);
                                killSessions.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                phoneNum.setText(currentPN);
                setPhoneBtn.setVisibility(View.GONE);
            }

            // The settings dialog is closed before the confirmation dialog opens.
            killSessions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingsDialog.dismiss();
                    showKillSessionsDialog();
                }
            });
        } else {
            settingsDialog.findViewById(R.id.phoneBox).setVisibility(View.GONE);
        }

        final View loadingSpinner = settingsDialog.findViewById(R.id.loadingSpinner);
        settingsDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View submitBtn) {
                // Under "fa" a non-empty email or password aborts the whole submit before anything
                // is sent.
                if (MyApp.getLang(gameActivity).equals("fa") && (emailInput.getText().toString().length() > 0 || passwordInput.getText().toString().length() > 0)) {
                    gameActivity.displayToast(0, "خطا : برای ذخیره تیم خود تنها از شماره موبایل استفاده کنید و ایمیل و رمز را خالی بگذارید");
                    return;
                }

                String newClubName;
                // Rename rules when the box is checked: at least 5 characters after trimming and
                // collapsing runs of spaces, so "  ab   cd " becomes "ab cd" (5) and passes; the
                // cleaned text is written back to the field and used as the new name.
                if (changeNameCheck.isChecked()) {
                    // The five-character minimum is checked on the text as trimmed and collapsed
                    // below.
                    if (clubNameInput.getText().toString().trim().replaceAll(" +", " ").length() < 5) {
                        gameActivity.displayToast(0, gameActivity.getString(R.string.clubNameMinCharsError));
                        return;
                    }
                    // name to valid format
                    clubNameInput.setText(clubNameInput.getText().toString().trim().replaceAll(" +", " "));
                    String clubName = clubNameInput.getText().toString();
                    // A club whose current name lacks the guest prefix may not take a name with
                    // it; a guest-named club is not checked here.
                    if (!gameActivity.teamData.getFCName().startsWith(gameActivity.getString(R.string.guestClubNamePrefix)) && clubName.startsWith(getString(R.string.guestClubNamePrefix))) {
                        gameActivity.displayToast(0, gameActivity.getString(R.string.nameStartsWithGuestError));
                        return;
                    }
                    // Renaming costs changeNamePrice (default 10) of balance index 1, checked
                    // locally with hasMoney; guest-named clubs skip this check.
                    if (!gameActivity.teamData.getFCName().startsWith(gameActivity.getString(R.string.guestClubNamePrefix)) && !gameActivity.teamData.hasMoney(1, gameActivity.teamData.gameConfig.getInt("changeNamePrice", 10))) {
                        gameActivity.displayToast(0, gameActivity.getString(R.string.balanceNotEnoughForChangeName));
                        return;
                    }
                    newClubName = clubName;
                } else {
                    // An empty string is sent as the name when the rename box is unchecked.
                    newClubName = "";
                }

                loadingSpinner.setVisibility(View.VISIBLE);
                // The avatar is sent as JPEG bytes at quality 100 only when a new one was picked;
                // otherwise null is sent.
                byte[] sAvatar = null;
                if (newAvatar != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    newAvatar.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    sAvatar = stream.toByteArray();
                }

                // One emit carries every setting: name, avatar bytes, email, password, both colour
                // positions and the pattern index, so unchanged values are sent as they are.
                gameActivity.socket.emit("changeSettings", newClubName, sAvatar, emailInput.getText().toString(), passwordInput.getText().toString(), shirt_bg_color.getSelectedItemPosition(), shirt_pattern_color.getSelectedItemPosition(), settingsShirt.patternIndex);
                gameActivity.socket.once("changeSettingsStat", new Emitter.Listener() {
                    @Override
                    public void call(final Object... changeNameResult) {

                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingSpinner.setVisibility(View.INVISIBLE);
                                // Each code from -1 to -6 shows its own error string, and -5 and
                                // -6 also insert changeNameResult[1]; any other value counts as
                                // success. On an error the dialog stays open for another try.
                                if ((Integer) changeNameResult[0] == -1) {
                                    gameActivity.displayToast(0, gameActivity.getString(R.string.clubNameAlreadyTaken));
                                } else if ((Integer) changeNameResult[0] == -2) {
                                    gameActivity.displayToast(0, gameActivity.getString(R.string.clubNameLangError));
                                } else if ((Integer) changeNameResult[0] == -3) {
                                    gameActivity.displayToast(0, gameActivity.getString(R.string.emailNotValid));
                                } else if ((Integer) changeNameResult[0] == -4) {
                                    gameActivity.displayToast(0, gameActivity.getString(R.string.emailAlreadyTaken));
                                } else if ((Integer) changeNameResult[0] == -5) {
                                    gameActivity.displayToast(0, getString(R.string.change_name_banned, String.valueOf(changeNameResult[1])));
                                } else if ((Integer) changeNameResult[0] == -6) {
                                    gameActivity.displayToast(0, getString(R.string.set_avatar_banned, String.valueOf(changeNameResult[1])));
                                } else {
                                    gameActivity.displayToast(1, gameActivity.getString(R.string.settingsSubmitSuccess));
                                    // Success clears the local team data and restarts at
                                    // LoadingActivity rather than patching the changed fields
                                    // locally.
                                    gameActivity.app.clearTeamData();
                                    Intent intent = new Intent(gameActivity, LoadingActivity.class);
                                    gameActivity.startActivity(intent);
                                    gameActivity.finish();
                                }
                            }
                        });
                    }
                });
            }
        });

        settingsDialog.show();
    }

    /**
     * Fixed-palette adapter written directly against SpinnerAdapter; because the palette does not
     * change, observer registration is ignored and items are identified by position only.
     */
    private class colorSpinnerAdapter implements SpinnerAdapter {
        /**
         * Saved colour indices are positions in this array, so they range from 0 to 8.
         */
        int[] colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#555555"), Color.parseColor("#ff0000"), Color.parseColor("#00c220"), Color.parseColor("#0060ff"), Color.parseColor("#ffcc00"), Color.parseColor("#f235a0"), Color.parseColor("#aa6037")};

        @Override
        public int getCount() {
            return colors.length;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        }

        /**
         * Each row is a swatch with a 5 dp corner radius filled with the colour; a new drawable is
         * made per call, so reused rows do not share state.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(gameActivity).inflate(R.layout.color_spinner_item, null);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(colors[position]);
            drawable.setCornerRadius(gameActivity.DpToPx(5));
            convertView.findViewById(R.id.color).setBackgroundDrawable(drawable);
            return convertView;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * The closed spinner shows the same swatch with a transparent row background.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getDropDownView(position, convertView, parent);
            view.setBackgroundColor(Color.TRANSPARENT);
            return view;
        }
    }

    /**
     * Renders the shirt preview from two layered views: the pattern image and a tinted background
     * drawable.
     */
    private class SettingsShirt {
        private View bg, shirt;
        /**
         * backgroundColor and patternColor hold ARGB values taken from colorSpinnerAdapter, while
         * patternIndex selects the pattern asset and is what gets saved.
         */
        int backgroundColor, patternColor, patternIndex;

        SettingsShirt(View bgView, View shirtView) {
            bg = bgView;
            shirt = shirtView;
        }

        /**
         * Reloads both layers on every change. The pattern PNG is read from assets and tinted with
         * SRC_ATOP, which recolours only its opaque pixels; the base drawable is tinted with
         * MULTIPLY, so its shading shows through the new colour. If the asset cannot be opened,
         * the views keep their previous drawables.
         */
        private void update() {

            InputStream inputStream;
            try {

                inputStream = gameActivity.getAssets(). open("shirtPatterns/"+String.valueOf(patternIndex) + ".png");

                // load image as Drawable
                Drawable d = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                d.setColorFilter(new PorterDuffColorFilter(patternColor, PorterDuff.Mode.SRC_ATOP));
                shirt.setBackgroundDrawable(d);
                Drawable bg_drawable = gameActivity.getResources().getDrawable(R.drawable.shirt_bg);
                bg_drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY));
                bg.setBackgroundDrawable(bg_drawable);
            } catch (IOException ignored) {}
        }
    }

    /**
     * Pager of stadium tiers shown in reverse order, so pager position 0 is the highest tier. The
     * club's current tier gets an info page with fans and income; other tiers get a rent page with
     * a price and a rent button.
     */
    class stadiumsPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        /**
         * Tier images; this array's length (9) sets the number of pages and tiers, and
         * stadiumsCapacity and stadiumsPrice are indexed by the same tier.
         */
        private int[] mResources = {R.drawable.stadium_0, R.drawable.stadium_5, R.drawable.stadium_12, R.drawable.stadium_18, R.drawable.stadium_25, R.drawable.stadium_50, R.drawable.stadium_80, R.drawable.stadium_100, R.drawable.stadium_125};
        private int[] stadiumsCapacity;
        final HomeTab homeTab = HomeTab.this;
        /**
         * Default prices as {currency, amount} rows, one per tier; currency 0 shows the coin icon
         * and other values the diamond icon, and an amount of 0 is shown as free.
         */
        private int[][] stadiumsPrice = new int[][]{
                new int[]{0,0},
                new int[]{0,24000},
                new int[]{0,49000},
                new int[]{0,73000},
                new int[]{0,95000},
                new int[]{0,178000},
                new int[]{0,255000},
                new int[]{1,139},
                new int[]{0,580000},
        };

        public stadiumsPagerAdapter(Context context) {
            stadiumsCapacity = gameActivity.gameUtils.stadiumsCapacity();
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The game config may replace the table; getIntArrayArray is asked for two columns and
            // falls back to these defaults.
            stadiumsPrice = gameActivity.teamData.gameConfig.getIntArrayArray("stadiumsPrice", 2, stadiumsPrice);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page, which is how a rented tier
         * switches from a rent page to the info page.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Reverses the order: with 9 pages, position 0 is tier 8 and position 8 is tier 0.
            // onCreateView and the rent handler use the same formula to move to a tier.
            int stadiumPosition = getCount() - position - 1;
            if (stadiumPosition == gameActivity.teamData.stadiumLevel) {
                view = mLayoutInflater.inflate(R.layout.home_stadium_item_my, container, false);
                TextView expireRemaining = view.findViewById(R.id.expireRemaining);
                // Tier 0 shows an unlimited expiry; other tiers format stadiumExpireRemaining.
                if (stadiumPosition == 0)
                    expireRemaining.setText(R.string.expireTimeUnlimited);
                else
                    expireRemaining.setText(G.RemainingTime(getContext(), gameActivity.teamData.stadiumExpireRemaining));
                TextView fansCount = view.findViewById(R.id.fansCount),
                        matchCoins = view.findViewById(R.id.matchCoins),
                        stadiumCost = view.findViewById(R.id.stadiumCost);
                // Fans come from the club's points and this tier's capacity; the match income
                // shown is fans minus the stadium cost, so 5000 fans with a cost of 1200 shows
                // 3800.
                int fans = gameActivity.gameUtils.fansCount(gameActivity.teamData.Points, stadiumsCapacity[stadiumPosition]);
                fansCount.setText(gameActivity.numberFormat.format(fans));
                int stadiumCostAmount = gameActivity.gameUtils.stadiumCost(stadiumPosition, fans);
                matchCoins.setText(gameActivity.numberFormat.format(fans - stadiumCostAmount));
                stadiumCost.setText(gameActivity.numberFormat.format(stadiumCostAmount));
            } else {
                view = mLayoutInflater.inflate(R.layout.home_stadium_item, container, false);
                final int sindex = stadiumPosition;

                View priceIcon = view.findViewById(R.id.priceIcon);
                TextView stadiumPrice = view.findViewById(R.id.stadiumPrice);

                final int[] price = stadiumsPrice[stadiumPosition];
                // A zero amount hides the currency icon and shows the free label instead of a
                // number.
                if (price[1] == 0){
                    priceIcon.setVisibility(View.GONE);
                    stadiumPrice.setText(R.string.free);
                }
                else {
                    stadiumPrice.setText(gameActivity.numberFormat.format(price[1]));
                    priceIcon.setBackgroundResource(price[0] == 0 ? R.drawable.coin_1 : R.drawable.diamond_1);
                }

                final View loadingSpinner = view.findViewById(R.id.loadingSpinner);
                loadingSpinner.setVisibility(View.INVISIBLE);
                view.findViewById(R.id.rentBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The balance check is local; when it fails only a toast is shown and
                        // nothing is sent.
                        if (!gameActivity.teamData.hasMoney(price[0], price[1]))
                            gameActivity.displayToast(0, gameActivity.getString(R.string.balanceNotEnoughError));
                        else {
                            loadingSpinner.setVisibility(View.VISIBLE);
                            v.setVisibility(View.GONE);
                            // The tier index is sent, not the pager position.
                            gameActivity.socket.emit("getStadium", sindex);
                            gameActivity.socket.once("getStadiumStat", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    gameActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Unless the server refuses, the price is deducted
                                            // locally.
                                            if (G.isRefusal(args)) {
                                                loadingSpinner.setVisibility(View.INVISIBLE);
                                                v.setVisibility(View.VISIBLE);
                                                gameActivity.displayToast(0, gameActivity.getString(R.string.generalError));
                                                return;
                                            }
                                            // After a reply that is not a refusal, the price is
                                            // deducted from the matching balance, and the expiry
                                            // and level are set locally to mirror the rental.
                                            gameActivity.Inc(price[0], -price[1]);
                                            gameActivity.teamData.stadiumExpireRemaining = 345600;
                                            gameActivity.teamData.stadiumLevel = sindex;
                                            // Rebuild all pages (see getItemPosition), then move
                                            // the pager to the new tier's position with the same
                                            // reversal formula and refresh the header counters
                                            // through updateTD.
                                            notifyDataSetChanged();
                                            ((ViewPager) getView().findViewById(R.id.stadiumsPager)).setCurrentItem(getCount() - gameActivity.teamData.stadiumLevel - 1);
                                            gameActivity.displayToast(1, gameActivity.getString(R.string.registerStadiumSuccessMessage));
                                            updateTD();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
            // Both page kinds share the stadium image and the capacity label.
            final ImageView stadiumImage = view.findViewById(R.id.stadiumImage);
            stadiumImage.setImageResource(mResources[stadiumPosition]);

            TextView label = view.findViewById(R.id.label);
            label.setText(gameActivity.getString(R.string.stadiumName, gameActivity.numberFormat.format(stadiumsCapacity[stadiumPosition])));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Pager over teamData.news; each page shows the title, short content and seen count, and
     * tapping opens the full article in a dialog and reports it as seen.
     */
    private class newsPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public newsPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count is read live from teamData.news, so after that list changes
            // notifyDataSetChanged rebuilds the pages.
            return gameActivity.teamData.news.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View itemView = mLayoutInflater.inflate(R.layout.home_news_item, container, false);

            final NewsModel news = gameActivity.teamData.news.get(position);

            TextView title = itemView.findViewById(R.id.newsTitle),
                    text = itemView.findViewById(R.id.newsContent),
                    seenCount = itemView.findViewById(R.id.seenCount);
            title.setText(news.getNTitle());
            text.setText(news.getSContent());
            seenCount.setText(gameActivity.numberFormat.format(news.getSeens()));

            container.addView(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(gameActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_news);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    ((TextView) dialog.findViewById(R.id.title)).setText(news.getNTitle());
                    ((TextView) dialog.findViewById(R.id.content)).setText(news.getNContent());
                    ((TextView) dialog.findViewById(R.id.seenCount)).setText(gameActivity.numberFormat.format(news.getSeens()) + gameActivity.getString(R.string.seenCountPostfix));
                    ((TextView) dialog.findViewById(R.id.sDate)).setText(news.getDate().getStrWeekDay() + " " + news.getDate().getMonthDay() + " " + news.getDate().getStrMonth() + " " + news.getDate().HSformat());
                    dialog.show();

                    // seenNews is sent with the news id on each open; the local seen count is not
                    // changed.
                    gameActivity.socket.emit("seenNews", news.getNID());
                }
            });

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Match list adapter used for both the club's matches and followed matches. Played matches are
     * coloured win, draw or lose from clubID's side, and clubID -1 switches that off; an optional
     * label shows when the list is empty.
     */
    static class clubMatchesAdapter extends ArrayAdapter<MatchModel> {
        private int clubID;
        private View noItemLabel;
        /**
         * Indexed by getMatchType(), so match types range from 0 to 2.
         */
        private int[] matchTypeDrawableIDs = new int[]{R.drawable.league, R.drawable.trophy_2_icon, R.drawable.handshake};
        /**
         * Background order: 0 win, 1 draw, 2 lose, 3 not played, and 4 neutral for played matches
         * when no club side is given.
         */
        private int[] bgDrawableIDs = new int[]{R.drawable.pmatch_win_bg, R.drawable.pmatch_draw_bg, R.drawable.pmatch_lose_bg, R.drawable.pmatch_notplayed_bg, R.drawable.brown_bg};

        public clubMatchesAdapter(Context context, int resource, ArrayList<MatchModel> objects, View noItemLabel, int clubID) {
            super(context, resource, objects);
            this.clubID = clubID;
            this.noItemLabel = noItemLabel;
            // The label is hidden up front when the initial list is non-empty;
            // notifyDataSetChanged keeps it in step afterwards.
            if (objects.size() != 0 && noItemLabel != null) noItemLabel.setVisibility(View.GONE);
        }

        /**
         * The context passed in must be a GameActivity, since this cast runs when the adapter is
         * constructed.
         */
        private GameActivity gameActivity = (GameActivity) getContext();

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.profile_matches_item, null);
            }

            final MatchModel match = getItem(position);
            int bgDrawableID;

            // A draw needs equal goals and no penalties; otherwise the club wins with more goals,
            // or with more penalty goals when there were penalties. Example: clubID 7 is club 2,
            // score 1-1, penalties 3-4: not a plain draw, club 2 has no more goals, but its 4
            // penalty goals beat 3, so it wins.
            if (match.isPlayed()){
                if (clubID == -1)
                    bgDrawableID = 4; // default color
                else if (!match.hasPenalties() && match.getClub1Goals() == match.getClub2Goals())
                    bgDrawableID = 1; // draw
                else if (match.getClub1().getID() == clubID
                        ? (match.getClub1Goals() > match.getClub2Goals() || (match.hasPenalties() && match.getClub1PGoals() > match.getClub2PGoals()))
                        : (match.getClub2Goals() > match.getClub1Goals() || (match.hasPenalties() && match.getClub2PGoals() > match.getClub1PGoals())))
                    bgDrawableID = 0; // win
                else
                    bgDrawableID = 2; // lose
            }
            else
                bgDrawableID = 3;

            convertView.findViewById(R.id.container).setBackgroundDrawable(getContext().getResources().getDrawable(bgDrawableIDs[bgDrawableID]));
            TextView Club1Name = convertView.findViewById(R.id.C1_Name);
            TextView Club2Name = convertView.findViewById(R.id.C2_Name);
            TextView gameScore1 = convertView.findViewById(R.id.club0_goals);
            TextView gameScore2 = convertView.findViewById(R.id.club1_goals);
            TextView gamePScore1 = convertView.findViewById(R.id.club0_pgoals);
            TextView gamePScore2 = convertView.findViewById(R.id.club1_pgoals);
            TextView matchDesc = convertView.findViewById(R.id.matchDesc);

            Club1Name.setText(match.getClub1().getCName());
            Club2Name.setText(match.getClub2().getCName());
            // Scores show only for played matches, and penalty scores only when there were
            // penalties; INVISIBLE keeps the row's layout fixed.
            if (match.isPlayed()) {
                gameScore1.setText(String.valueOf(match.getClub1Goals()));
                gameScore2.setText(String.valueOf(match.getClub2Goals()));
                gameScore1.setVisibility(View.VISIBLE);
                gameScore2.setVisibility(View.VISIBLE);

                if (match.hasPenalties()) {
                    gamePScore1.setText(String.valueOf(match.getClub1PGoals()));
                    gamePScore2.setText(String.valueOf(match.getClub2PGoals()));
                    gamePScore1.setVisibility(View.VISIBLE);
                    gamePScore2.setVisibility(View.VISIBLE);
                } else {
                    gamePScore1.setVisibility(View.INVISIBLE);
                    gamePScore2.setVisibility(View.INVISIBLE);
                }
            } else {
                gameScore1.setVisibility(View.INVISIBLE);
                gameScore2.setVisibility(View.INVISIBLE);
                gamePScore1.setVisibility(View.INVISIBLE);
                gamePScore2.setVisibility(View.INVISIBLE);
            }

            // Type suffixes: 0 league, 1 cup, and 2 friendly with its bonus formatted in.
            String sMatchDate = match.getDateString(gameActivity);
            if (match.getMatchType() == 0) {
                sMatchDate += getContext().getString(R.string.matchTypePrefix_League);
            } else if (match.getMatchType() == 1) {
                sMatchDate += getContext().getString(R.string.matchTypePrefix_Cup);
            } else if (match.getMatchType() == 2) {
                String intGoods = gameActivity.numberFormat.format(match.getBonus());
                sMatchDate += getContext().getString(R.string.matchTypePrefix_Friendly, intGoods);
            }
            convertView.findViewById(R.id.typeIcon).setBackgroundDrawable(getContext().getResources().getDrawable(matchTypeDrawableIDs[match.getMatchType()]));
            matchDesc.setText(sMatchDate);

            return convertView;
        }

        /**
         * Opens the tapped match in the activity's match view.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gameActivity.displayMatch(getItem(position));
            }
        };

        /**
         * Updates the empty-list label on every refresh, so this adapter needs a non-null
         * noItemLabel.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            noItemLabel.setVisibility(getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the next-match card from teamData.ClubMatches, which is expected to list unplayed
     * matches before played ones. The walk stops at the first played match and keeps the last
     * unplayed one before it: for [U1, U2, P1, P2] the card shows U2; if the first match is
     * played, there is no next match.
     */
    private void updateNextMatch(View fragmentView) {
        MatchModel nextMatch = null;
        // the next match is the last unplayed one before the first played match
        for (MatchModel match : gameActivity.teamData.ClubMatches) {
            if (match.isPlayed()) {
                break;
            }
            nextMatch = match;
        }

        if (nextMatch != null) {
            final int[] matchTypeDrawableIDs = new int[]{R.drawable.league, R.drawable.trophy_2_icon, R.drawable.handshake};
            // A next match exists, so the empty label is hidden and the card is filled like a
            // clubMatchesAdapter row without scores.
            fragmentView.findViewById(R.id.noNextMatchLabel).setVisibility(View.GONE);

            View viewMatch = fragmentView.findViewById(R.id.nextMatch);
            final MatchModel match = nextMatch;
            viewMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gameActivity.displayMatch(match);
                }
            });
            viewMatch.setVisibility(View.VISIBLE);
            viewMatch.findViewById(R.id.club0_goals).setVisibility(View.INVISIBLE);
            viewMatch.findViewById(R.id.club1_goals).setVisibility(View.INVISIBLE);
            viewMatch.findViewById(R.id.club0_pgoals).setVisibility(View.INVISIBLE);
            viewMatch.findViewById(R.id.club1_pgoals).setVisibility(View.INVISIBLE);
            TextView Club1Name = viewMatch.findViewById(R.id.C1_Name);
            TextView Club2Name = viewMatch.findViewById(R.id.C2_Name);
            TextView matchDesc = viewMatch.findViewById(R.id.matchDesc);

            Club1Name.setText(nextMatch.getClub1().getCName());
            Club2Name.setText(nextMatch.getClub2().getCName());

            String sMatchDate = nextMatch.getDateString(gameActivity);
            if (nextMatch.getMatchType() == 0) {
                sMatchDate += getContext().getString(R.string.matchTypePrefix_League);
            } else if (nextMatch.getMatchType() == 1) {
                sMatchDate += getContext().getString(R.string.matchTypePrefix_Cup);
            } else if (nextMatch.getMatchType() == 2) {
                String intGoods = gameActivity.numberFormat.format(nextMatch.getBonus());
                sMatchDate += getContext().getString(R.string.matchTypePrefix_Friendly, intGoods);
            }
            viewMatch.findViewById(R.id.typeIcon).setBackgroundDrawable(getContext().getResources().getDrawable(matchTypeDrawableIDs[nextMatch.getMatchType()]));
            matchDesc.setText(sMatchDate);
        } else {
            // With no next match, the card ends up hidden.
            fragmentView.findViewById(R.id.nextMatch).setVisibility(View.VISIBLE);
            fragmentView.findViewById(R.id.nextMatch).setVisibility(View.GONE);
        }
    }

    /**
     * Gem pack row adapter; names include a bonus while the festival offer is active, and prices
     * show the pack's stored price text.
     */
    private class gemPacksAdapter extends ArrayAdapter<GemPack> {
        public gemPacksAdapter(Context context, int resource, GemPack[] objects) {
            super(context, resource, objects);
        }
        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.gempack_item, parent, false);

            GemPack gemPack = getItem(position);

            TextView packName = convertView.findViewById(R.id.packName);
            TextView packPrice = convertView.findViewById(R.id.packPrice);

            String sPackName = gameActivity.getString(R.string.gemPackName, gameActivity.numberFormat.format(gemPack.gems));
            if (gameActivity.teamData.gemsFestOffer > 0) {
                // The bonus is truncated: 500 gems at a 15 percent offer gives 75, and 333 gems at
                // 15 percent gives 49 from 49.95.
                int bonus = (int) (gemPack.gems * (gameActivity.teamData.gemsFestOffer / 100f));
                sPackName = gameActivity.getString(R.string.gemPackNameWithGift, gameActivity.numberFormat.format(gemPack.gems), gameActivity.numberFormat.format(bonus));
            }

            packName.setText(sPackName);
            // price is the text copied by restorePendingPurchases for languages other than "fa",
            // or whatever the pack already carried.
            packPrice.setText(gemPack.price);

            return convertView;
        }
    }

    /**
     * Applies the avatar picker's result: with RESULT_OK and a "data" bitmap extra, it stores the
     * bitmap for the next settings submit and previews it if the settings image view exists. Other
     * results leave newAvatar as it was.
     */
    public void clubAvatarResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    this.newAvatar = (Bitmap) extras.getParcelable("data");
                    if (settingsAvatar != null)
                        settingsAvatar.setImageBitmap(newAvatar);
                }
            }
        }
    }

    /**
     * Shows a loading state, fetches the advertising id on a background thread, then asks the
     * server for the league status with that id and shows either the register box or the score and
     * leaderboard box.
     */
    private void updateMyketLeague(){
        final View loadingView = getView().findViewById(R.id.myketLeagueLoading),
        registerBox = getView().findViewById(R.id.myketLeague_register_box),
        infoBox = getView().findViewById(R.id.myketLeague_info_box);
        registerBox.setVisibility(View.GONE);
        infoBox.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // AdvertisingIdClient.getAdvertisingIdInfo must not run on the main thread, which is why
        // it is called in doInBackground.
        new AsyncTask<Void, Void , String>(){
            @Override
            protected String doInBackground(Void... voids) {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(gameActivity.getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any failure, including a null info object, yields a null id, which is still sent
                // to the server and placed in the links.
                String advertId = null;
                try{
                    advertId = idInfo.getId();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                return advertId;
            }

            @Override
            protected void onPostExecute(final String advertId) {
                // Earlier status listeners are removed so only this request's reply updates the
                // boxes.
                gameActivity.socket.off("MyketLeagueStatus");
                gameActivity.socket.once("MyketLeagueStatus", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        gameActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setVisibility(View.GONE);
                                // Status 0 shows registration; any other status shows the score
                                // from args[1].
                                if ((int) args[0] == 0) {
                                    registerBox.setVisibility(View.VISIBLE);
                                    getView().findViewById(R.id.registerMyketLeague).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://myket.ir/intent?q=myket://togo/?url=https%3A%2F%2Fclub.myket.ir%2Fv1%2Fregister%3FadId%3D" + advertId + "%26pId%3Dpub_YOUR_PUBLISHER_ID"));
                                            // Registration is started for a result with request
                                            // code 444, so the activity receives it when the user
                                            // returns.
                                            gameActivity.startActivityForResult(intent, 444);
                                        }
                                    });
                                } else {
                                    infoBox.setVisibility(View.VISIBLE);
                                    ((TextView) infoBox.findViewById(R.id.myketLeague_score)).setText(String.valueOf((int) args[1]));
                                    infoBox.findViewById(R.id.myketLeagueLeaderBoard).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://myket.ir/intent?q=myket://togo/?url=https%3A%2F%2Fclub.myket.ir%2Fv1%2Fleaderboard%3FadId%3D" + advertId + "%26pId%3Dpub_YOUR_PUBLISHER_ID"));
                                            gameActivity.startActivity(intent);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });

                // Emitted after the listener is registered, so the reply cannot be missed.
                gameActivity.socket.emit("checkMyketLeagueStatus", advertId);
            }
        }.execute();
    }
    /**
     * Runs once the view exists: replays a deferred purchase restore, hands the next-match badge
     * to the show case, and hides the channel box for languages other than "fa".
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (checkPurchasesAfterInitialize) {
            checkPurchasesAfterInitialize = false;
            restorePendingPurchases();
        }
        // Failure to set the badge, for example without a show case, is silently ignored.
        try{
            ((GameActivity) getActivity()).showCase.setNextMatch(getView().findViewById(R.id.nextMatchBadge));
        }catch (Exception e){
        }

        if(!MyApp.getLang(gameActivity).equals("fa"))
            view.findViewById(R.id.telegramChannelBox).setVisibility(View.GONE);

        boolean mlAvailable = gameActivity.teamData.myketLeagueAvailable;
    }

    /**
     * Refreshes the club match list and the next-match card; skipped while the fragment is not
     * added, since getView() would then be null.
     */
    public void updateMatches() {
        if(isAdded()) {
            CMAdapter.notifyDataSetChanged();
            updateNextMatch(getView());
        }
    }

    /**
     * Rewrites the header counters from teamData; it returns early when the fragment is not added
     * or is detached, so callers may invoke it at any time.
     */
    public void updateTD() {
        if(!isAdded() || isDetached())
            return;
        coinsT.setText(gameActivity.numberFormat.format(gameActivity.teamData.Coins));
        gemsT.setText(gameActivity.numberFormat.format(gameActivity.teamData.Gems));
        pointsT.setText(gameActivity.numberFormat.format(gameActivity.teamData.Points));
    }

    /**
     * Inflates the home layout and wires it to the activity's team data: header, counters, buttons
     * that open the dialogs above, both match lists, the news and stadium pagers, and the daily
     * gift check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.fragment_home_tab, container, false);
        // Set before anything else, because the views below read gameActivity.teamData.
        gameActivity = (GameActivity) getActivity();

        TextView clubName = main.findViewById(R.id.clubName);
        clubName.setText(gameActivity.teamData.getFCName());
        // Tagged with the club id for the shared displayProfileOnClickListener, as is the avatar
        // below.
        clubName.setTag(gameActivity.teamData.getFCID());
        clubName.setOnClickListener(gameActivity.displayProfileOnClickListener);


        TextView leagueName = main.findViewById(R.id.clubLeague);
        leagueName.setText(gameActivity.teamData.hasLeague() ? (gameActivity.getString(R.string.leagueNamePrefix) + G.LeagueName(getContext(), gameActivity.teamData.getLeagueDV())) : gameActivity.getString(R.string.withoutLeague));

        coinsT = main.findViewById(R.id.coins);
        gemsT = main.findViewById(R.id.gems);
        pointsT = main.findViewById(R.id.points);
        // Called now that the three counter views exist.
        updateTD();

        ImageView clubAvatar = main.findViewById(R.id.clubAvatar);
        clubAvatar.setImageBitmap(gameActivity.teamData.getAvatar());
        clubAvatar.setTag(gameActivity.teamData.getFCID());
        clubAvatar.setOnClickListener(gameActivity.displayProfileOnClickListener);

        main.findViewById(R.id.pointsHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(gameActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_points_help);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        main.findViewById(R.id.buyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBankDialog();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(gameActivity);
                firebaseAnalytics.logEvent("buyBtn_click", null);
            }
        });

        main.findViewById(R.id.giftChanceBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftChanceBtnDialog();
            }
        });

        main.findViewById(R.id.topLeaguesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopLeaguesDialogFragment leagues = new TopLeaguesDialogFragment();
                leagues.show(getChildFragmentManager(), "");
            }
        });

        main.findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog();
            }
        });

        main.findViewById(R.id.settingsBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingsDialog();
            }
        });

        final ListView clubMatches = main.findViewById(R.id.clubMatches);
        // On tall screens the match list grows: if 273 dp is under 40 percent of the screen height
        // (screens over about 682 dp), the container becomes 360 dp high with a 14 dp top margin.
        // On an 800 dp screen 273 / 800 is about 0.34, so it applies.
        if ((float) gameActivity.DpToPx(273) / gameActivity.displayMetrics.heightPixels < 0.4f) {
            RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, gameActivity.DpToPx(360));
            lParam.topMargin = gameActivity.DpToPx(14);
            main.findViewById(R.id.clubMatchesContainer).setLayoutParams(lParam);
        }
        // The club's own matches use its id, so played matches are coloured by result.
        CMAdapter = new clubMatchesAdapter(gameActivity, R.layout.profile_matches_item, gameActivity.teamData.ClubMatches, main.findViewById(R.id.noMatchLabel), gameActivity.teamData.getFCID());
        clubMatches.setAdapter(CMAdapter);
        clubMatches.setFocusable(false);
        clubMatches.setOnItemClickListener(CMAdapter.itemClickListener);
        clubMatches.setOnTouchListener(new GameActivity.ViewNestedScrolling());
        // Same walk as updateNextMatch: nextMatchPN ends at the last unplayed index before the
        // first played match, or stays -1 when the first match is played or the list is empty.
        int nextMatchPN = -1;
        for (int i = 0; i < gameActivity.teamData.ClubMatches.size(); i++) {
            if (gameActivity.teamData.ClubMatches.get(i).isPlayed()) {
                break;
            }
            nextMatchPN = i;
        }
        if(nextMatchPN != -1){
            final int scrollPosition = nextMatchPN;
            // Brings the next match into view 350 ms after the list is set up.
            clubMatches.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clubMatches.smoothScrollToPosition(scrollPosition);
                }
            }, 350);
        }

        updateNextMatch(main);

        ListView followedMatches = main.findViewById(R.id.followedMatches);
        if ((float) gameActivity.DpToPx(273) / gameActivity.displayMetrics.heightPixels < 0.4f) {
            RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, gameActivity.DpToPx(360));
            lParam.topMargin = gameActivity.DpToPx(14);
            main.findViewById(R.id.followedMatchesContainer).setLayoutParams(lParam);
        }
        // Followed matches pass -1, so played ones use the neutral background.
        followedMatchesAdapter = new clubMatchesAdapter(gameActivity, R.layout.profile_matches_item, gameActivity.teamData.followedMatches, main.findViewById(R.id.followednoMatchLabel), -1);
        followedMatches.setAdapter(followedMatchesAdapter);
        followedMatches.setFocusable(false);
        followedMatches.setOnItemClickListener(followedMatchesAdapter.itemClickListener);
        followedMatches.setOnTouchListener(new GameActivity.ViewNestedScrolling());

        final ViewPager newsPager = main.findViewById(R.id.newsPager);
        newsPagerAdapter ap = new newsPagerAdapter(gameActivity);
        newsPager.setAdapter(ap);
        // Starts on the last news page; the rotation below steps backward and wraps from page 0 to
        // the last.
        newsPager.setCurrentItem(ap.getCount() - 1);
        CircleIndicator indicator1 = main.findViewById(R.id.newsIndicator);
        indicator1.setViewPager(newsPager);

        // rotates the news pager until the user touches it
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread keeps a reference to itself so the UI runnable can interrupt it once
                // the fragment is gone.
                final Thread thread = Thread.currentThread();
                while (true) {
                    try {
                        // One step every 5.5 seconds; an interrupt during sleep ends the loop.
                        Thread.sleep(5500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isDetached() && isAdded()) {
                                int currentItem = newsPager.getCurrentItem();
                                // Example with 4 pages: 3, 2, 1, 0, then back to 3.
                                if (currentItem == 0)
                                    newsPager.setCurrentItem(newsPager.getAdapter().getCount() - 1, true);
                                else
                                    newsPager.setCurrentItem(currentItem - 1, true);
                            } else
                                thread.interrupt();
                        }
                    });
                }
            }
        });
        thread.start();

        newsPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch stops the rotation for this view's lifetime; returning false lets the
                // pager still handle the swipe.
                if (!thread.isInterrupted())
                    thread.interrupt();
                return false;
            }
        });


        final ViewPager stadiumsPager = main.findViewById(R.id.stadiumsPager);
        stadiumsPagerAdapter stadiumsAdapter = new stadiumsPagerAdapter(gameActivity);
        stadiumsPager.setAdapter(stadiumsAdapter);
        // Opens on the club's current tier in reversed order: level 2 with 9 pages is position 6.
        stadiumsPager.setCurrentItem(stadiumsAdapter.getCount() - gameActivity.teamData.stadiumLevel - 1);
        CircleIndicator indicator2 = main.findViewById(R.id.indicator);
        indicator2.setViewPager(stadiumsPager);

        main.findViewById(R.id.telegramChannelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel link is opened only when the messenger app is installed; otherwise a
                // toast explains it.
                if (Utils.isPackageInstalled("org.telegram.messenger", gameActivity)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"));
                    gameActivity.startActivity(intent);
                } else {
                    gameActivity.displayToast(0, gameActivity.getString(R.string.telegramNotInstalledError));
                }

            }
        });

        // Daily gift flow: without a gift today the dialog is shown, except on the very first
        // open, which only clears first_open; whenever the dialog is not shown, the show case is
        // marked ready here.
        if(!gameActivity.teamData.giftedToday) {
            SharedPreferences sp = gameActivity.getSharedPreferences("options", Context.MODE_PRIVATE);
            if(!sp.getBoolean("first_open", true)){
                showDailyGiftDialog();
            } else {
                // apply() stores the flag asynchronously; the next creation without a gift today
                // shows the gift dialog.
                sp.edit().putBoolean("first_open", false).apply();
                if(gameActivity.showCase != null)
                    gameActivity.showCase.setReady(true);
            }
        }
        else {
            if (gameActivity.showCase != null)
                gameActivity.showCase.setReady(true);
        }
        boolean myketLeagueAvailable = gameActivity.teamData.myketLeagueAvailable;
        main.findViewById(R.id.myketLeagueLanding).setVisibility(View.GONE);
        return main;
    }
}
