/*
 * Dialog that either rates a post and offers reasons, or deletes a post with a written reason.
 * Callers choose the mode through showRating or showDeletePost, which set state before display
 * adds the fragment. onCreateDialog then builds the window and calls createContentView, which
 * binds views, creates the API clients and runs setupViews. setupViews switches sections by mode,
 * resizes the window as the rating changes and loads the reason options into the shared reasons
 * list. A submit with enough text branches to submitRating or deletePost and dismisses the dialog
 * at once, without waiting for the server reply.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;
import org.evriro.android.widgets.FontTextView;

import unnamed.AppPrefs;
import unnamed.ToastHelper2;
import unnamed.EventHandler;
import unnamed.FeedItemState;
import unnamed.KelurahanApi;
import unnamed.ToastHelper3;
import unnamed.PostApi;
import unnamed.ProgressApi;
import unnamed.RatingResponse;
import unnamed.ReasonAdapter;
import unnamed.ToastHelper;

public class ReasonDialog extends BaseSupportDialogFragment {

    @Bind(R.id.btnSubmit)
    FontTextView mSubmit;
    @Bind(R.id.inpContent)
    MultiAutoCompleteTextView mDescription;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;


    @Bind(R.id.imageCloseAdd)
    ImageView imageCloseAdd;
    @Bind(R.id.listChooseGive)
    RecyclerView listChooseGive;
    @Bind(R.id.relativeRoot)
    RelativeLayout relativeRoot;
    @Bind(R.id.linearLayoutGive)
    LinearLayout linearLayoutGive;
    @Bind(R.id.linearLayoutPolisi)
    LinearLayout linearLayoutPolisi;

    private PostApi reasonRepository;
    private ProgressApi ratingSubmitter;
    private KelurahanApi reasonLoader;
    private FeedItemState ratingData;
    private float rating;
    private long postId;
    /**
     * Both flags must be set before display, because setupViews reads them while the dialog is
     * created; with neither set the rating layout shows with no preset value.
     */
    private boolean hasRating = false;
    private boolean isDeleteMode = false;
    /**
     * Static, so every instance shares one list; each load clears it and refills it before handing
     * it to a new ReasonAdapter.
     */
    public static ArrayList<HashMap<String, String>> reasons = new ArrayList<>();

    Dialog dialog;
    int screenWidth;
    int screenHeight;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assigned before setContentView because setContentView runs createContentView and
        // setupViews, which call dialog.getWindow().
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());

        // Back presses and outside touches do not close the dialog; only a successful submit in
        // the shown code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager wm = getActivity().getWindowManager();
        Display d = wm.getDefaultDisplay();
        screenWidth = d.getWidth();
        // screenWidth is still zero while setupViews runs from setContentView above, so the size
        // that setupViews sets is replaced by the setLayout below.
        screenHeight = d.getHeight();

        // Width is 90% of the screen. Height is half the screen width in delete mode, otherwise the
        // screen width plus 100 px. On a 1080 px wide display the latter is 972 x 1180.
        dialog.getWindow().setLayout((int) (screenWidth * 0.9), isDeleteMode ? (int) (screenWidth * 0.5) : screenWidth + 100);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @SuppressLint("InflateParams")
    private View createContentView() {
        View itemView = inflater.inflate(R.layout.dialog_reason, null);
        ButterKnife.bind(this, itemView);

        ratingSubmitter = new ProgressApi(context);
        reasonRepository = new PostApi(context);
        reasonLoader = new KelurahanApi(context);

        setupViews();
        return itemView;
    }

    /**
     * Uses commitAllowingStateLoss, so adding works even after state is saved, at the risk of the
     * fragment not being restored. Returns this so calls can be chained.
     */
    public ReasonDialog display(FragmentManager fragmentManager) {
        fragmentManager
                .beginTransaction()
                .add(ReasonDialog.this, ReasonDialog.class.getSimpleName())
                .commitAllowingStateLoss();

        return ReasonDialog.this;
    }

    public void showDeletePost(FragmentManager fragmentManager, long postId) {
        this.postId = postId;
        isDeleteMode = true;
        display(fragmentManager);
    }

    public void showRating(FragmentManager fragmentManager, FeedItemState postData, RatingBar mRatingBar) {
        this.ratingData = postData;
        this.mRatingBar = mRatingBar;
        // The value is copied now because ButterKnife.bind later points mRatingBar at the dialog's
        // own bar; setupViews then copies this value onto that bar.
        rating = mRatingBar.getRating();
        hasRating = true;
        display(fragmentManager);
    }

    /**
     * Depends on dialog, the bound views and the flags being set already; it runs only through
     * createContentView during onCreateDialog.
     */
    public void setupViews() {
        //Init state
        if (isDeleteMode) {
            dialog.getWindow().setLayout((int) (screenWidth * 0.9), (int) (screenWidth * 0.5));
            linearLayoutGive.setVisibility(View.GONE);
            linearLayoutPolisi.setVisibility(View.VISIBLE);
            // In delete mode the root background is transparent; the rating mode instead uses a
            // white rounded drawable.
            relativeRoot.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            dialog.getWindow().setLayout((int) (screenWidth * 0.9), screenWidth + 100);
            linearLayoutGive.setVisibility(View.VISIBLE);
            linearLayoutPolisi.setVisibility(View.GONE);
            relativeRoot.setBackgroundResource(R.drawable.bg_white_rounded_20);
        }
        if (hasRating) {
            mRatingBar.setRating(rating);
        }
        //Init listener
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.e("rating", "-> " + rating + "");
                // Low ratings keep the tall window, and ratings above 3 shrink it. On a 1080 px
                // wide display a rating of 3 gives 972 x 1180, while 4 gives 972 x 432.
                if (rating <= 3) {
                    dialog.getWindow().setLayout((int) (screenWidth * 0.9), screenWidth + 100);
                } else {
                    dialog.getWindow().setLayout((int) (screenWidth * 0.9), (int) (screenWidth * 0.4));
                }
            }
        });

        listChooseGive.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null event is ignored, leaving the list as it was.
        reasonLoader.loadReviewProgressOption(new EventHandler<JSONObject>() {
            @Override
            public void onEvent(JSONObject event) {
                super.onEvent(event);
                if (event != null) {
                    try {
                        JSONObject json = new JSONObject(event.toString());
                        String localeBased = "en";
                        // Option keys in the response are language codes; the Indonesia setting,
                        // in any letter case, selects "id", and every other setting selects "en".
                        if (AppPrefs.getSelectedLang().equalsIgnoreCase("Indonesia")) {
                            localeBased = "id";
                        }
                        JSONArray arrayReason = json.getJSONArray(localeBased);
                        // Cleared before parsing, so an exception partway through leaves only the
                        // options read so far, and no new adapter is set.
                        reasons.clear();
                        for (int i = 0; i < arrayReason.length(); i++) {
                            JSONObject jsonF = arrayReason.getJSONObject(i);
                            HashMap<String, String> reason = new HashMap();
                            reason.put("option", jsonF.getString("option"));
                            reasons.add(reason);
                        }
                        // The adapter receives the dialog and this fragment along with the shared
                        // list.
                        ReasonAdapter adapter = new ReasonAdapter(reasons, getActivity(), dialog, ReasonDialog.this);
                        listChooseGive.setAdapter(adapter);
                    } catch (Exception e) {
                        Log.e("Masuk Error", "-> " + e.getMessage());
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        String description = mDescription.getText().toString();
        // Fewer than 5 characters, e.g. "ok" with length 2, only shows a toast and keeps the
        // dialog open for editing.
        if (description.length() < 5) {
            ToastHelper.showToast("description too short");
        } else {
            if (isDeleteMode) {
                deletePost(description);
            } else {
                submitRating(description);
            }
            // Dismissal happens right after the request starts, so the result is reported by
            // toasts and not inside this dialog.
            ReasonDialog.this.dismiss();
        }
    }

    public void submitRating(String description) {
        // The progress dialog is separate from this fragment, so it stays visible after the
        // dismiss in onSubmitClick until the reply arrives.
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading ...");
        progress.show();

        // Sends the current value of the bar inside the dialog.
        ratingSubmitter.postProgressReview(ratingData, mRatingBar.getRating(), description, new EventHandler<RatingResponse>() {
            @Override
            public void onEvent(RatingResponse res) {
                progress.dismiss();
                if (res != null) {
                    ToastHelper3.showCustomToast(context, R.layout.toast_kelurahan_rating, Gravity.CENTER);
                } else {
                    // Skips the error toast when no context is available.
                    if (context != null) {
                        ToastHelper2.showToast(context, R.string.error_connection);
                    }
                }
            }
        });
    }

    public void deletePost(String description) {
        // This local shadows the dialog field; the callback dismisses the loading dialog, not the
        // reason dialog.
        final LoadingSupportDialog dialog = LoadingSupportDialog.newInstance("Deleting Post...")
                .display(getFragmentManager());

        // postId is set only by showDeletePost, so delete mode relies on that entry point.
        reasonRepository.deleteReport(postId, description, new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean res) {
                dialog.dismissAllowingStateLoss();
                if (res) {
                    ToastHelper.showToast(R.string.qlue_deleted);
                } else {
                    ToastHelper.showToast(R.string.error_connection);
                }
            }
        });
    }
}
