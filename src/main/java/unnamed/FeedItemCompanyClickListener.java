/*
 * Forwards a view click to onRetryClick on the FeedItemCompanyFragment captured at creation. It
 * calls the instance method directly and passes the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedItemCompanyFragment;

public final class FeedItemCompanyClickListener implements View.OnClickListener {
	private final FeedItemCompanyFragment fragment;

	private FeedItemCompanyClickListener(FeedItemCompanyFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(FeedItemCompanyFragment fragment) {
		return new FeedItemCompanyClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		fragment.onRetryClick(view);
	}
}
