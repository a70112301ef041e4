/*
 * An RxJava Action1 that finishes a post submission once a Location is emitted, merging that
 * location with values captured earlier.
 */
package unnamed;

import rx.functions.Action1;

import android.location.Location;

import java.util.List;

import org.evriro.android.ui.fragments.post.PostFragment;

/**
 * Description, categories and tag names are fixed at bind time, and submission waits for the Location
 * passed to call.
 */
public final class PostLocationAction implements Action1 {
    /**
     * Both lists are held by reference, so changes the caller makes to them after bind are visible
     * when call runs.
     */
    private final List categories;
    private final PostFragment fragment;
    private final String description;
    private final List tagNames;

    private PostLocationAction(PostFragment postFragment, String description, List categories, List tagNames) {
        this.fragment = postFragment;
        this.description = description;
        this.categories = categories;
        this.tagNames = tagNames;
    }

    /**
     * Each call captures its own arguments, so separate submissions share no state.
     */
    public static Action1 bind(PostFragment postFragment, String description, List categories, List tagNames) {
        return new PostLocationAction(postFragment, description, categories, tagNames);
    }

    @Override
    public void call(Object location) {
        // The arguments go in the order fragment, description, categories, tag names, and then the
        // Location cast from the emitted Object.
        PostFragment.submitWithLocationOf(this.fragment, this.description, this.categories, this.tagNames, (Location) location);
    }
}
