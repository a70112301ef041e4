package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a seen-by click to FeedDetailFragment.showSeenListFromRef together with the post fixed when
 * this listener was made.
 */
public final class FeedItemMenuClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemMenuClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemMenuClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.showSeenListFromRef(fragment, item, view);
	}
}
