/*
 * Shows a title-less dialog with a single rating bar and posts the chosen rating for the community
 * passed in the arguments. onCreate reads the Community argument, creates the API client and picks
 * up the target fragment as a listener. onCreateDialog then binds the inflated layout, subscribes
 * to rating changes and wraps the view in a Dialog. Rating changes pass through an Rx chain to
 * RatingCallback. A submitted rating goes to postRate, and its result notifies the target
 * listener, shows a toast and closes the dialog.
 */
package org.evriro.android.features.kelurahan;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.BundleUtil;
import unnamed.Community;
import unnamed.KelurahanApi;
import unnamed.EventHandler;
import unnamed.MainScheduler;
import unnamed.RateResult;
import com.jakewharton.rxbinding.widget.RxRatingBar;
import unnamed.RatingCallback;
import rx.Subscription;
import unnamed.StringListener;
import unnamed.ThrowableLogCallback2;
import unnamed.ToastHelper;
import unnamed.ToastHelper3;

public class KelurahanGiveRatingDialogFragment extends BaseDialogFragment {
    private Community kelurahanArgs;

    private Subscription ratingSubscription;

    private KelurahanApi     ratingService;
    private StringListener targetListener;

    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load args and service
        kelurahanArgs = BundleUtil.getParcelable(getArguments(), Community.class);
        ratingService = new KelurahanApi(context);

        try {
            // A target fragment that does not implement StringListener throws here and is ignored,
            // leaving targetListener null. A missing target casts to null as well, so notifyRated
            // does nothing in either case.
            targetListener = (StringListener) getTargetFragment();
        } catch (ClassCastException ignore) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogContent = inflater.inflate(R.layout.fragment_give_rating, null);
        // Binding has to come before subscribeRatingBar, which reads mRatingBar.
        ButterKnife.bind(this, dialogContent);

        subscribeRatingBar();
        return buildDialog(dialogContent);
    }

    private Dialog buildDialog(View view) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(16384));

        return dialog;
    }

    private void subscribeRatingBar() {
        // Prevents a second live subscription if onCreateDialog runs again while the earlier one
        // is still active.
        if (ratingSubscription == null || ratingSubscription.isUnsubscribed()) {
            // ratingChanges emits the bar's current value on subscribe, so skip(1) drops it.
            // debounce then passes only a rating that stays unchanged for one second, so dragging
            // across several stars yields a single value.
            ratingSubscription = RxRatingBar.ratingChanges(mRatingBar)
                    .skip(1)
                    .compose(this.<Float>bindToLifecycle())
                    .debounce(1, TimeUnit.SECONDS)
                    .observeOn(MainScheduler.instance())
                    .subscribe(
                            RatingCallback.create(this),
                            ThrowableLogCallback2.instance()
                    );
        }
    }

    private void submitRating(Float rate) {
        ratingService.postRate(String.valueOf(rate), kelurahanArgs, new EventHandler<RateResult>() {
            @Override public void onEvent(RateResult result) {
                // A failed request shows the connection error only while the fragment is still
                // attached. The dialog is dismissed in both branches.
                if (result != null) {

                    // Notify target of the new rate
                    notifyRated(result.getRate());
                    ToastHelper3.showCustomToast(context, R.layout.toast_kelurahan_rating, Gravity.CENTER);
                } else if (isAdded()) {
                    ToastHelper.show(R.string.error_connection);
                }

                dismiss();
            }
        });
    }

    private void notifyRated(String rate) {
        if (targetListener != null) {
            targetListener.onValue(rate);
        }
    }

    /**
     * Static entry that lets code outside the class trigger submitRating.
     */
    public static void submitRatingFor(KelurahanGiveRatingDialogFragment fragment, Float rate) {
        fragment.submitRating(rate);
    }
}
