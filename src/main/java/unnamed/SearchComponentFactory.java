/*
 * Wraps the Context and FeedViewState in a new SearchModule and builds a separate component on
 * each call.
 */
package unnamed;

import android.content.Context;

public class SearchComponentFactory {

    public static SearchComponent createComponent(Context mContext, FeedViewState locationProvider) {
        return DaggerSearchComponent.builder().setModule(new SearchModule(mContext, locationProvider)).build();
    }
}
