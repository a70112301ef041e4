/*
 * Keeps a list of refresh listeners, and notifyListeners calls onRefresh on each of them in list
 * order so that one refresh reaches all subscribers.
 */
package org.evriro.android.ui.fragments.search;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.ui.fragments.common.BaseGMSFragment;

public class BaseSearchFragment extends BaseGMSFragment {
    private List<RefreshListener> listeners = new ArrayList<>();

    public void notifyListeners() {
        if (!listeners.isEmpty())
            for (RefreshListener listener: listeners)
                listener.onRefresh();
    }

    public interface RefreshListener {
        public void onRefresh();
    }
}
