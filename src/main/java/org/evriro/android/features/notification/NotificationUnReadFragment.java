/*
 * Lists only rows whose isRead is false, with presenter and adapter from the component's
 * unread-list injection. The static helpers reload from the first page, one with and one without
 * the refresh spinner.
 */
package org.evriro.android.features.notification;

import unnamed.Notification;
import unnamed.NotificationComponentFactory;

/** The notifications not read yet. */
public class NotificationUnReadFragment extends NotificationListFragment {

    public static NotificationUnReadFragment newInstance() {
        return new NotificationUnReadFragment();
    }

    @Override
    protected void inject() {
        NotificationComponentFactory.create(context).injectNotificationUnReadFragment(this);
    }

    @Override
    protected boolean accepts(Notification notification) {
        return !notification.isRead();
    }

    /**
     * Reloads without showing the refresh spinner.
     */
    public static void reloadFragment(NotificationUnReadFragment fragment) {
        fragment.presenter.refresh(true);
    }

    /** Shows the refresh indicator and reloads. */
    public static void refreshFragment(NotificationUnReadFragment fragment) {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.presenter.refresh(true);
    }
}
