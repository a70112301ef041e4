/*
 * Sends the kelurahan HTTP requests: profile lookup, nearest and location search, update and edit,
 * follow, member and post lists, gov tags, rating and review options. Results come back as
 * Community, Post2, Friend, UserProfile3, RateResult or JSONObject values on an EventHandler. Each
 * public method fills RequestParams, hands them to HttpHelper with an anonymous response handler,
 * and parses the body in that handler with Gson or org.json. Parse errors are passed to the
 * handler's own onFailure, so a failure reaches the caller as null. Paged lists answer through
 * handle with a page bundle and the others through onEvent. The follow methods also store their
 * outcome in AppPrefs, which loadKelurahanListOrDefault later reads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KelurahanApi extends ApiBase {
    public KelurahanApi(Context context) {
        super(context);
    }

    /**
     * Builds a Post2 from the update response. Each of id, kelurahan and kecamatan is copied only
     * when its key is present, so an absent key leaves that Post2 field unset. A present but
     * non-numeric "id" throws, and updateKelurahan treats that as failure.
     */
    private static Post2 parseKelurahan(JSONObject json) throws Exception{
        Post2 post = new Post2();
        if(json.has("id")) {
            post.setId(json.getLong("id"));
        }
        if(json.has("kelurahan")){
            post.setKelurahan(json.getString("kelurahan"));
        }
        if(json.has("kecamatan")){
            post.setKecamatan(json.getString("kecamatan"));
        }
        return post;
    }

    /**
     * Looks up kelurahan profiles by name, sent as "code", and by district. The body must be a
     * JSON array of Community objects. A null kelurahan throws here, before any request is sent,
     * because getName is called on it directly.
     */
    public void loadKelurahanList(Community kelurahan, EventHandler<List<Community>> callback) {
        String url = "http://services.example/api/V2.5/mobile_profile_kelurahan_v2.php";
        RequestParams params = new RequestParams();
        params.put("code", kelurahan.getName());
        params.put("district", kelurahan.getDistrict());
        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    // An empty body makes Gson return null, and Arrays.asList(null) then throws,
                    // so that case also reaches onFailure and the caller gets null.
                    Community[] kelurahans = getGson().fromJson(responseString, Community[].class);
                    // Arrays.asList returns a fixed-size list backed by the array, so the caller
                    // cannot add items to it or remove items from it.
                    List<Community> kelurahanList = Arrays.asList(kelurahans);
                    callback.onEvent(kelurahanList);
                } catch (Exception e) {
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Same request as loadKelurahanList, but a null kelurahan falls back to the name and district
     * that followKelurahan stored in AppPrefs. This lets it run before any Community has been
     * chosen.
     */
    public void loadKelurahanListOrDefault(Community kelurahan, EventHandler<List<Community>> callback) {
        String url = "http://services.example/api/V2.5/mobile_profile_kelurahan_v2.php";
        RequestParams params = new RequestParams();
        params.put("code", kelurahan==null?AppPrefs.getKelurahanName():kelurahan.getName());
        params.put("district", kelurahan==null?AppPrefs.getKelurahanDistrict():kelurahan.getDistrict());
        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    Community[] kelurahans = getGson().fromJson(responseString, Community[].class);
                    List<Community> kelurahanList = Arrays.asList(kelurahans);
                    callback.onEvent(kelurahanList);
                } catch (Exception e) {
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Asks for the kelurahans nearest a coordinate. When the cached "Province" entry is present,
     * its type_region is added to the request. An error while reading that entry is only logged,
     * and the request is sent without the parameter.
     */
    public void loadNearestKelurahan(double lat, double lng, EventHandler<List<Community>> callback) {
        String url = "http://services.example/mobile_nearest_kelurahan.php";
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        try{
            CachedValue propertyModel = CacheHelper.create().getEntry("Province");
            if(!CachedValue.isEmpty(propertyModel))
            params.put("type_region", propertyModel.toJsonObject().getString("type_region"));
        } catch (Exception e){
            Logger.logThrowable(e);
        }
        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    Community[] kelurahans = getGson().fromJson(responseString, Community[].class);
                    List<Community> kelurahanList = Arrays.asList(kelurahans);
                    callback.onEvent(kelurahanList);
                } catch (Exception e) {
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Posts the Community's code, names and district against a post. On success the callback gets
     * the "response" string and a Bundle holding the parsed Post2. A body without "response"
     * counts as failure, and then both arguments are null.
     */
    public void updateKelurahan(long postId, Community kelurahan, EventHandler<String> callback) {
        String url = "http://services.example/mobile_update_kelurahan.php";
        RequestParams params = new RequestParams();
        params.put("post_id", postId);
        params.put("code_kel", kelurahan.getCode());
        params.put("kelurahan", kelurahan.getName());
        params.put("kecamatan", kelurahan.getKecamatan());
        params.put("kabupaten", kelurahan.getKabupaten());
        params.put("district", kelurahan.getDistrict());
        HttpHelper.post(context, url, params, new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            protected JSONObject parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return new JSONObject(rawJsonData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONObject response) {
                Logger.logThrowable(throwable);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                try {
                    String success = response.getString("response");
                    Bundle data = new Bundle();
                    // The Bundle key is Post2's simple class name, so readers must get the
                    // Parcelable with that same key.
                    data.putParcelable(Post2.class.getSimpleName(), parseKelurahan(response));
                    callback.handle(success, data);
                } catch (Exception e) {
                    onFailure(statusCode, null, e, null, null);
                }
            }
        });
    }

    /**
     * Resolves a single Community from a coordinate given as strings, with the same optional
     * type_region as loadNearestKelurahan. The failure branch here does not log; it only delivers
     * null.
     */
    public void searchKelurahanByLocation(String lat, String lng, EventHandler<Community> callback){
        String url = "http://services.example/mobile_search_kelurahan_location.php";
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        try{
            CachedValue propertyModel = CacheHelper.create().getEntry("Province");
            if(!CachedValue.isEmpty(propertyModel))
                params.put("type_region", propertyModel.toJsonObject().getString("type_region"));
        } catch (Exception e){
            Logger.logThrowable(e);
        }
        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try{
                    // The body must be one JSON object. An array or empty body fails, or gives
                    // null through Gson and is passed on as null.
                    Community kelurahan = getGson().fromJson(responseString, Community.class);
                    callback.onEvent(kelurahan);
                } catch (Exception e){
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Sends profile edits for the kelurahan named in "code", together with the stored uid. The
     * callback gets the Community parsed from "result" only when "response" equals "success"
     * ignoring case, so "SUCCESS" passes and "ok" gives null. Missing keys or invalid JSON also
     * give null, through onFailure.
     */
    public void editKelurahanProfile(Community kelurahan, EventHandler<Community> callback) {
        String url = "http://services.example/mobile_edit_profile_kelurahan.php";
        RequestParams params = new RequestParams();
        params.put("code", kelurahan.getName());
        params.put("jumlahpenduduk", kelurahan.getPopulation());
        params.put("description", kelurahan.getDescription());
        params.put("no_telp", kelurahan.getNoTelp());
        params.put("uid", AppPrefs.getUid());
        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String strSuccess = jsonObject.getString("response");
                    String strResult = jsonObject.getString("result");
                    Boolean success = strSuccess.equalsIgnoreCase("success");
                    if (success) {
                        // On Android, getString on a nested object returns its JSON text, so
                        // "result" may be an object or a string, and Gson parses it either way.
                        Community result = getGson().fromJson(strResult, Community.class);
                        callback.onEvent(result);
                    } else {
                        callback.onEvent(null);
                    }
                } catch (Exception e) {
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Follows the given Community. On success it saves the profile JSON from "result", and the
     * Community's name and district, in AppPrefs. The callback gets true only when "success" is
     * "true" ignoring case. These preferences are written even when success is false, but not when
     * a required key is missing, because getString throws first.
     */
    public void followKelurahan(final Community kelurahan, EventHandler<Boolean> callback) {
        String url = "http://services.example/api/V2.5/mobile_followKelurahan.php";
        RequestParams params = new RequestParams();
        params.put("code_kel", kelurahan.getCode());
        params.put("district", kelurahan.getDistrict());

        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String strSuccess = jsonObject.getString("success");
                    AppPrefs.setProfileJson(jsonObject.getString("result"));
                    // The selected code is stored only when the top level has a kd_kel key, and
                    // its value is then read from the nested result object. Otherwise the earlier
                    // selection stays.
                    if (jsonObject.has("kd_kel"))
                        AppPrefs.setSelectedKel(jsonObject.getJSONObject("result").getString("kd_kel"));
                    AppPrefs.setKelurahanName(kelurahan.getName());
                    AppPrefs.setKelurahanDistrict(kelurahan.getDistrict());
                    boolean success = strSuccess.equalsIgnoreCase("true");
                    callback.onEvent(success);
                } catch (Exception e) {
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Follows by city and kelurahan code. On success it stores the joined flag, saves a profile
     * built from "result" with that flag, and copies kd_kel and district from "result" into
     * AppPrefs. It then leaves the kelurahan, city and district chat rooms before it reports.
     * Preferences written before a later parse error stay written.
     */
    public void followKelurahanV3(String kota, String code_kel, EventHandler<Boolean> callback) {
        String url = "http://services.example/api/V3/mobile_followKelurahan.php";
        RequestParams params = new RequestParams();
        params.put("kota", kota);
        params.put("code_kel", code_kel);

        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String strSuccess = jsonObject.getString("success");
                    Log.d("leave",strSuccess);
                    boolean joined = strSuccess.equalsIgnoreCase("true");
                    AppPrefs.setKelurahanJoined(joined);
                    // "result" must hold kd_kel and district as well as the profile fields, or the
                    // later reads throw and the caller gets null through onFailure.
                    UserProfile3 profile = new Gson().fromJson(jsonObject.getString("result"), UserProfile3.class);
                    profile.setKelurahanJoined(joined);
                    AppPrefs.saveProfile(profile);

                    AppPrefs.setSelectedKel(jsonObject.getJSONObject("result").getString("kd_kel"));
                    AppPrefs.setKelurahanName(jsonObject.getJSONObject("result").getString("kd_kel"));
                    AppPrefs.setKelurahanDistrict(jsonObject.getJSONObject("result").getString("district"));

                    // The three leave calls run independently. The AtomicBoolean lets only the
                    // first one to answer, with or without a value, deliver joined; later answers
                    // are ignored, so the callback fires at most once. If none of them answers, it
                    // never fires.
                    final AtomicBoolean delivered = new AtomicBoolean(false);
                    ChatHelper.leaveKelurahanRoom(context, new EventHandler<String>() {
                        @Override
                        public void onEvent(String val) {
                            super.onEvent(val);
                            if(val != null){
                                Log.d("Leave keluraran",val);
                                if (delivered.compareAndSet(false, true)) callback.onEvent(joined);
                            } else {
                                if (delivered.compareAndSet(false, true)) callback.onEvent(joined);
                            }
                        }
                    });
                    ChatHelper.leaveCityRoom(context, new EventHandler<String>() {
                        @Override
                        public void onEvent(String val) {
                            super.onEvent(val);
                            if(val != null){
                                Log.d("Leave kota",val);
                                if (delivered.compareAndSet(false, true)) callback.onEvent(joined);
                            } else {
                                if (delivered.compareAndSet(false, true)) callback.onEvent(joined);
                            }
                        }
                    });
                    ChatHelper.leaveDistrictRoom(context, new EventHandler<String>() {
                        @Override
                        public void onEvent(String val) {
                            super.onEvent(val);
                            if(val != null){
                                Log.d("Leave kecamatan",val);
                                if (delivered.compareAndSet(false, true)) callback.onEvent(joined);
                            } else {
                                if (delivered.compareAndSet(false, true)) callback.onEvent(joined);
                            }
                        }
                    });
                } catch (Exception e) {
                    onFailure(statusCode, null, responseString, e);
                }
            }
        });
    }

    /**
     * Pages through members with start = page*perPage and finish = (page+1)*perPage. For example
     * page 2 with perPage 20 sends start 40 and finish 60. The callback gets the members and a
     * page bundle that tells which page arrived; errors give handle(null, null).
     */
    public void listMembers(String code_kelurahan, String district, final int page, int perPage, EventHandler<List<Friend>> callback) {
        String url = "http://services.example/mobile_list_member_kelurahan_v3.php";
        RequestParams params = new RequestParams();
        params.put("code_kel", code_kelurahan);
        params.put("district", district);
        params.put("uid", AppPrefs.getUid());
        params.put("start", page * perPage);
        params.put("finish", (page + 1) * perPage);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            protected JSONArray parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Logging happens before parsing, so a body that is not an array is still logged.
                Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                return new JSONArray(rawJsonData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONArray response) {
                Logger.logThrowable(throwable);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                try {
                    callback.handle(parseMembers(response), BundleUtil.createPageBundle(page));
                } catch (JSONException e) {
                    // Only a JSONException from parseMembers is caught here, and the raw body is
                    // passed on to onFailure.
                    onFailure(statusCode, null, e, rawJsonResponse, null);
                }

            }
        });

    }

    /**
     * Pages through one category of the kelurahan's posts, using the same start and finish as
     * listMembers. parseQlueDetails skips posts that fail to parse, so a page can hold fewer items
     * than the server sent.
     */
    public void listMyQlueDetails(Community kelurahan, String category, int page, int perPage, EventHandler<List<Post2>> callback) {
        String url = "http://services.example/api/V2.5/mobile_myKelurahanDetail.php";
        RequestParams params = new RequestParams();
        params.put("kelurahan", kelurahan.getCode());
        params.put("district", kelurahan.getDistrict());
        params.put("category", category);
        params.put("start", page * perPage);
        params.put("finish", (page + 1) * perPage);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            protected JSONArray parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return new JSONArray(rawJsonData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONArray response) {
                Logger.logThrowable(throwable);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                callback.handle(parseQlueDetails(response), BundleUtil.createPageBundle(page));
            }
        });
    }

    /**
     * Loads posts grouped into sections, one inner list per label, in the order each label first
     * appears. The callback receives the lists on the main thread.
     */
    public void listMyQlueKelurahan(Community kelurahan, EventHandler<List<List<Post2>>> callback) {
        String url = "http://services.example/api/V2.5/mobile_myKelurahan_v2.php";
        RequestParams params = new RequestParams();
        params.put("kelurahan", kelurahan.getCode());
        params.put("district", kelurahan.getDistrict());
        params.put("bahasa", LanguageUtils.getLanguageCode());
        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            protected JSONArray parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return new JSONArray(rawJsonData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONArray response) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                // Parsing and grouping run on a new single-thread executor, so they are off the
                // thread this handler is called on.
                Executors.newSingleThreadExecutor().
                        execute(()->
                                groupAndDeliver(response, callback));
            }

            // Groups the posts by label on a worker thread, then delivers the groups on the main thread
            private void groupAndDeliver(JSONArray data, EventHandler callback){
                // A LinkedHashMap keeps labels in first-seen order. For example, posts labelled A,
                // B, A give [A with 2 posts, B with 1].
                LinkedHashMap<String, List<Post2>> groups = new LinkedHashMap<>();
                for(Post2 item : groupByLabel(data)){
                    if(!groups.containsKey(item.getLabel())){
                        List<Post2> value = new ArrayList<>();
                        value.add(item);
                        groups.put(item.getLabel(), value);
                    } else {
                        groups.get(item.getLabel()).add(item);
                    }
                }
                (new Handler(Looper.getMainLooper()))
                        .post(()-> deliverGroups(callback, groups));
            }

            private void deliverGroups(EventHandler callback, LinkedHashMap<String ,List<Post2>> groups){
                // The map's values are copied into an ArrayList, so the caller gets a plain list
                // of groups that does not depend on the map.
                callback.onEvent(new ArrayList<>(groups.values()));
            }
        });
    }

    /**
     * Lists the users tagged on a post. "limit" is page*pageSize, so page 0 sends 0 and page 3
     * with size 10 sends 30. The body must be a JSON array of UserProfile3; failures give
     * handle(null, null).
     */
    public void listGovTags(String postId, String category, String kelurahanCode, String district, int page, int pageSize, EventHandler<List<UserProfile3>> callback) {
        String url = "http://services.example/api/V2.5/mobile_list_govTags.php";
        RequestParams params = new RequestParams();
        params.put("post_id", postId);
        params.put("uid", AppPrefs.getUid());
        params.put("limit", page * pageSize);
        params.put("category", category);
        params.put("kelurahan", kelurahanCode);
        params.put("district", district);

        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    UserProfile3[] list = getGson().fromJson(responseString, UserProfile3[].class);
                    callback.handle(Arrays.asList(list), BundleUtil.createPageBundle(page));
                } catch (Exception e) {
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }

    /**
     * Search form of listGovTags. It uses the same limit rule and the same response shape, adds
     * the search text and sends no post_id.
     */
    public void searchGovTags(String category, String kelurahanCode, String district, String search, int page, int pageSize, EventHandler<List<UserProfile3>> callback) {
        String url = "http://services.example/mobile_list_govTags_search.php";
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("limit", page * pageSize);
        params.put("category", category);
        params.put("kelurahan", kelurahanCode);
        params.put("district", district);
        params.put("search", search);

        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable exception) {
                Logger.logThrowable(exception);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    UserProfile3[] list = getGson().fromJson(responseString, UserProfile3[].class);
                    callback.handle(Arrays.asList(list), BundleUtil.createPageBundle(page));
                } catch (Exception e) {
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }

    /**
     * Posts a rating for the Community. The body is parsed as a RateResult. Failures are not
     * logged here and reach the caller as null.
     */
    public void postRate(String rate, Community kelurahan, EventHandler<RateResult> callback) {
        String url = "http://services.example/V2/mobile_post_rate_kelurahan.php";
        RequestParams params = new RequestParams();
        params.put("code", kelurahan.getCode());
        params.put("rate", rate);
        params.put("district", kelurahan.getDistrict());
        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Logger.log(Log.DEBUG, "Response:" + responseString);
                try {
                    RateResult rateResult = getGson().fromJson(responseString, RateResult.class);
                    callback.onEvent(rateResult);
                } catch (Exception e) {
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });
    }

    /**
     * Builds one Friend per element. user_id, username and avatar are required: if any is missing,
     * a JSONException fails the whole page. "follow" is optional and stays unset when absent.
     */
    private List<Friend> parseMembers(JSONArray jsonArray) throws JSONException {
        List<Friend> members = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            Friend friend = new Friend();
            friend.setUserId(json.getString("user_id"));
            friend.setUsername(json.getString("username"));
            friend.setAvatar(json.getString("avatar"));
            if (json.has("follow")) {
                friend.setFollowing(json.getBoolean("follow"));
            }
            members.add(friend);
        }
        return members;
    }

    /**
     * Each element is parsed on its own; a failing element is logged and skipped, and an empty
     * array gives an empty list.
     */
    private List<Post2> parseQlueDetails(JSONArray jsonArray){
        List<Post2> posts = new ArrayList<>();
        for(int i=0; i<jsonArray.length(); i++){
            try {
                JSONObject json = jsonArray.getJSONObject(i);
                posts.add(PostParser.parsePost(json));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * Flattens an array of {label, data[]} sections into one list of posts, each tagged with its
     * section's label. If a post fails, or a section lacks label or data, the rest of that section
     * is dropped and logged. Posts from it that were already added stay, and later sections still
     * run.
     */
    final List<Post2> groupByLabel(JSONArray jsonArray){
        List<Post2> posts = new ArrayList<>();
        for(int i=0; i<jsonArray.length(); i++){
            try {
                JSONObject json = jsonArray.getJSONObject(i);
                String label = json.getString("label");
                JSONArray items = json.getJSONArray("data");
                for(int j=0; j<items.length(); j++){
                    JSONObject jsonItem = items.getJSONObject(j);
                    Post2 post = PostParser.parsePost(jsonItem);
                    post.setLabel(label);
                    posts.add(post);
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * Fetches the review-progress options for the stored uid and gives the parsed JSONObject to
     * the caller unchanged; no field is checked here.
     */
    public void loadReviewProgressOption(EventHandler<JSONObject> callback) {
        final String uid = AppPrefs.getUid();
        String url = "http://services.example/api/V2.5/mobile_review_progress_option.php";
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            protected JSONObject parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return new JSONObject(rawJsonData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONObject response) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                try {
                    // If the caller's handler itself throws, the exception is caught and the
                    // handler is called a second time, with null.
                    callback.onEvent(response);
                } catch (Exception e) {
                    onFailure(statusCode, null, e, rawJsonResponse, null);
                }
            }
        });
    }
}
