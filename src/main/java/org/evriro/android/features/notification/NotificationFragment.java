/*
 * Lists every notification, read or not, because it keeps the base accept-all filter; the
 * notification component fills its presenter and adapter.
 */
package org.evriro.android.features.notification;

import unnamed.NotificationComponentFactory;

/** The user's notifications, read and unread together. */
public class NotificationFragment extends NotificationListFragment {

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    protected void inject() {
        NotificationComponentFactory.create(context).injectNotificationFragment(this);
    }

    /**
     * Reloads without showing the refresh spinner.
     */
    public static void callReload(NotificationFragment fragment) {
        fragment.presenter.refresh(true);
    }

    /** Shows the refresh indicator and reloads. */
    public static void callRefresh(NotificationFragment fragment) {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.presenter.refresh(true);
    }
}
