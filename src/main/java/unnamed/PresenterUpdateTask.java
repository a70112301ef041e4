/*
 * Captures a ForumListParser, a result list and a Bundle. When run, it passes the stored list and
 * bundle to deliverResult, so the delivery can be scheduled as a Runnable, for example on another
 * thread.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import unnamed.ForumRepository.ForumListParser;

final class PresenterUpdateTask implements Runnable {

    private final ForumListParser presenter;
    private final List items;
    private final Bundle bundle;

    private PresenterUpdateTask(ForumListParser presenter, List items, Bundle bundle) {
        this.presenter = presenter;
        this.items = items;
        this.bundle = bundle;
    }

    public static Runnable create(ForumListParser presenter, List items, Bundle bundle) {
        return new PresenterUpdateTask(presenter, items, bundle);
    }

    @Override
    public void run() {
        presenter.deliverResult(items, bundle);
    }
}
