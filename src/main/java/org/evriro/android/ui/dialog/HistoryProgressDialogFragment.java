/*
 * Dialog fragment that lists the history items for one id, 25 per page, and loads the next page
 * when the user scrolls to a footer. onCreate reads the id from the arguments. onCreateDialog
 * inflates and binds the view and creates the Paginator. onActivityCreated then adds the footer,
 * sets the adapter and starts the first load. Each loaded page is appended to HistoryAdapter. Each
 * row shows its own status and the status of the row above it, coloured by value.
 */
package org.evriro.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;

import unnamed.BaseListAdapter;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.HistoryItem;
import unnamed.HistoryLoader;
import unnamed.Paginator;
import unnamed.ViewTinter;

public class HistoryProgressDialogFragment extends BaseSupportDialogFragment implements AbsListView.OnScrollListener {

	@Bind(R.id.lvContent) ListView mListView;
	@Bind(R.id.pbLoad) ProgressBar mPbLoad;
	@Bind(R.id.txtNoData) TextView txtNoData;
	@Bind(R.id.txtTitle) TextView txtTitle;
	@Bind(R.id.btnDone) ImageView btnClose;

	private static final String EXTRA_ID = "HistoryProgressDialogFragment.ID";
	private ProgressBar loadMoreProgress;

	private HistoryAdapter adapter;
	private Paginator paging;
	private long historyId;
	private HistoryLoader historyLoader;

	/**
	 * The id goes into the arguments Bundle, which the framework restores when it recreates the
	 * fragment.
	 */
	public static HistoryProgressDialogFragment newInstance(long historyId) {
		Bundle bundle = new Bundle();
		bundle.putLong(EXTRA_ID, historyId);
		HistoryProgressDialogFragment fragment = new HistoryProgressDialogFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		historyId = getArguments().getLong(EXTRA_ID);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The footer is added before setAdapter, and mListView is already bound because
		// onCreateDialog ran first.
		setupFooter();
		adapter = new HistoryAdapter(context);
		mListView.setAdapter(adapter);
		loadHistory();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Inflates with a null root because the view becomes the dialog's content and has no
		// parent yet.
		View view = inflater.inflate(R.layout.fragment_history_progress, null);
		ButterKnife.bind(this, view);
		ViewTinter.tint(btnClose, ContextCompat.getColor(context, R.color.light_gray));
		txtTitle.setTypeface(FontProvider.getTypeface(context));
		// paging must exist before onActivityCreated calls loadHistory for the first page.
		paging = Paginator.createDefault();
		return createDialog(view);
	}

	private Dialog createDialog(View view) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		// Alpha is zero, so the window background is transparent
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
		return dialog;
	}

	private void setupFooter() {
		mListView.setOnScrollListener(this);
		// Inflates with the list as parent only for its layout parameters. addFooterView with
		// false makes the footer unselectable.
		View loadMoreFooter = inflater.inflate(R.layout.footer_list_load_more, mListView, false);
		mListView.addFooterView(loadMoreFooter, null, false);
		loadMoreProgress = (ProgressBar) loadMoreFooter.findViewById(R.id.pbLoadMore);
		// INVISIBLE, not GONE, keeps the footer's space while no load is running.
		loadMoreProgress.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.btnDone)
	public void setCloseClick() {
		dismiss();
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private void loadHistory() {
		// Creates the loader on first use and reuses it for later pages.
		if (historyLoader == null) {
			historyLoader = new HistoryLoader(context);
		}
		txtNoData.setVisibility(View.GONE);
		// The page size 25 must match the 25 used in loadMoreIfNeeded, or that check would stop or
		// repeat paging.
		historyLoader.loadHistory(historyId, paging.getCurrentPage(), 25, new EventHandler<List<HistoryItem>>() {
			@Override
			public void handle(List<HistoryItem> response, Bundle args) {
				// The response can arrive after the fragment is detached, when the bound views may
				// already be null.
				if (isAdded()) {
					mPbLoad.setVisibility(View.GONE);
					// Only a non-empty page is appended and advances the page. An empty page shows
					// the no-data text only if nothing is loaded yet. A null response or a later
					// empty page leaves the list as it is.
					if (response != null && !response.isEmpty()) {
						loadMoreProgress.setVisibility(View.INVISIBLE);
						mListView.setVisibility(View.VISIBLE);
						adapter.addItems(response, args);
						paging.nextPage();
					} else if (response != null && adapter.getCount() == 0) {
						mListView.setVisibility(View.GONE);
						txtNoData.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Every scroll callback re-checks whether another page is needed.
		loadMoreIfNeeded();
	}

	private void loadMoreIfNeeded() {
		// The scroll listener is set in setupFooter before the adapter exists, so calls that
		// arrive earlier are skipped.
		if (adapter != null) {
			// The ListView count includes the footer. With 25 items plus the footer the count is
			// 26, and when the footer at position 25 is visible, lastVisible is also 26.
			int itemsAboveFooterCount = mListView.getCount();
			int lastVisible = mListView.getCount() > 0 ? mListView.getLastVisiblePosition() + 1 : 0;
			// Load the next page once the end is visible and every page so far came back full
			if (lastVisible >= itemsAboveFooterCount && adapter.getCount() >= Math.max(paging.getCurrentPage() * 25, 25) && !paging.isLoading()) {
				loadMoreProgress.setVisibility(View.VISIBLE);
				paging.startLoading();
				loadHistory();
			}
		}
	}

	private void bindStatus(HistoryItem item, final ReportFeedGroupHolder holder) {
		// A switch on a String throws NullPointerException for a null status. "process" is yellow,
		// "complete" is green, and any other value is red.
		switch (item.getStatus()) {
			case "process":
				holder.txtStatus.setText(item.getStatus());
				holder.txtStatus.setTextColor(getResources().getColor(R.color.indicator_yellow));
				break;
			case "complete":
				holder.txtStatus.setText(item.getStatus());
				holder.txtStatus.setTextColor(getResources().getColor(R.color.indicator_green));
				break;
			default:
				holder.txtStatus.setText(item.getStatus());
				holder.txtStatus.setTextColor(getResources().getColor(R.color.indicator_red));
				break;
		}
	}

	private void bindLastStatus(HistoryItem item, final ReportFeedGroupHolder holder) {
		// The first row has no previous item, so it shows "wait" in red. Other rows use the same
		// colours as bindStatus, based on the previous item's status.
		if (item == null) {
			holder.txtLastStatus.setText("wait");
			holder.txtLastStatus.setTextColor(getResources().getColor(R.color.indicator_red));
		} else if (item.getStatus().equals("process")) {
			holder.txtLastStatus.setText(item.getStatus());
			holder.txtLastStatus.setTextColor(getResources().getColor(R.color.indicator_yellow));
		} else if (item.getStatus().equals("complete")) {
			holder.txtLastStatus.setText(item.getStatus());
			holder.txtLastStatus.setTextColor(getResources().getColor(R.color.indicator_green));
		} else {
			holder.txtLastStatus.setText(item.getStatus());
			holder.txtLastStatus.setTextColor(getResources().getColor(R.color.indicator_red));
		}
	}

	class HistoryAdapter extends BaseListAdapter<HistoryItem> {

		public HistoryAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ReportFeedGroupHolder holder;
			// Recycled rows reuse the holder that the ReportFeedGroupHolder constructor stored as
			// the view's tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_history, parent, false);
				holder = new ReportFeedGroupHolder(convertView);
			} else {
				holder = (ReportFeedGroupHolder) convertView.getTag();
			}

			HistoryItem item = getItem(position);
			HistoryItem lastItem = null;

			if (position > 0) {
				// Reads the previous item straight from the adapter's items list to show the
				// status of the row above.
				lastItem = items.get(position - 1);
			}

			bindLastStatus(lastItem, holder);

			bindStatus(item, holder);

			// The description is parsed as HTML before it is displayed.
			holder.txtSubtitle.setText(Html.fromHtml(item.getDescription()));
			holder.txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, item.getTimestamp()));

			return convertView;
		}
	}

	/**
	 * Static, so a holder keeps no reference to the fragment.
	 */
	static class ReportFeedGroupHolder {
		@Bind(R.id.txtStatus) TextView txtStatus;
		@Bind(R.id.txtLastStatus) TextView txtLastStatus;
		@Bind(R.id.txtTimeStamp) TextView txtTimeStamp;
		@Bind(R.id.txtAddress) TextView txtSubtitle;

		ReportFeedGroupHolder(View view) {
			ButterKnife.bind(this, view);
			// Stores the holder as the tag so getView can recover it when the row is recycled.
			view.setTag(this);
			txtStatus.setTypeface(FontProvider.getTypeface(view.getContext()));
			txtLastStatus.setTypeface(FontProvider.getTypeface(view.getContext()));
		}
	}

	public static void show(FragmentManager manager, long id) {
		// Adds the fragment under its simple class name as tag. commitAllowingStateLoss lets the
		// add go through after state is saved.
		manager.beginTransaction().add(newInstance(id), HistoryProgressDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
	}

}
