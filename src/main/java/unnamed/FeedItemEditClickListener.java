package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a location click to FeedDetailFragment.openLocationFromRef together with the post fixed when
 * this listener was made.
 */
public final class FeedItemEditClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemEditClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemEditClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.openLocationFromRef(fragment, item, view);
	}
}
