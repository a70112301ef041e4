package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards an avatar click to FeedDetailFragment.openProfileFromRef with the post captured at
 * creation. The post is never updated afterwards.
 */
public final class FeedItemDeleteClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemDeleteClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemDeleteClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.openProfileFromRef(fragment, item, view);
	}
}
