/*
 * Holds a ForumListParser and, when run, calls its deliverFailure, which lets that call be
 * scheduled wherever a Runnable is accepted.
 */
package unnamed;

import unnamed.ForumRepository.ForumListParser;

final class PresenterRefreshTask implements Runnable {

    private final ForumListParser presenter;

    private PresenterRefreshTask(ForumListParser presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(ForumListParser presenter) {
        return new PresenterRefreshTask(presenter);
    }

    @Override
    public void run() {
        presenter.deliverFailure();
    }
}
