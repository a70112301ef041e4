/*
 * Static wrappers around one shared loopj async client for GET, form POST and JSON POST calls.
 * initClient must run before any other method, since every call uses the static client field. All
 * requests but getWithToken are first enriched with session and profile defaults by
 * addDefaultParams or addDefaultJsonParams, then logged. The two parameterised GET helpers wrap
 * the caller's handler: a success body containing key invalid is treated as an expired session,
 * which clears stored state and opens the login screen instead of reaching the handler, while
 * every other callback passes through.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;
import org.evriro.android.features.auth.LoginAct;

/**
 * Static helper around a shared {@link AsyncHttpClient}.
 */
public class HttpHelper {

    /**
     * The shared client.
     */
    private static AsyncHttpClient client;

    /**
     * Creates the shared client.
     */
    public static void initClient() {
        // Replaces any earlier client, so headers added earlier by post are dropped; the timeout
        // is in milliseconds, 50000 being 50 seconds.
        client = new AsyncHttpClient();
        client.setTimeout(50000);
    }

    /**
     * Cancels all requests of the given context.
     *
     * @param context the context
     */
    public static void cancelRequests(Context context) {
        // The true flag lets loopj interrupt requests already running for this context, not only
        // queued ones.
        client.cancelRequests(context, true);
    }

    /**
     * Sends a GET request with the default params.
     *
     * @param context the context
     * @param url     the url
     * @param handler the handler
     */
    public static void get(Context context, String url, AsyncHttpResponseHandler handler) {
        // Null params make addDefaultParams create a fresh RequestParams for the defaults, except
        // on the skipped URLs.
        getWithParams(context, url, null, handler);
    }

    /**
     * Sends a GET request with the given token header, without adding default params.
     *
     * @param token   the token
     * @param context the context
     * @param url     the url
     * @param params  the params
     * @param handler the handler
     */
    public static void getWithToken(String token, final Context context, final String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        // Only the caller's params are logged, because no defaults are added on this path.
        logRequest(context, url, params, handler);

        try {
            // The token goes in as a header on this one request only, unlike post, which adds its
            // header to the shared client.
            client.get(context, url, new Header[]{new BasicHeader("token", token)}, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The body is decoded with the platform default charset before the substring
                    // check.
                    String responseString = new String(responseBody);
                    // Expired-session path: the wrapped handler's onSuccess is never called,
                    // though its onStart and onFinish still are.
                    if (responseString.contains("key invalid")) {
                        Logger.log(Log.WARN, "Key invalid on: " + url);
                        Logger.log(Log.WARN, "Response: " + responseString);

                        AppPrefs.setSessionExpired(true);
                        cancelRequests(context);

                        // Any failure while clearing state or starting login is logged, so the
                        // callback itself does not throw.
                        try{
                            clearSession(context);
                            if (!LoginAct.isShowing) LoginAct.start(context);
                        }catch (Exception e){
                            Logger.logThrowable(e);
                        }
                    } else {
                        handler.onSuccess(statusCode, headers, responseBody);
                    }
                }

                @Override
                public void onStart() {
                    handler.onStart();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Logger.logThrowable(error);
                    handler.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    handler.onProgress(bytesWritten, totalSize);
                }

                @Override
                public void onFinish() {
                    handler.onFinish();
                }

                @Override
                public void onCancel() {
                    handler.onCancel();
                }
            });

        } catch (Exception e) {
            // Errors raised while starting the request are only logged, and the handler then gets
            // no callback.
            Log.e("get-> ", e.getMessage());
        }
    }


    /**
     * Sends a GET request with the given params plus the default params.
     *
     * @param context the context
     * @param url     the url
     * @param params  the params
     * @param handler the handler
     */
    public static void getWithParams(final Context context, final String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        // Defaults are merged before logging, so the log line shows the full query.
        params = HttpHelper.addDefaultParams(url, params);
        logRequest(context, url, params, handler);

        try {

            client.get(context, url, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Same expired-session check as getWithToken, but applied to a request that
                    // carries the default params.
                    String responseString = new String(responseBody);
                    if (responseString.contains("key invalid")) {
                        Logger.log(Log.WARN, "Key invalid on: " + url);
                        Logger.log(Log.WARN, "Response: " + responseString);

                        AppPrefs.setSessionExpired(true);
                        cancelRequests(context);

                        try{
                            clearSession(context);
                            if (!LoginAct.isShowing) LoginAct.start(context);
                        }catch (Exception e){
                            Logger.logThrowable(e);
                        }

                    } else {
                        handler.onSuccess(statusCode, headers, responseBody);
                    }
                }

                @Override
                public void onStart() {
                    handler.onStart();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Logger.logThrowable(error);
                    handler.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    handler.onProgress(bytesWritten, totalSize);
                }

                @Override
                public void onFinish() {
                    handler.onFinish();
                }

                @Override
                public void onCancel() {
                    handler.onCancel();
                }
            });

        } catch (Exception e) {
            Log.e("get-> ", e.getMessage());
        }
    }


    /**
     * Post.
     *
     * @param context the context
     * @param url     the url
     * @param params  the params
     * @param handler the handler
     */
    public static void post(final Context context, String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        params = HttpHelper.addDefaultParams(url, params);
        logRequest(context, url, params, handler);

        // addHeader changes the shared client, so this Accept header is sent on every later
        // request made through it, including GETs.
        client.addHeader("Accept", "application/json");

        // Unlike the GET helpers, the body is not checked for key invalid, and only success and
        // failure are forwarded; the caller's onStart, onFinish, progress and cancel callbacks are
        // never invoked.
        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                handler.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Logger.logThrowable(error);
                handler.onFailure(statusCode, headers, responseBody, error);
            }
        });
    }

    /**
     * Posts a JSON body with the default params added.
     *
     * @param context the context
     * @param url     the url
     * @param params  the JSON params
     * @param handler the handler
     */
    public static void postJson(final Context context, String url, String params, final AsyncHttpResponseHandler handler) {
        // Logged before defaults are added, so this line shows the bare URL; the merged JSON is
        // logged next.
        logRequest(context, url, null, handler);
        params = HttpHelper.addDefaultJsonParams(url, params);
        Logger.log(Log.DEBUG, "JSON Params: " + params);

        StringEntity entity = null;
        try {
            entity = new StringEntity(params);
        } catch (UnsupportedEncodingException e) {
            Logger.logThrowable(e);
        }
        // The caller's handler is passed in directly, with no key invalid check and no failure
        // logging; the token header applies to this request only.
        client.post(context, url, new Header[]{new BasicHeader("token", "YOUR_API_TOKEN")}, entity, "application/json", handler);


    }


    /**
     * Returns params unchanged, possibly null, for the sign-in URL while no session key exists and
     * for any URL on the feed host. Otherwise it fills in uid, region, version, key, source,
     * device and company fields, creating params when null.
     */
    private static RequestParams addDefaultParams(String url, RequestParams params) {
        String key = AppPrefs.getSessionKey();
        // skip login and traffic feed requests
        if (key == null && url.equalsIgnoreCase("http://services.example/api/V3/mobile_signin.php")) return params;
        // Any URL starting with the feed host skips all defaults, whether or not a session key
        // exists.
        if (url.equalsIgnoreCase("http://feed.example/feeder/last.json") || url.startsWith("http://feed.example")) return params;

        // fresh params
        if (params == null) {
            params = new RequestParams();
        }

        // set uid
        if (AppPrefs.getUid() != null && !params.has("uid")){
            params.put("uid", AppPrefs.getUid());
        }

        // set prefs data
        if (AppPrefs.getCity() != null)
            params.put("city", AppPrefs.getCity());
        // provinsi is added only when the caller sent neither district nor provinsi, whereas a
        // stored city always overwrites.
        if (!params.has("district") && !params.has("provinsi") && AppPrefs.getProvince() != null)
            params.put("provinsi", AppPrefs.getProvince());

        // set province loader data
        try {
            // Region type and country come from the cached Province entry; a missing type_region
            // key throws, which is logged and skips country as well.
            CachedValue cachedValue = CacheHelper.create().getEntry("Province");
            if (!CachedValue.isEmpty(cachedValue)) {
                JSONObject json = cachedValue.toJsonObject();
                params.put("type_region", json.getString("type_region"));
                if (json.has("country"))
                    params.put("country", json.getString("country"));
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }


        // set default setting

        params.put("version", "3.5.3");

        // set session key
        params.put("key", key);

        // A caller's source is kept, with android as the default, while version, key and
        // device_name always overwrite.
        if (!params.has("source"))
            params.put("source", "android");

        params.put("device_name", DeviceInfo.getDeviceName());

        // company_id is added only when a stored profile has a company.
        if (AppPrefs.getProfile() != null && AppPrefs.getProfile().getCompany() != null)
            params.put("company_id", AppPrefs.getProfile().getCompany().getId());

        return params;
    }


    /**
     * JSON counterpart of addDefaultParams with the same skip rules, except that a stored provinsi
     * always overwrites and no city is set. Input that is not a JSON object is logged and returned
     * unchanged, and fields put before any later failure are lost, since only a completed object
     * is serialised.
     */
    private static String addDefaultJsonParams(String url, String params) {
        String key = AppPrefs.getSessionKey();
        // skip login and traffic feed requests
        if (key == null && url.equalsIgnoreCase("http://services.example/api/V3/mobile_signin.php"))
            return params;

        if (url.equalsIgnoreCase("http://feed.example/feeder/last.json") || url.startsWith("http://feed.example")) return params;

        try {
            JSONObject jsonObj = new JSONObject(params);

            // set uid
            if (AppPrefs.getUid() != null && !jsonObj.has("uid"))
                jsonObj.put("uid", AppPrefs.getUid());

            // set prefs data
            if (AppPrefs.getProvince() != null)
                jsonObj.put("provinsi", AppPrefs.getProvince());

            // set province loader data
            try {
                CachedValue cachedValue = CacheHelper.create().getEntry("Province");
                if (!CachedValue.isEmpty(cachedValue)) {
                    JSONObject json = cachedValue.toJsonObject();
                    jsonObj.put("type_region", json.getString("type_region"));
                    if (json.has("country")) {
                        jsonObj.put("country", json.getString("country"));
                    }
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }

            jsonObj.put("version", "3.5.3");

            // set session key
            jsonObj.put("key", key);

            if (!jsonObj.has("source"))
                jsonObj.put("source", "android");

            jsonObj.put("device_name", DeviceInfo.getDeviceName());

            if (AppPrefs.getProfile() != null && AppPrefs.getProfile().getCompany() != null)
                jsonObj.put("company_id", AppPrefs.getProfile().getCompany().getId());

            // Reached only when every put succeeded; the province lookup has its own catch, so its
            // failure does not discard the other fields.
            params = jsonObj.toString();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return params;
    }

    /**
     * Log request.
     *
     * @param context the context
     * @param url     the url
     * @param params  the params
     * @param handler the handler
     */
    private static void logRequest(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        // Spaces and # are percent-encoded in the logged line only, and the request itself uses
        // params unchanged; context and handler are not read here.
        if (params != null)
            Logger.log(Log.INFO, "MakeRequest: ".concat(url) + "?" + params.toString().replace(" ", "%20").replace("#", "%23"));
        else
            Logger.log(Log.INFO, "MakeRequest: ".concat(url));
    }

    /**
     * Clear session.
     *
     * @param context the context
     */
    public static void clearSession(Context context) {
        // Clears caches and all preferences, then cancels this context's requests with
        // interruption, then clears the CacheManager for the context.
        CacheHelper.create().clearAll();
        AppPrefs.clearAllPrefs();
        cancelRequests(context);
        CacheManager.getInstance(context).clear();
    }

}
