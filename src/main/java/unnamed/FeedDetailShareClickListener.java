package unnamed;

import android.view.View;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Forwards a "show more" click to FeedDetailFragment.writeCommentTapFromRef. The listener keeps a strong reference
 * to the fragment while attached.
 */
public final class FeedDetailShareClickListener implements View.OnClickListener {
	private final FeedDetailFragment fragment;

	private FeedDetailShareClickListener(FeedDetailFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(FeedDetailFragment fragment) {
		return new FeedDetailShareClickListener(fragment);
	}

	@Override
	public void onClick(View view) {
		FeedDetailFragment.writeCommentTapFromRef(fragment, view);
	}
}
