/*
 * Lists only rows whose isRead is true, with presenter and adapter from the component's read-list
 * injection. The static helpers reload from the first page, one with and one without the refresh
 * spinner.
 */
package org.evriro.android.features.notification;

import unnamed.Notification;
import unnamed.NotificationComponentFactory;

/** The notifications already read. */
public class NotificationReadFragment extends NotificationListFragment {

    public static NotificationReadFragment newInstance() {
        return new NotificationReadFragment();
    }

    @Override
    protected void inject() {
        NotificationComponentFactory.create(context).injectNotificationReadFragment(this);
    }

    @Override
    protected boolean accepts(Notification notification) {
        return notification.isRead();
    }

    /**
     * Reloads without showing the refresh spinner.
     */
    public static void reloadFragment(NotificationReadFragment fragment) {
        fragment.presenter.refresh(true);
    }

    /** Shows the refresh indicator and reloads. */
    public static void refreshFragment(NotificationReadFragment fragment) {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.presenter.refresh(true);
    }
}
