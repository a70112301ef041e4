/*
 * Calls the notification endpoints: a paged notification list, an aggregate notification response,
 * marking notifications, more items and messages as seen, and a notification count.
 * loadNotifications follows a cache-then-network flow. A non-empty "Notification" cache entry is
 * parsed and delivered first with a LoadFromCache flag, a fresh entry skips the request, and only
 * a network body for page 0 is cached. NotificationLoader does that parsing on this instance's
 * single worker thread and posts results to the main looper. The other calls hand back the raw or
 * Gson-parsed reply, or null on failure.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationApi extends ApiBase {

    /**
     * A single worker shared by the NotificationLoader tasks of this instance, so a cached body
     * and the network body of one call are parsed and delivered in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public NotificationApi(Context context) {
        super(context);
    }

    /**
     * Fire-and-forget POST: the reply and any failure are only logged.
     */
    public void markRead(String pid, String type) {
        RequestParams params = new RequestParams();
        params.put("pid", pid);
        params.put("type", type);
        HttpHelper.post(context, "https://services.example/mobile_readNotif.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                }
            });
    }

    /**
     * With bypassCache true the cache is neither read nor checked for freshness, so the request
     * always goes out. The loader still refreshes the cache when page is 0.
     */
    public void loadNotifications(boolean bypassCache, int page, int pageSize,
                                  final EventHandler<List<Notification>> callback) {
        if (!bypassCache) {
            CachedValue value = CacheHelper.create().getEntry("Notification");
            if (value != null && !TextUtils.isEmpty(value.getValue())) {
                executor.execute(new NotificationLoader(true, value.getValue(), callback, page));
                if (value.isFresh()) {
                    return;
                }
            }
        }
        RequestParams params = new RequestParams();
        params.put("id", AppPrefs.getUid());
        // Only an offset is sent: page 3 with pageSize 10 gives start 30, and the page size itself
        // is not passed to the server.
        params.put("start", page * pageSize);
        HttpHelper.getWithParams(context, "https://services.example/api/V2.5/mobile_showNotif.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    // A network failure delivers nulls directly from this handler, while a parse
                    // failure arrives later through the loader's posted notifyFailure.
                    callback.handle(null, null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    executor.execute(
                        new NotificationLoader(false, responseString, callback, page));
                }
            });
    }

    /**
     * Parses one body into Notification items off the main thread. It then posts either the list
     * with a page bundle or nulls back through the main-looper handler.
     */
    class NotificationLoader implements Runnable {
        private String json;
        private EventHandler<List<Notification>> callback;
        private int page;
        private boolean fromCache;
        private Handler handler = new Handler(Looper.getMainLooper());

        private NotificationLoader(boolean fromCache, String json,
                                   EventHandler<List<Notification>> callback, int page) {
            this.json = json;
            this.callback = callback;
            this.page = page;
            this.fromCache = fromCache;
        }

        @Override
        public void run() {
            try {
                // For an empty body or a literal null, Gson yields a null array and Arrays.asList
                // throws, so the case is reported as a failure rather than as an empty list.
                List<Notification> result = Arrays
                    .asList(getGson().fromJson(json, Notification[].class));
                postResult(result);
                // Written after the result is posted. Cached bodies are not written back, and
                // pages other than 0 do not overwrite the entry.
                if (page == 0 && !fromCache) {
                    CacheHelper.create().putValue("Notification", json);
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
                postFailure();
            }
        }

        private void postResult(final List<Notification> result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(result);
                }
            });
        }

        void notifyResult(List<Notification> result) {
            Bundle bundle = BundleUtil.createPageBundle(page);
            if (fromCache) {
                // Present only for cached data; a network result carries just the page bundle.
                bundle.putBoolean("ServiceCons.LoadFromCache", fromCache);
            }
            callback.handle(result, bundle);
        }

        private void postFailure() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyFailure();
                }
            });
        }

        void notifyFailure() {
            callback.handle(null, null);
        }
    }

    /**
     * Sends the user id as both uid and id, with type_region "0". The callback receives the
     * Gson-parsed NotificationResponse, or null.
     */
    public void loadAllNotifications(final EventHandler<NotificationResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("id", AppPrefs.getUid());
        params.put("type_region", "0");
        HttpHelper.getWithParams(context, "https://services.example/api/V2.5/mobile_notifAll.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        // The callback runs inside the try, so an exception it throws also goes to
                        // onFailure, and the callback is then called again with null.
                        callback.onEvent(parseNotifAll(responseString));
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }
            });
    }

    /**
     * Passes the raw reply string to the callback, or null when the request fails. Nothing is
     * parsed, so any body the request returns counts as a result.
     */
    public void markNotificationsSeen(final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("id", AppPrefs.getUid());
        HttpHelper.getWithParams(context, "https://services.example/api/V2.5/mobile_notif_seen.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        callback.onEvent(responseString);
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }
            });
    }

    /**
     * Uses the same request shape and callback contract as markNotificationsSeen, against the
     * more-seen endpoint.
     */
    public void markMoreSeen(final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("id", AppPrefs.getUid());
        HttpHelper.getWithParams(context, "https://services.example/api/V2.5/mobile_more_seen.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        callback.onEvent(responseString);
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }
            });
    }

    /**
     * Works like markNotificationsSeen, but calls the message-seen endpoint.
     */
    public void markMessageSeen(final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("id", AppPrefs.getUid());
        HttpHelper.getWithParams(context, "https://services.example/api/V2.5/mobile_message_seen.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        callback.onEvent(responseString);
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }
            });
    }

    /**
     * Sends only uid and returns the raw reply as a string, so the caller parses the count itself.
     * The callback gets null when the request fails.
     */
    public void getNotifCount(final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        HttpHelper.getWithParams(context, "https://services.example/api/V3/mobile_notif_count.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        callback.onEvent(responseString);
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }
            });
    }


    /**
     * Declared to throw so that Gson errors reach the catch in loadAllNotifications and become a
     * null result.
     */
    private static NotificationResponse parseNotifAll(String json) throws Exception {
        return getGson().fromJson(json, NotificationResponse.class);
    }
}
