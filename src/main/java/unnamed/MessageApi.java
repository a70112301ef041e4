/*
 * Wraps the messaging endpoints: listing conversations and the messages of a group, posting,
 * deleting, renaming, member actions on a group, and status updates. The two list calls share a
 * cache-then-network flow. A non-empty cached body is parsed first and served with a LoadFromCache
 * flag, and the request is skipped when that entry is fresh. MessageListLoader and
 * ConversationLoader parse list bodies on the single-thread executor, hand results back on the
 * main looper, and cache only network responses for page 0. The other calls parse the reply in the
 * response handler and report failure to their callback as null or false.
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

import org.json.JSONException;
import org.json.JSONObject;
import org.evriro.android.model.realm.MessagePost;

public class MessageApi extends ApiBase {

    /**
     * One worker thread is shared by every loader of this instance, so bodies are parsed in
     * submission order. A cached body is therefore delivered before the network body of the same
     * call.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public MessageApi(Context context) {
        super(context);
    }

    /**
     * Fire-and-forget: the reply is only logged, and the caller gets no result or error.
     */
    public void updateStatusMessage(String groupId) {
        RequestParams params = new RequestParams();
        params.put("groupid", groupId);
        HttpHelper.getWithParams(context, "http://services.example/mobile_update_status_message.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Reponse:" + responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                }
            });
    }

    /**
     * The group id is sent in the "status" parameter. The callback receives the "statusUpdate"
     * string from the JSON reply, or null when the request fails or the body is not JSON or lacks
     * that key.
     */
    public void markNotifSeen(String messageGroupId, final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("status", messageGroupId);
        HttpHelper.getWithParams(context, "http://services.example/api/V3/mobile_seenNotif.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        JSONObject json = new JSONObject(responseString);
                        callback.onEvent(json.getString("statusUpdate"));
                    } catch (JSONException e) {
                        // Headers are passed as null here because onFailure does not read them.
                        // Routing through it keeps the logging and the null callback in one place.
                        onFailure(statusCode, null, responseString, e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }
            });
    }

    /**
     * With bypassCache false and a non-empty cached body for this group, the cached list is
     * delivered first. A fresh entry ends the call there. A stale entry is delivered and then
     * refreshed from the network, so the callback sees two results.
     */
    public void loadMessageList(boolean bypassCache, final String groupId,
                                final int page, int pageSize,
                                final EventHandler<List<ChatMessage>> callback) {
        if (!bypassCache) {
            // Each group has its own cache entry, keyed by the prefix plus the group id.
            String cacheKey = "MessageList" + groupId;
            CachedValue value = CacheHelper.create().getEntry(cacheKey);
            if (value != null && !TextUtils.isEmpty(value.getValue())) {
                executor.execute(new MessageListLoader(true, value.getValue(), groupId,
                    callback, page));
                if (value.isFresh()) {
                    return;
                }
            }
        }
        RequestParams params = new RequestParams();
        // The server gets a count, not an offset: page 3 with pageSize 20 sends limit 60, and page
        // 0 sends 0.
        params.put("limit", page * pageSize);
        params.put("groupid", groupId);
        HttpHelper.getWithParams(context, "http://services.example/mobile_list_message_group_detail_v2.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    // Parsing moves to the executor thread, and the loader also writes the cache
                    // when page is 0.
                    executor.execute(new MessageListLoader(false, responseString, groupId,
                        callback, page));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    // A failed request is reported as a null list and a null bundle, the same
                    // shape the loader uses when parsing fails.
                    callback.handle(null, null);
                }
            });
    }

    /**
     * Parses one JSON body into ChatMessage items on the executor thread. Through the handler,
     * run's outcome reaches the callback on the main looper.
     */
    class MessageListLoader implements Runnable {
        private String json;
        private EventHandler<List<ChatMessage>> callback;
        private int page;
        private boolean fromCache;
        private String groupId;
        /**
         * Bound to the main looper regardless of which thread builds the loader.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private MessageListLoader(boolean fromCache, String json, String groupId,
                                  EventHandler<List<ChatMessage>> callback, int page) {
            this.json = json;
            this.callback = callback;
            this.page = page;
            this.fromCache = fromCache;
            this.groupId = groupId;
        }

        @Override
        public void run() {
            try {
                // Arrays.asList returns a fixed-size list backed by the parsed array. For an empty
                // body or a literal null, Gson returns null and Arrays.asList throws, which lands
                // in the failure path.
                List<ChatMessage> result = Arrays
                    .asList(getGson().fromJson(json, ChatMessage[].class));
                postResult(result);
                // The result is posted before caching. Only a network body for page 0 is stored,
                // so a cached body is not written back and later pages do not replace the
                // first-page entry.
                if (page == 0 && !fromCache) {
                    CacheHelper.create()
                        .putValue("MessageList" + groupId, json);
                }
            } catch (Exception e) {
                // The exception is dropped without logging, and the callback receives nulls.
                postFailure();
            }
        }

        private void postResult(final List<ChatMessage> result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(result);
                }
            });
        }

        void notifyResult(List<ChatMessage> result) {
            Bundle bundle = BundleUtil.createPageBundle(page);
            // The flag is added only for cached data, so callers treat its absence as a network
            // result.
            if (fromCache) {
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
     * Follows the same cache-then-network flow as loadMessageList, but uses one shared
     * "Conversation" cache entry and no group id. A fresh, non-empty entry returns without a
     * request.
     */
    public void loadConversations(boolean bypassCache, int page, int pageSize,
                                  final EventHandler<List<GroupChat>> callback) {
        if (!bypassCache) {
            CachedValue value = CacheHelper.create().getEntry("Conversation");
            if (value != null && !TextUtils.isEmpty(value.getValue())) {
                executor.execute(new ConversationLoader(true, value.getValue(), callback, page));
                if (value.isFresh()) {
                    return;
                }
            }
        }
        RequestParams params = new RequestParams();
        // page 2 with pageSize 15 sends limit 30. This endpoint takes no start offset.
        params.put("limit", page * pageSize);
        HttpHelper.getWithParams(context, "http://services.example/V2/mobile_list_message_group.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    executor.execute(
                        new ConversationLoader(false, responseString, callback, page));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.handle(null, null);
                }
            });
    }

    /**
     * Works like MessageListLoader but for GroupChat items, with a fixed cache key and parse
     * failures logged before nulls are posted.
     */
    class ConversationLoader implements Runnable {
        private String json;
        private EventHandler<List<GroupChat>> callback;
        private int page;
        private boolean fromCache;
        private Handler handler = new Handler(Looper.getMainLooper());

        private ConversationLoader(boolean fromCache, String json,
                                   EventHandler<List<GroupChat>> callback, int page) {
            this.json = json;
            this.callback = callback;
            this.page = page;
            this.fromCache = fromCache;
        }

        @Override
        public void run() {
            try {
                List<GroupChat> result = Arrays.asList(getGson()
                    .fromJson(json, GroupChat[].class));
                postResult(result);
                if (page == 0 && !fromCache) {
                    CacheHelper.create().putValue("Conversation", json);
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
                postFailure();
            }
        }

        private void postResult(final List<GroupChat> result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(result);
                }
            });
        }

        void notifyResult(List<GroupChat> result) {
            Bundle bundle = BundleUtil.createPageBundle(page);
            if (fromCache) {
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
     * Sends the four fields of the MessagePost. On success the callback gets whether the "success"
     * field equals "true" ignoring case, together with a bundle holding the ChatMessage parsed
     * from "response" under the key "ChatMessage". Any failure yields false and a null bundle.
     */
    public void postMessage(MessagePost post, final EventHandler<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("rid", post.getRid());
        params.put("message", post.getMessage());
        params.put("file", post.getFile());
        params.put("groupid", post.getGroupId());
        HttpHelper.post(context, "http://services.example/mobile_post_message.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        JSONObject json = new JSONObject(responseString);
                        // getString turns non-string values into text, so a JSON true becomes
                        // "true" and counts as success. A missing key throws and is routed to
                        // onFailure.
                        boolean success = json.getString("success").equalsIgnoreCase("true");
                        // The "response" value is read as text and parsed again by Gson. It
                        // therefore works whether the server sends the message as a JSON string or
                        // as an object, which getString turns into its JSON text.
                        ChatMessage message = getGson()
                            .fromJson(json.getString("response"), ChatMessage.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(ChatMessage.class.getSimpleName(), message);
                        callback.handle(success, bundle);
                    } catch (Exception e) {
                        // Catching Exception also covers Gson errors, so any bad body becomes a
                        // false result with a null bundle.
                        onFailure(statusCode, null, responseString, e);
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.handle(false, null);
                }
            });
    }

    /**
     * The callback gets true only when the "response" field equals "success" ignoring case. Any
     * other value, a non-JSON body or a failed request gives false.
     */
    public void deleteMessageGroup(String groupId, final EventHandler<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("groupid" , groupId);

        HttpHelper.getWithParams(context, "http://services.example/mobile_delete_message_group.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    // Logs the endpoint address under a fixed tag on every successful reply.
                    Log.d("link Delete : " , "http://services.example/mobile_delete_message_group.php");
                    try {
                        JSONObject json = new JSONObject(responseString);
                        callback.onEvent(
                            json.getString("response").equalsIgnoreCase("success"));
                    } catch (JSONException e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(false);
                }
            });
    }

    /**
     * Deletes a single message by its id and reports success by the same "response" equals
     * "success" rule as deleteMessageGroup.
     */
    public void deleteMessageGroupDetail(String messageId, final EventHandler<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("message_id" , messageId);

        HttpHelper.getWithParams(context, "http://services.example/mobile_delete_message_group_detail.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        JSONObject json = new JSONObject(responseString);
                        callback.onEvent(
                            json.getString("response").equalsIgnoreCase("success"));
                    } catch (JSONException e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(false);
                }
            });
    }

    /**
     * Joins the friends' non-empty user ids with commas and sends them with type "1". Friends with
     * ids "4", "" and "9" give fid "4,9". An empty list, or one where every id is empty, sends an
     * empty fid.
     */
    public void sendMessageAction(String groupId, List<Friend> friends,
                                  final EventHandler<MemberListResponse> callback) {
        StringBuilder fids = new StringBuilder();
        for (Friend f : friends) {
            if (!TextUtils.isEmpty(f.getUserId())) {
                // A comma is added only when something has already been written, so none comes
                // before the first id or after a skipped empty one.
                if (fids.length() > 0) {
                    fids.append(",");
                }
                fids.append(f.getUserId());
            }
        }
        RequestParams params = new RequestParams();
        params.add("fid", fids.toString());
        params.add("group_id", groupId);
        params.add("type", "1");

        HttpHelper.post(context, "http://services.example/V2/mobile_action_message.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    MemberListResponse response;
                    try {
                        // Gson returns null for an empty body, which reaches the callback as null,
                        // just like a failure.
                        response = getGson().fromJson(responseString, MemberListResponse.class);
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                        // Returning here stops the callback from also running below. Because the
                        // callback sits outside the try, an exception it throws is not turned into
                        // a failure.
                        return;
                    }
                    callback.onEvent(response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    // The failure is not logged, and the callback just receives null.
                    callback.onEvent(null);
                }
            });
    }

    /**
     * Uses the same endpoint as sendMessageAction, with type "0" and the current user's id as the
     * only fid. The reply is only logged.
     */
    public void cancelMessageAction(String groupId) {
        RequestParams params = new RequestParams();
        params.add("fid", AppPrefs.getUid());
        params.add("group_id", groupId);
        params.add("type", "0");

        HttpHelper.post(context, "http://services.example/V2/mobile_action_message.php", params,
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
     * Renames a group. The callback gets the parsed BaseResponse, or null when the request fails
     * or the body does not parse.
     */
    public void updateMessageGroup(String name, String groupId,
                                   final EventHandler<BaseResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("group_id", groupId);

        HttpHelper.post(context, "http://services.example/mobile_update_group_message.php", params,
            new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Logger.log(Log.DEBUG, "Response:" + responseString);
                    try {
                        BaseResponse response = getGson()
                            .fromJson(responseString, BaseResponse.class);
                        callback.onEvent(response);
                    } catch (Exception e) {
                        onFailure(statusCode, headers, responseString, e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      String responseString, Throwable throwable) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }
            });
    }
}
