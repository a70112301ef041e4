package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a click on the detail view to FeedDetailFragment.onDetailClick. The listener keeps the
 * fragment referenced while attached.
 */
public final class FeedDetailClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;

	private FeedDetailClickListener(FeedDetailFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment) {
		return new FeedDetailClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.onDetailClick(fragment, view);
	}
}
