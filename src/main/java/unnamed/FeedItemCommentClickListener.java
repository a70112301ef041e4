package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a back-count click to FeedDetailFragment.showHistoryFromRef with the post captured at
 * creation. The post is never updated afterwards.
 */
public final class FeedItemCommentClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemCommentClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemCommentClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.showHistoryFromRef(fragment, item, view);
	}
}
