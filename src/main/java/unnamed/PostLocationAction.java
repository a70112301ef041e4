package unnamed;

import rx.functions.Action1;

import android.location.Location;

import java.util.List;

import org.evriro.android.ui.fragments.post.PostFragment;

/**
 * Keyword, categories and tag names are fixed at bind time, and submission waits for the Location
 * passed to call.
 */
public final class PostLocationAction implements Action1 {
    /**
     * The lists are held by reference, so later changes by the caller show at submit time.
     */
    private final List categories;
    private final PostFragment fragment;
    private final String keyword;
    private final List tagNames;

    private PostLocationAction(PostFragment postFragment, String str, List list, List list2) {
        this.fragment = postFragment;
        this.keyword = str;
        this.categories = list;
        this.tagNames = list2;
    }

    public static Action1 bind(PostFragment postFragment, String str, List list, List list2) {
        return new PostLocationAction(postFragment, str, list, list2);
    }

    @Override
    public void call(Object obj) {
        // A non-Location argument throws ClassCastException; null passes the cast.
        PostFragment.submitWithLocationOf(this.fragment, this.keyword, this.categories, this.tagNames, (Location) obj);
    }
}
