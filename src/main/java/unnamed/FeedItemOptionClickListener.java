package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a click to FeedDetailFragment.openStreetViewFromRef with the post fixed at creation.
 * Rebinding the view needs a new listener to report another post.
 */
public final class FeedItemOptionClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemOptionClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemOptionClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.openStreetViewFromRef(fragment, item, view);
	}
}
