package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

/**
 * Parses a forum list response off the main thread, then hands the threads with their page bundle
 * to the handler on the main thread; a response that doesn't parse gives the handler null.
 */
class ForumListParser implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String json;
    private final int page;
    private final EventHandler<List<ForumThread>> handler;

    ForumListParser(String json, int page, EventHandler<List<ForumThread>> handler) {
        this.json = json;
        this.page = page;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            List<ForumThread> threads = Arrays.asList(ForumRepository.getGson().fromJson(json, ForumThread[].class));
            MAIN.post(PresenterUpdateTask.create(this, threads, BundleUtil.createPageBundle(page)));
        } catch (Exception e) {
            Logger.logThrowable(e);
            MAIN.post(PresenterRefreshTask.create(this));
        }
    }

    @SuppressWarnings("unchecked")
    void deliverResult(List items, Bundle bundle) {
        handler.handle(items, bundle);
    }

    void deliverFailure() {
        handler.handle(null, null);
    }
}
