package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a click to FeedDetailFragment.openProgressInfoFromRef with the post captured at creation. The
 * listener holds the fragment for as long as the view keeps it.
 */
public final class FeedItemClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;
	private final Post2 item;

	private FeedItemClickListener(FeedDetailFragment fragment, Post2 item) {
		this.fragment = fragment;
		this.item = item;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment, Post2 item) {
		return new FeedItemClickListener(fragment, item);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.openProgressInfoFromRef(fragment, item, view);
	}
}
