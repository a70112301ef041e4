/*
 * Loads pages of the feed for a category, serving page 0 from a cache when possible and otherwise
 * from the network. loadFeed chooses between the cached copy and a request, then hands the JSON
 * array to a FeedLoadTask on a single-thread executor. The task parses the items, posts them with
 * a page bundle through the app's handler and, for a network page 0, rewrites the cache.
 * CollectLoadTask follows the same steps for Post2 items under its own cache key. Results reach
 * the caller through EventHandler.handle, with (null, null) meaning failure.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.evriro.android.ui.activities.QlueApp;

public class FeedService extends ApiBase {

    /**
     * Shared by every task this service runs. With one thread, a cached page 0 task is queued
     * ahead of the network task that follows it, so the cached list is posted first.
     */
    protected ExecutorService executor = Executors.newSingleThreadExecutor();

    public FeedService(Context context) {
        super(context);
    }


    /**
     * Converts one feed element by turning it back into text and reading that with Gson.
     */
    public static FeedItem parseFeedItem(JSONObject jsonObject) throws Exception {
        return getGson().fromJson(jsonObject.toString(), FeedItem.class);
    }


    /**
     * One call can produce two callbacks: first the cached page, flagged as from cache, and then
     * the network result whenever the cached copy is not fresh.
     */
    public void loadFeed(final boolean refresh, final String category, final int page, FeedItem lastItem,
                         Location location, final EventHandler<List<FeedItem>> callback) {

        // Only a plain first-page load looks at the cache; refreshes and later pages always go to
        // the network.
        if (refresh == false && page == 0) {
            // The key is a fixed prefix plus the category, e.g. category "news" gives
            // "FEEDFUSIONFORUMnews". FeedLoadTask writes under the same key.
            String cacheKey = "FEEDFUSIONFORUM" + category;
            CachedValue cVal = CacheHelper.create()
                    .getEntry(cacheKey);

            if (cVal != null && !TextUtils.isEmpty(cVal.getValue())) {
                JSONArray json = cVal.toJsonArray();

                executor.execute(
                        new FeedLoadTask(json, category, page, true, callback)
                );
                // A fresh entry ends the call with no request. A stale one has already been queued
                // for display, and the request below follows it.
                if (cVal.isFresh()) {
                    return;
                }
            }
        }

        RequestParams params = new RequestParams();
        // last_id is sent only for a refresh past the first page with a known last item, e.g.
        // refresh=true and page=2 sends lastItem's post id. Page 0 never sends it.
        if ((refresh && page > 0) && lastItem != null) {
            params.put("last_id", lastItem.getPostId());
        }
        params.put("bahasa", LanguageUtils.getLanguageCode());
        params.put("page", page);
        UserProfile3 profile = AppPrefs.getProfile();
        if (profile != null) {
            // code_kel falls back from the level-4 area code to the kelurahan code and then to
            // "0". Without a profile the key is left out entirely.
            String admLvl = "0";
            if (profile.getAdmLvl4Code() != null) {
                admLvl = profile.getAdmLvl4Code();
            } else if (profile.getCodeKelurahan() != null) {
                admLvl = profile.getCodeKelurahan();
            }
            params.put("code_kel", admLvl);
        }
        // Coordinates are sent only when a location is known.
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        params.put("category", category);

        HttpHelper.getWithParams(context, "http://services.reports.example/api/V3/mobile_feed_v2_test.php", params, new BaseJsonHttpResponseHandler<JSONArray>() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                handleSuccess(statusCode, headers, rawData, json);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, JSONArray json) {
                handleFailure(statusCode, headers, throwable, rawData, json);
            }

            @Override
            protected JSONArray parseResponse(String rawData, boolean isFailure) throws Throwable {
                return parseJson(rawData, isFailure);
            }

            public void handleSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                executor.execute(new FeedLoadTask(json, category, page, false, callback));
            }

            // Failures are not logged here and reach the caller as handle(null, null).
            public void handleFailure(int statusCode, Header[] headers, final Throwable throwable, String rawData, JSONArray json) {
                callback.handle(null, null);
            }

            protected JSONArray parseJson(String data, boolean isFailure) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + data);
                return new JSONArray(data);
            }
        });
    }

    /**
     * Parses one JSON page into FeedItems off the main thread and delivers it together with its
     * page number.
     */
    public class FeedLoadTask implements Runnable {

        private Handler handler;
        private JSONArray items;
        private String category;
        private int page;
        private boolean fromCache;
        private EventHandler<List<FeedItem>> callback;

        protected FeedLoadTask(JSONArray items, String category, int page, boolean fromCache,
                               EventHandler<List<FeedItem>> callback) {
            // The handler is captured when the task is built, not when it runs.
            this.handler = QlueApp.getInstance().getMainHandler();
            this.items = items;
            this.category = category;
            this.page = page;
            this.fromCache = fromCache;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                List<FeedItem> feedItems = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object = items.getJSONObject(i);
                    FeedItem feedItem = parseFeedItem(object);
                    feedItems.add(feedItem);
                }
                Bundle bundle = new Bundle();
                // The page number travels in the bundle so the receiver can tell which page
                // arrived. The cache flag is added only when true, so its absence means network
                // data.
                bundle.putInt("BaseListAdapter.Page", page);
                if (fromCache) {
                    bundle.putBoolean("ServiceCons.LoadFromCache", true);
                }
                deliverResult(feedItems, bundle);

                // Only network results for page 0 refresh the cache, and only after they have been
                // posted. Cached replays and later pages never write to it.
                if (page == 0 && fromCache == false) {
                    String cacheKey = "FEEDFUSIONFORUM" + category;
                    CacheHelper.create()
                            .putValue(cacheKey, items.toString());
                }

            } catch (Exception e) {
                // Any parse failure discards the whole page and reports (null, null) through the
                // same handler.
                Logger.logThrowable(e);
                deliverError();
            }
        }

        private void deliverResult(final List<FeedItem> items, final Bundle state) {
            handler.post(() -> notifySuccess(items, state));
        }

        final void notifySuccess(List items, Bundle state) {
            callback.handle(items, state);
        }

        private void deliverError() {
            handler.post(() -> notifyError());
        }

        final void notifyError() {
            callback.handle(null, null);
        }
    }

    /**
     * Same flow as FeedLoadTask, but items are parsed by PostParser into Post2 objects, and page 0
     * is cached under "CollectItem" plus the category.
     */
    public class CollectLoadTask implements Runnable {

        private Handler handler;
        private JSONArray items;
        private String category;
        private int page;
        private boolean fromCache;
        private EventHandler<List<Post2>> callback;

        protected CollectLoadTask(JSONArray items, String category, int page, boolean fromCache,
                                  EventHandler<List<Post2>> callback) {
            this.handler = QlueApp.getInstance().getMainHandler();
            this.items = items;
            this.category = category;
            this.page = page;
            this.fromCache = fromCache;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                List<Post2> feedItems = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object = items.getJSONObject(i);
                    Post2 feedItem = PostParser.parsePost(object);
                    feedItems.add(feedItem);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("BaseListAdapter.Page", page);
                if (fromCache) {
                    bundle.putBoolean("ServiceCons.LoadFromCache", true);
                }
                deliverResult(feedItems, bundle);

                if (page == 0 && fromCache == false) {
                    String cacheKey = "CollectItem" + category;
                    CacheHelper.create()
                            .putValue(cacheKey, items.toString());
                }

            } catch (Exception e) {
                Logger.logThrowable(e);
                deliverError();
            }
        }

        private void deliverResult(final List<Post2> items, final Bundle state) {
            handler.post(() -> notifySuccess(items, state));
        }

        final void notifySuccess(List items, Bundle state) {
            callback.handle(items, state);
        }

        private void deliverError() {
            handler.post(() -> notifyError());
        }

        final void notifyError() {
            callback.handle(null, null);
        }
    }

}
