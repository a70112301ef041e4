/*
 * View contract driven by CollectItemPresenter: feed pages, the Community, the address, loading
 * and error indicators, and the empty state.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import org.evriro.android.ui.fragments.common.BaseSupportFragment;

public interface CollectItemView extends BaseView {

    void showAddress(Address address);

    /**
     * The presenter calls this in pairs, for example (false, true) then (false, false) to clear
     * both indicators.
     */
    void setLoadingFlags(boolean loading, boolean loadingMore);

    void setErrorShown(boolean shown);

    void setEmptyState(boolean deleteSuccess);

    void showItems(List<FeedItem> feed, Bundle bundle);

    void showCollectItem(Community collectItem);

        BaseSupportFragment getFragment();

        FeedViewState getSessionProvider();

        FeedItem getCurrentItem();


        void showEmptyView();

    void showErrorView();
}
