/*
 * Shows a fixed list of four report reasons for a post, using the same dialog and row layouts as
 * the server-backed report dialog. onCreate reads the post from the arguments and builds the
 * reason list, and onCreateDialog binds the views. onActivityCreated then attaches the adapter and
 * registers the fragment as the item click listener. Choosing any row closes the dialog, and
 * nothing is sent.
 */
package org.evriro.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.BaseListAdapter;
import unnamed.FontProvider;
import unnamed.Post2;
import unnamed.SearchQuery;
import unnamed.ViewTinter;

public class ReportUserDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtCaption) TextView txtCaption;
    @Bind(R.id.txtDescription) TextView txtDescription;
    @Bind(R.id.btnDone) ImageView btnClose;

    /**
     * Read from the arguments under the ReportFeedDialogFragment.Feed key. Nothing else in this
     * class uses it.
     */
    private Post2 feed;
    /**
     * Filled once per fragment instance in onCreate. Rows appear in the order the reasons are
     * added.
     */
    private List<SearchQuery> reasons = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class sets no arguments itself, so callers must supply a bundle, and a null bundle
        // fails here.
        this.feed = getArguments().getParcelable("ReportFeedDialogFragment.Feed");

        SearchQuery query1 = new SearchQuery();
        query1.setQuery("Poor completion from the government.");
        reasons.add(query1);

        SearchQuery query2 = new SearchQuery();
        query2.setQuery("Wrong Category.");
        reasons.add(query2);

        SearchQuery query3 = new SearchQuery();
        query3.setQuery("This post is spam.");
        reasons.add(query3);

        SearchQuery query4 = new SearchQuery();
        query4.setQuery("Wrong Location");
        reasons.add(query4);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_feed, null);
        ButterKnife.bind(this, view);
        // Tints the close button the same light gray as the other dialog, using Resources.getColor
        // instead of ContextCompat.
        ViewTinter.tint(btnClose, getResources().getColor(R.color.light_gray));
        txtTitle.setTypeface(FontProvider.getHeadingTypeface(context));
        txtCaption.setTypeface(FontProvider.getHeadingTypeface(context));
        txtDescription.setTypeface(FontProvider.getBodyTypeface(context));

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
    public void setCloseClick(){
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone, so they are null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The views were bound in onCreateDialog, which runs first, so mListView is ready for the
        // adapter.
        super.onActivityCreated(savedInstanceState);
        ReportUserAdapter mAdapter = new ReportUserAdapter(context);
        mAdapter.setItems(reasons);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
    }

    class ReportUserAdapter extends BaseListAdapter<SearchQuery> {
        public ReportUserAdapter(Context c) {
            super(c);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReportFeedGroupHolder holder;

            // Same reuse as the other dialog: a new row is inflated and tagged with its holder,
            // and a recycled row reads that holder back from the tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_report, parent, false);
                holder = new ReportFeedGroupHolder(convertView);
            } else {
                holder = (ReportFeedGroupHolder) convertView.getTag();
            }

            SearchQuery entity = this.items.get(position);
            holder.txtSubtitle.setVisibility(View.GONE);
            holder.txtTitle.setText(entity.getQuery());
            // The heading typeface replaces the body typeface set in the holder constructor.
            holder.txtTitle.setTypeface(FontProvider.getHeadingTypeface(this.context));
            holder.txtSubtitle.setTypeface(FontProvider.getBodyTypeface(this.context));
            return convertView;
        }
    }

    /**
     * Holds one row's views. The constructor binds them, tags the view with the holder and sets an
     * initial body typeface that getView later overrides.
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
}
