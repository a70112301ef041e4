package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a comment row click to FeedDetailFragment.writeCommentFromRef. The listener keeps the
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
		FeedDetailFragment.writeCommentFromRef(fragment, view);
	}
}
