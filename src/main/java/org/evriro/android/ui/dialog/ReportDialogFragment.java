/*
 * Shows a dialog that lists report reasons fetched from the server for a feed item or a user, then
 * posts the chosen reason. newInstance stores the id and the user flag, onCreate reads them back,
 * onCreateDialog inflates and binds the views, and onActivityCreated attaches the adapter and
 * starts loadReports, whose callback fills the shared reports list. Tapping a row posts at once,
 * or for report id "1" first opens a text prompt that runs submitReason before submitReport. When
 * a post completes, the target fragment is asked to refresh and this dialog closes.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;

import unnamed.BaseListAdapter;
import unnamed.Callback;
import android.support.v4.content.ContextCompat;
import unnamed.FeedItemListener;
import unnamed.FollowResult;
import unnamed.FontProvider;
import unnamed.PostApi;
import unnamed.Report;
import unnamed.ReportDialogCancelListener;
import unnamed.ReportDialogSubmitListener;
import unnamed.Session;
import unnamed.StringUtils;
import unnamed.ToastHelper2;
import unnamed.ViewTinter;

public class ReportDialogFragment extends BaseSupportDialogFragment {
    /**
     * Keys for the item id and the user flag. newInstance writes them and onCreate reads them.
     */
    private static final String ID = "ReportFeedDialogFragment.ID";
    private static final String IS_USER = "ReportFeedDialogFragment.IsUser";
    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtCaption) TextView txtCaption;
    @Bind(R.id.txtDescription) TextView txtDescription;
    @Bind(R.id.btnDone) ImageView btnClose;

    /**
     * Created lazily by loadReports or submitReport, whichever runs first, and then shared by
     * both.
     */
    private PostApi reportService;
    /**
     * Starts as an empty list so the adapter has something to show before the first response.
     * loadReports replaces it with each non-empty list it receives.
     */
    private List<Report> reports = new ArrayList<>();
    private ReportAdapter adapter;
    private String feedId;
    private boolean isUser;
    private FollowResult themeHelper;
    /**
     * The target fragment, or null when no target was set. submitReport skips the refresh call
     * when it is null.
     */
    private FeedItemListener listener;

    public static void showDialog(FragmentManager manager, String feedId, boolean isUser) {
        ReportDialogFragment fragment = ReportDialogFragment.newInstance(feedId, isUser);
        fragment.show(manager, ReportDialogFragment.class.getSimpleName());
    }

    /**
     * The id and flag go into the arguments bundle, not into fields, so they survive when the
     * system recreates the fragment.
     */
    public static ReportDialogFragment newInstance(String feedId, boolean isUser) {
        Bundle args = new Bundle();
        args.putString(ID, feedId);
        args.putBoolean(IS_USER, isUser);

        ReportDialogFragment fragment = new ReportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless setArguments was called, as newInstance does, so a
        // fragment built with the bare constructor fails here.
        this.feedId = getArguments().getString(ID);
        this.isUser = getArguments().getBoolean(IS_USER, false);
        // A target that is not a FeedItemListener fails here with a new ClassCastException. A
        // missing target casts to null and is accepted.
        try {
            listener = (FeedItemListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement DialogClickListener interface");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_feed, null);
        ButterKnife.bind(this, view);
        ViewTinter.tint(btnClose, ContextCompat.getColor(context, R.color.light_gray));
        txtTitle.setTypeface(FontProvider.getHeadingTypeface(context));
        txtCaption.setTypeface(FontProvider.getHeadingTypeface(context));
        txtDescription.setTypeface(FontProvider.getBodyTypeface(context));

        themeHelper = Session.getProfile();
        // For a user report this hides the description, swaps the caption and appends " User" to
        // the title text from the layout, so "Report" becomes "Report User". Otherwise it appends
        // " Photo". A fresh view is inflated on each call, so the suffix is added only once per
        // view.
        if (isUser) {
            txtDescription.setVisibility(View.GONE);
            txtCaption.setText(getResources().getString(R.string.report_user_title));
            txtTitle.setText(String.format("%s User", txtTitle.getText().toString()));
        } else {
            txtTitle.setText(String.format("%s Photo", txtTitle.getText().toString()));
        }
        return createDialog(view);
    }

    private Dialog createDialog(View view) {
        final Dialog dialog = new Dialog(getActivity());
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        return dialog;
    }

    @OnClick(R.id.btnDone)
    public void setCloseClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // unbind sets the bound fields to null. A late callback must therefore check that the
        // fragment is still added before it touches them.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateDialog has bound the views, so mListView is ready. The adapter must
        // exist before loadReports, because its callback writes into it.
        super.onActivityCreated(savedInstanceState);
        adapter = new ReportAdapter(context);
        adapter.setItems(reports);
        mListView.setAdapter(adapter);
        loadReports();
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(View parent, int position, long id) {
        // getItem reads the adapter's current items, so the position refers to the list last
        // passed to setItems.
        Report report = adapter.getItem(position);
        // report type "1" asks the user for a written reason first
        if (report.getReportId().equals("1"))
            showReasonDialog(report, position);
        else
            submitReport(report, null);
    }

    /**
     * Row adapter that reuses convertView through the holder kept in its tag. Each row shows only
     * the report name, and the subtitle is hidden on every row.
     */
    class ReportAdapter extends BaseListAdapter<Report> {
        public ReportAdapter(Context c) {
            super(c);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportFeedGroupHolder holder;

            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_report, parent, false);
                holder = new ReportFeedGroupHolder(convertView);
            } else {
                // A recycled view always carries a holder, because the ReportFeedGroupHolder
                // constructor stored itself as the tag.
                holder = (ReportFeedGroupHolder) convertView.getTag();
            }

            Report entity = this.items.get(position);
            holder.txtSubtitle.setVisibility(View.GONE);
            holder.txtTitle.setText(entity.getReportName());
            // Replaces the body typeface that the holder constructor set, so titles end up in the
            // heading face.
            holder.txtTitle.setTypeface(FontProvider.getHeadingTypeface(this.context));
            holder.txtSubtitle.setTypeface(FontProvider.getBodyTypeface(this.context));
            return convertView;
        }
    }

    private void loadReports() {
        if (reportService == null)
            reportService = new PostApi(context);

        // The empty-state text is hidden and the progress bar stays visible until the response
        // arrives.
        txtNoData.setVisibility(View.GONE);
        reportService.listReports(isUser, feedId, new Callback<List<Report>>() {
            @Override
            public void onEvent(List<Report> data) {
                // The response can arrive after the dialog has closed. Once unbound, the view
                // fields are null, so the callback returns early.
                if (!isAdded() || isRemoving())
                    return;
                mProgressBar.setVisibility(View.GONE);
                // A non-empty list replaces both the shared list and the adapter's items. An empty
                // list shows the no-data text only if the adapter has no rows yet, so an empty
                // first response shows it. A null response only hides the progress bar and leaves
                // the list unchanged.
                if (data != null && !data.isEmpty()) {
                    reports = data;
                    adapter.setItems(data);
                } else {
                    if (data != null && adapter.getCount() == 0)
                        txtNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void submitReport(Report report, String comment) {
        if (reportService == null)
            reportService = new PostApi(context);
        // A blocking progress dialog stays up until the post returns, and the callback cancels it
        // first.
        final ProgressDialog dialog = ProgressDialog.show(context, null, "Please Wait...");

        // comment is null for direct reports and holds the typed text for report id "1".
        reportService.postReport(isUser, feedId, report.getReportId(), comment, new Callback<String>() {
            @Override
            public void onEvent(String message) {
                dialog.cancel();
                ToastHelper2.show(context, message);
                if (listener != null)
                    listener.onRefresh();
                // dismissAllowingStateLoss still closes the dialog when the callback arrives after
                // the activity has saved its state, a point where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    private void showReasonDialog(final Report report, int position) {
        // The prompt holds a single text field. setCancelable(false) means it can only be closed
        // with OK or Cancel.
        View mView = inflater.inflate(R.layout.dialog_report_reason, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(mView);
        dialog.setTitle("Tell me your reason?");
        final EditText txtReason = (EditText) mView.findViewById(R.id.userInput);

        final AlertDialog alert = dialog.setCancelable(false).setPositiveButton("OK",
                ReportDialogSubmitListener.create(this, txtReason, report)).setNegativeButton("Cancel", ReportDialogCancelListener.instance()).show();
        // Setting the positive button's listener after show() stops AlertDialog from closing
        // itself on OK. submitReason can then keep the prompt open and show an error on blank
        // input. It also means the listener passed to setPositiveButton is bypassed.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReason(txtReason, report, alert, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Holds one row's views. The constructor binds them and stores the holder as the view's tag so
     * getView can reuse it.
     */
    static class ReportFeedGroupHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.txtAddress) TextView txtSubtitle;

        ReportFeedGroupHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            txtTitle.setTypeface(FontProvider.getBodyTypeface(view.getContext()));
        }
    }


    private void submitReason(final EditText txtReason, Report report, DialogInterface dialog, int which) {
        // The blank check uses the trimmed text, but the untrimmed text is sent. "   " is
        // rejected, while "  spam " is posted with its spaces.
        if (StringUtils.isNullOrEmpty(txtReason.getText().toString().trim())) {
            txtReason.requestFocus();
            txtReason.setError("Text must not be empty");
        } else {
            // The prompt is closed before posting, so only the progress dialog remains on screen.
            dialog.dismiss();
            submitReport(report, txtReason.getText().toString());
        }
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Static cancel entry point that cancels the dialog it is given. which is passed along but not
     * used.
     */
    public static void onCancelClicked(DialogInterface dialog, int which) {
        cancelDialog(dialog, which);
    }

    /**
     * Gives code outside this class a route into the private submitReason, with the fragment
     * passed in explicitly.
     */
    public static void confirmReason(ReportDialogFragment dialgoFragment, EditText txtReason, Report report, DialogInterface dialog, int which) {
        dialgoFragment.submitReason(txtReason, report, dialog, which);
    }

}
