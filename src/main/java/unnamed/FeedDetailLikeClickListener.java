package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a place click to FeedDetailFragment.detailUnavailableFromRef. The listener keeps a strong reference
 * to the fragment while attached.
 */
public final class FeedDetailLikeClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;

	private FeedDetailLikeClickListener(FeedDetailFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment) {
		return new FeedDetailLikeClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.detailUnavailableFromRef(fragment, view);
	}
}
