package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a click to FeedDetailFragment.openProgressDetailFromRef together with the post captured when the
 * listener was created.
 */
public final class FeedItemReplyClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemReplyClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemReplyClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.openProgressDetailFromRef(fragment, item, view);
	}
}
