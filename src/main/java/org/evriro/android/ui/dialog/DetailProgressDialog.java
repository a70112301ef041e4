/*
 * Shows a dialog with the details of one progress item, and for completed items a rating section
 * where the user can review it. newInstance puts a Post2 and a completion flag in the arguments.
 * onCreateDialog inflates and binds the layout, then loadArguments either takes a ready
 * FeedItemState from the arguments or fetches one through ProgressApi, and bindProgress fills the
 * views. Once progress exists, loadRatingState loads the stored review and only then starts
 * listening to the rating bar. submitRating sends low ratings to ReasonDialog and posts the
 * others. The fields progress, isComplete and ratingService are shared across these steps and the
 * asynchronous callbacks.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.evriro.android.R;
import org.evriro.android.ui.activities.ImageDetailAct;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;

import android.support.v4.content.ContextCompat;
import unnamed.ProgressApi;
import unnamed.Callback;
import unnamed.Post2;
import unnamed.RatingResponse;
import unnamed.ReviewProgress;
import unnamed.FeedItemState;
import unnamed.ErrorReportCallback;
import unnamed.ToastHelper2;
import unnamed.UserInfoHelper;
import unnamed.DateTimeFormatUtils;
import unnamed.BundleUtil;
import unnamed.ImageLoader;
import unnamed.ToastHelper3;
import com.jakewharton.rxbinding.widget.RxRatingBar;
import unnamed.MainScheduler;

/**
 * The context, inflater and bindToLifecycle used below are not declared in this class and come
 * from BaseSupportDialogFragment.
 */
public class DetailProgressDialog extends BaseSupportDialogFragment {

    /**
     * The bound view fields below are null until createView runs ButterKnife.bind, so nothing may
     * touch them earlier.
     */
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;

    @Bind(R.id.imgContent)
    ImageView imgContent;
    @Bind(R.id.imgRibbon)
    ImageView imgRibbon;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.txtCaption)
    TextView txtCaption;
    @Bind(R.id.txtContent)
    TextView txtContent;
    @Bind(R.id.txtDate)
    TextView txtDate;
    @Bind(R.id.txtSkip)
    TextView txtNoPhoto;
    @Bind(R.id.txtRating)
    TextView mTxtRating;

    @Bind(R.id.ratingBarIndicator)
    RatingBar mRatingBarIndicator;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;

    @Bind(R.id.lyBottom)
    View mRateContainer;
    @Bind(R.id.lyMiddle)
    View mRateInfoContainer;

    /**
     * This stays null until it is loaded, and loadArguments does nothing once it is set.
     */
    private FeedItemState progress;
    /**
     * This is created lazily in requestProgress and then reused by loadRatingState and
     * submitRating.
     */
    private ProgressApi ratingService;
    /**
     * The flag picks the "complete" or "process" request, shows the rating sections, and adds the
     * work duration to the date.
     */
    private boolean isComplete;

    public static DetailProgressDialog newInstance(Post2 progress, boolean isComplete) {
        Bundle args = new Bundle();
        // The Post2 is stored under its class's simple name rather than a fixed string key.
        args.putParcelable(Post2.class.getSimpleName(), progress);
        args.putBoolean("StatusProgressDialog.IsComplete", isComplete);

        DetailProgressDialog fragment = new DetailProgressDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.btnClear)
    public void onCloseClick() {
        // Allowing state loss lets the close button work even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        // Android requires the no-title feature to be requested before setContentView; the
        // transparent background lets the layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @SuppressLint("InflateParams")
    private View createView() {
        View view = inflater.inflate(R.layout.dialog_fragment_status_progress, null);
        ButterKnife.bind(this, view);

        // Binding must come first, because bindProgress writes into the bound views.
        loadArguments();
        bindProgress();

        return view;
    }

    private void loadArguments() {
        if (progress == null) {
            isComplete = getArguments().getBoolean("StatusProgressDialog.IsComplete");
            Bundle args = getArguments();
            if (BundleUtil.containsKey(args, "StatusProgressDialog.Progress")) {
                progress = args.getParcelable("StatusProgressDialog.Progress");

            } else if (BundleUtil.containsType(args, Post2.class)) {
                // The fetch is asynchronous; this first pass leaves progress null, and
                // bindProgress runs again when the item arrives.
                requestProgress(BundleUtil.getParcelable(args, Post2.class));
            }
        }
    }

    private void requestProgress(Post2 progress) {
        if (ratingService == null)
            ratingService = new ProgressApi(context);

        ratingService.fetchProgressDetail(String.valueOf(progress.getId()), isComplete ? "complete" : "process", new Callback<FeedItemState>() {
            @Override
            public void onEvent(FeedItemState item) {
                // The callback can land after the dialog is dismissed, when its views are gone, so
                // it is ignored then.
                if (isAdded()) {
                    DetailProgressDialog.this.progress = item;
                    bindProgress();
                }
            }
        });
    }

    private void bindProgress() {
        // The rating sections follow isComplete even while progress is still loading.
        setRateVisible(isComplete);

        if (progress != null) {
            // On the first pass, while a fetch is still pending, progress is null, so the spinner
            // stays visible until the item arrives.
            mProgressBar.setVisibility(View.GONE);
            loadRatingState();

            showRatingInfo(progress.getRatingType(), progress.getRatingValue());

            // When there is no image, a completed item shows the no-photo label over a logo
            // placeholder, and an unfinished one hides the image entirely.
            if (UserInfoHelper.isNullOrEmpty(progress.getImageUrl()))
                if (isComplete) {
                    txtNoPhoto.setVisibility(View.VISIBLE);
                    imgContent.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_crop_logo));
                } else {
                    imgContent.setVisibility(View.GONE);
                }
            else {
                ImageLoader.loadImage(context, progress.getImageUrl(), imgContent);
                imgContent.setOnClickListener(this::openImage);
            }


            txtTitle.setText(progress.getTitle());
            if (progress.isRibbon())
                imgRibbon.setVisibility(View.VISIBLE);
            else
                imgRibbon.setVisibility(View.GONE);

            txtCaption.setText(progress.getCaption());
            txtContent.setText(progress.getContent());
            // This checks the trimmed text, so content made only of whitespace, such as "  ", is
            // hidden too.
            if (UserInfoHelper.isNullOrEmpty(txtContent.getText().toString().trim()))
                txtContent.setVisibility(View.GONE);

            // A date of 0 means no date. Completed items show the time-ago text followed by a bold
            // "(<work_duration> <duration>)" built through Html.fromHtml.
            if (progress.getDate() == 0)
                txtDate.setVisibility(View.GONE);
            else if (isComplete)
                txtDate.setText(Html.fromHtml(DateTimeFormatUtils.formatTimeAgo(context, progress.getDate()) + " <b>(" + context.getString(R.string.work_duration) + " " + progress.getDuration() + ")</b>"));
            else
                txtDate.setText(DateTimeFormatUtils.formatTimeAgo(context, progress.getDate()));
        }
    }

    private void openImage(View v) {
        ImageDetailAct.start(context, progress.getImageUrl());
    }

    private void setupRatingClicks() {
        // Subscribing emits the bar's current rating at once; only later changes are new ratings.
        RxRatingBar.ratingChanges(mRatingBar)
                .skip(1)
                .compose(bindToLifecycle())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(MainScheduler.get())
                .subscribe(this::submitRating, ErrorReportCallback.getInstance());
    }

    private void submitRating(Float rating) {
        // Low ratings ask for a reason first
        if (rating > 0f && rating <= 2f) {
            // For example, a rating of 2.0 hands progress and the bar to ReasonDialog and closes
            // this dialog. A rating of 0 fails the > 0f check and is posted directly, as is 4.5,
            // both with an empty reason.
            new ReasonDialog().showRating(getFragmentManager(), progress, mRatingBar);
            dismissAllowingStateLoss();
        } else {
            ratingService.postProgressReview(progress, rating, "", new Callback<RatingResponse>() {
                @Override
                public void onEvent(RatingResponse response) {
                    // A null response counts as a failure and shows a connection error; both
                    // branches check isAdded first.
                    if (response != null && isAdded()) {
                        showRatingInfo(response.getType(), response.getRating());
                        ToastHelper3.showCustomToast(context, R.layout.toast_kelurahan_rating, Gravity.CENTER);
                    } else if (isAdded()) {
                        ToastHelper2.show(context, R.string.error_connection);
                    }
                }
            });
        }
    }

    private void showRatingInfo(String type, String rating) {
        // Both values must be non-empty. For type "Good" the text is "Review (Good Review)", and
        // the span from index 7 to 19 colours "(Good Review" but leaves ")" uncoloured because the
        // end is exclusive. rating must parse as a float, or Float.valueOf throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(rating)) {
            String label = String.format(Locale.getDefault(), "%s Review", type);
            String text = String.format(Locale.getDefault(), "Review (%s)", label);
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)),
                    text.indexOf("("), text.indexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtRating.setText(sb);
            mRatingBarIndicator.setRating(Float.valueOf(rating));
        }

    }

    private void loadRatingState() {
        // The bar stays disabled until the stored review arrives. If the dialog is gone by then,
        // it is never re-enabled. If no review comes back, the bar keeps its current rating.
        mRatingBar.setEnabled(false);
        ratingService.fetchProgressReview(progress, new Callback<ReviewProgress>() {
            @Override
            public void onEvent(ReviewProgress reviewProgress) {
                if (!isAdded()) return;
                if (reviewProgress != null) {
                    mRatingBar.setRating(reviewProgress.getReviewProgress());
                }
                // Listens only once the stored rating is on the bar, so it is not posted again.
                setupRatingClicks();
                mRatingBar.setEnabled(true);
            }
        });
    }

    private void setRateVisible(boolean isVisible) {
        mRateContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mRateInfoContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void attachTo(FragmentManager manager) {
        // The fragment is added without a container, so it appears only as a dialog under the
        // "StatusProgressDialog.TAG" tag; allowing state loss avoids an exception after the host
        // has saved its state.
        manager.beginTransaction().add(this, "StatusProgressDialog.TAG").commitAllowingStateLoss();
    }

    /** Static bridges for unnamed.DetailProgressClick and unnamed.DetailProgressCallback. */
    public static void onImageClick(DetailProgressDialog dialog, View view) { dialog.openImage(view); }
    /**
     * A null rating fails when submitRating unboxes it for the > 0f comparison.
     */
    public static void onRatingChanged(DetailProgressDialog dialog, Float rating) { dialog.submitRating(rating); }
}
