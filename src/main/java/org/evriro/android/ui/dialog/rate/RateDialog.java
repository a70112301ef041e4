/*
 * Modal rating prompt. Its layout is inflated and bound in onCreateDialog, and each button submits
 * a rating through RatingApi with a type code, then restarts MainActivity. A rate-now tap routes
 * by star value: above 3 opens the app's store page, 3 or less opens a message composer aimed at a
 * review recipient. showIfNeeded asks RatingApi whether to prompt, and either displays the dialog
 * or reports back through the caller's callback. Every submission dismisses the dialog once
 * RatingApi's callback fires.
 */
package org.evriro.android.ui.dialog.rate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.evriro.android.R;
import org.evriro.android.features.chat.MessageComposeAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.ToastHelper;
import unnamed.RatingApi;
import unnamed.EventHandler;
import unnamed.Friend;
import unnamed.AppPrefs;

public class RateDialog extends BaseDialogFragment {
    /**
     * The RatingApi is created during field initialisation, when the context field from the base
     * class has not been set by onAttach yet.
     */
    RatingApi ratingManager = new RatingApi(context);

    @Bind(R.id.ratingBar) RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        // Back presses and outside taps cannot close the dialog, so the three buttons are the way
        // out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @SuppressLint("InflateParams")
    private View createView() {
        View view = inflater.inflate(R.layout.dialog_rate, null);
        // Binding here fills ratingBar and wires the buttons before the view becomes the dialog
        // content.
        ButterKnife.bind(this, view);
        return view;
    }

    public RateDialog display(FragmentManager fm) {
        fm.beginTransaction()
                .add(this, RateDialog.class.getSimpleName())
                .commitAllowingStateLoss();
        return this;
    }

    @OnClick(R.id.btnNotInterest) public void onNotInterest() {
        // Sends rating 0 with type code 3; onMaybeLater differs only in sending type code 2.
        submitRating(0f, 3);
        startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.btnMaybeLater) public void onMaybeLater() {
        submitRating(0f, 2);
        startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.btnRateNow) public void onRate() {
        // A zero rating shows a toast and submits nothing, so the dialog stays open.
        if(ratingBar.getRating() == 0) {
            ToastHelper.show("Rate Empty");
        } else if(ratingBar.getRating() > 3) {
            submitRating(ratingBar.getRating(), 1);
            startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            openPlayStore();
        } else {
            submitRating(ratingBar.getRating(), 1);
            startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            sendReview(context);
        }
    }

    private void openPlayStore() {
        try {
            // If no app handles the market: scheme, ActivityNotFoundException triggers the web URL
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.evriro.android")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=org.evriro.android")));
        }
    }

    private void sendReview(Context context) {
        String message = "Silahkan sampaikan review atau opini anda mengenai Lumio.";
        MessageComposeAct.start(context, createReviewRecipients(), message);
    }

    /**
     * Builds a one-element recipient list holding a Friend with fixed username and user id.
     */
    private ArrayList<Friend> createReviewRecipients() {
        Friend admin = new Friend();
        admin.setUsername("admin");
        admin.setUserId("481");
        ArrayList<Friend> recipients = new ArrayList<>(1);
        recipients.add(admin);
        return recipients;
    }

    private void submitRating(float rating, int type) {
        // The dialog is dismissed whenever the callback fires, whatever the Boolean value;
        // dismissAllowingStateLoss permits this after the host has saved its state.
        ratingManager.submitRate(AppPrefs.getUid(), rating, type, new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean param) {
                super.onEvent(param);
                RateDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    public void showIfNeeded(final FragmentManager fm, final EventHandler<Boolean> callback) {
        ratingManager.fetchRateStatus(AppPrefs.getUid(), new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean param) {
                super.onEvent(param);
                // A true result shows this dialog, and the caller's callback is not invoked; a
                // false result skips the dialog and calls the callback with true.
                if (param) {
                    RateDialog.this.display(fm);
                } else {
                    callback.onEvent(true);
                }
            }
        });
    }
}
