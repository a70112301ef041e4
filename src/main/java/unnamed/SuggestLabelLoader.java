/*
 * Fetches suggestion labels from remote endpoints, turns the JSON into Region, Place and Location
 * lists, and stores each raw response in a key-value cache. Apart from requestSuggestLabel, the
 * fetching methods first replay any cached copy through the same EventHandler and then issue a GET
 * whose success handler parses, delivers and re-caches the response. A handler can therefore
 * receive cached labels, then fresh ones, or null when the request or parsing fails. Cache keys
 * are built from a shared prefix, the language code, an optional suffix and the promo flag, so the
 * read side and the write side must build identical strings.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.evriro.android.model.realm.HashTag;

/**
 * Uses the context held by ApiBase for every HttpHelper request.
 */
public class SuggestLabelLoader extends ApiBase {
    public SuggestLabelLoader(Context context) {
        super(context);
    }

    // Delivers cached labels, if any, and reports whether the cached entry is still fresh
    public boolean loadCachedLabels(final EventHandler<List<Region>> eventHandler, String language, boolean promo) {
        // The promo flag is appended as text, so language "en" with promo true reads the key
        // "QropNewLabelentrue", the same key requestPlacemarkLabels writes.
        String key = "QropNewLabel" + language + promo;
        CachedValue cached = CacheHelper.create().getEntry(key);
        // An entry with an empty value is treated as absent, so the handler is not called and
        // false is returned.
        if (cached != null && !TextUtils.isEmpty(cached.getValue())) try {
            eventHandler.onEvent(parseLabels(cached.toJsonObject()));
            // A stale entry is still delivered to the handler, but the method then returns false
            // so the caller knows fresh data is needed.
            if (cached.isFresh()) return true;
        } catch (Exception e) {
            // A parse failure is only logged, so the handler hears nothing from the cache and the
            // method returns false.
            Logger.logThrowable(e);
        }
        return false;
    }

    public boolean loadCachedCategoryLabels(final EventHandler<List<Region>> eventHandler, String language, boolean promo) {
        // For language "en" and promo false, the key is "QropNewLabelen_categoryfalse", matching
        // the write in requestSuggestLabelWithLanguage.
        String key = "QropNewLabel" + language + "_category" + promo;
        CachedValue cached = CacheHelper.create().getEntry(key);
        if (cached != null && !TextUtils.isEmpty(cached.getValue())) try {
            eventHandler.onEvent(parseGroupedLabels(cached.toJsonObject()));
            if (cached.isFresh()) return true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return false;
    }

    /**
     * Unlike the other fetchers, it sends no language parameter and does not replay the cache
     * first; language only shapes the cache key, and the result is a rank-sorted Location list.
     */
    public void requestSuggestLabel(final boolean promo, Location location, final EventHandler<List<unnamed.Location>> eventHandler, final String language) {
        RequestParams params = new RequestParams();
        // Coordinates are sent only when a location is given; otherwise the server gets no
        // position.
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }

        String url = promo ? "http://services.example/mobile_suggest_promosi_v3.php"
                : "http://services.example/mobile_suggest_test.php";

        HttpHelper.getWithParams(context, url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Logger.log(Log.DEBUG, "Response requestSuggestLabel:" + response.toString());
                try {

                    List<unnamed.Location> labels = parseSortedPromos(response);
                    eventHandler.onEvent(labels);


                    // Caching happens after delivery, so if the handler throws, the response is
                    // not cached and the catch below reports a failure instead.
                    CacheHelper.create().putValue("QropNewLabel" + language +"_suggest" + promo, response.toString());
                } catch (Exception e) {
                    // Parse or handler errors are sent to the string-based failure callback, so
                    // the handler ends up receiving null.
                    onFailure(statusCode, null, e.toString(), e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
                // Covers failures that come with a JSON object body; the handler gets null, not
                // partial data.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("__TZ", "ONFAIL requestSuggestLabel 1");
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("__TZ", "ONFAIL requestSuggestLabel 2");
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("__TZ", "ONFAIL requestSuggestLabel 3");
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }
        });
    }

    public void requestSuggestLabels(boolean promo, EventHandler<List<Region>> eventHandler) {
        // Uses no location and the device language, through requestSuggestLabelsNear.
        requestSuggestLabelsNear(promo, null, eventHandler);
    }

    public void requestSuggestLabelsNear(boolean promo, Location location, EventHandler<List<Region>> eventHandler) {
        // The language comes from LanguageUtils at call time, not from a stored setting.
        requestSuggestLabelWithLanguage(promo, location, eventHandler, LanguageUtils.getLanguageCode());
    }

    public void requestSuggestLabelWithLanguage(
            final boolean promo, final Location location, final EventHandler<List<Region>> eventHandler,
            final String language
    ) {
        RequestParams params = new RequestParams();
        // The language goes to the server as "bahasa" and also into the category cache key.
        params.put("bahasa", language);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        String url = promo ? "http://services.example/mobile_suggest_promosi_v3.php"
                : "http://services.example/mobile_suggest1_v3.php";

        // Cached grouped labels are delivered before the request is issued, so the handler must
        // accept being called more than once.
        loadCachedCategoryLabels(eventHandler, language, promo);
        HttpHelper.getWithParams(context, url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Logger.log(Log.DEBUG, "Response requestSuggestLabel:" + response.toString());
                try {
                    // Parses the same grouped shape that the cache holds, so cached and fresh
                    // results have one structure.
                    List<Region> labels = SuggestLabelLoader.parseGroupedLabels(response);
                    eventHandler.onEvent(labels);
                    // Written under the same key that loadCachedCategoryLabels reads for this
                    // language and promo value.
                    CacheHelper.create().putValue("QropNewLabel" + language + "_category" + promo, response.toString());
                } catch (Exception e) {
                    onFailure(statusCode, null, e.toString(), e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("__TZ", "ONFAIL requestSuggestLabel 1");
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("__TZ", "ONFAIL requestSuggestLabel 2");
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("__TZ", "ONFAIL requestSuggestLabel 3");
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }
        });
    }

    /**
     * Fetches flat, ungrouped labels with no location; promo affects only the cache key, since the
     * endpoint is fixed.
     */
    public void requestPlacemarkLabels(boolean promo, final EventHandler<List<Region>> eventHandler) {
        final String language = LanguageUtils.getLanguageCode();
        RequestParams params = new RequestParams();
        params.put("bahasa", language);
        // Replays the flat-label cache that the success handler below refreshes.
        loadCachedLabels(eventHandler, language, promo);
        HttpHelper.getWithParams(context, "http://services.example/mobile_suggest_promosi_placemark.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Logger.log(Log.DEBUG, "Response:" + response.toString());
                try {
                    List<Region> labels = SuggestLabelLoader.parseLabels(response);
                    eventHandler.onEvent(labels);
                    // Matches the key built in loadCachedLabels, so the next call replays this
                    // response.
                    CacheHelper.create().putValue("QropNewLabel" + language + promo, response.toString());
                } catch (Exception e) {
                    onFailure(statusCode, null, e.toString(), e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }
        });
    }

    public void requestCrowdfundingLabels(boolean promo, Location location, final EventHandler<List<Region>> eventHandler) {
        final String language = LanguageUtils.getLanguageCode();
        RequestParams params = new RequestParams();
        params.put("bahasa", language);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }

        // The suffix is folded into the language argument, so for "en" and promo true the read key
        // is "QropNewLabelen_crowdfunding_categorytrue", which is exactly the key written on
        // success.
        loadCachedCategoryLabels(eventHandler, language + "_crowdfunding", promo);

        HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_suggest_crowdfunding.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Logger.log(Log.DEBUG, "Response:" + response.toString());
                try {
                    List<Region> labels = SuggestLabelLoader.parseGroupedLabels(response);
                    eventHandler.onEvent(labels);
                    CacheHelper.create().putValue("QropNewLabel" + language + "_crowdfunding" + "_category" + promo, response.toString());
                } catch (Exception e) {
                    onFailure(statusCode, null, e.toString(), e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Logger.logThrowable(throwable);
                eventHandler.onEvent(null);
            }
        });
    }

    /**
     * Requires a top-level "group" array; a missing array throws to the caller's catch. Every
     * label gets depth 0.
     */
    private static List<Region> parseLabels(JSONObject response) throws Exception {
        List<Region> labels = new ArrayList<>();
        JSONArray groupList = response.getJSONArray("group");
        for (int i = 0; i < groupList.length(); i++) {
            labels.add(parseLabel(groupList.getJSONObject(i), 0));
        }
        return labels;
    }

    /**
     * Same "group" array as parseLabels, but each entry may carry nested topics.
     */
    private static List<Region> parseGroupedLabels(JSONObject response) throws Exception {
        List<Region> labels = new ArrayList<>();
        JSONArray groupList = response.getJSONArray("group");
        for (int i = 0; i < groupList.length(); i++) {
            labels.add(parseGroupedLabel(groupList.getJSONObject(i)));
        }
        return labels;
    }

    // Insertion sort of the merged labels by ascending rank
    private static List<unnamed.Location> parseSortedPromos(JSONObject response) throws Exception {
        // Gson maps the whole response onto LocationList, and mergeLocations runs before the
        // labels are read, so sorting sees the merged list.
        LocationList locationList = new Gson().fromJson(response.toString(), LocationList.class);
        locationList.mergeLocations();
        List<unnamed.Location> mergedPromos = locationList.getLabels();
        List<unnamed.Location> sorted = new ArrayList<>();
        int size = locationList.getLabels().size();

        // At step i, sorted holds the i items already placed, so j < i covers all of them. For
        // ranks [3, 1, 2]: [3], then 1 goes in front to give [1, 3], then 2 lands at index 1 to
        // give [1, 2, 3].
        for (int i = 0; i < size; i++) {
            boolean inserted = false;
            for(int j = 0; j < i; j++) {
                // Because of the <=, an item with a rank equal to one already placed goes in front
                // of it, so ties end up in reverse input order.
                if(mergedPromos.get(i).getRank() <= sorted.get(j).getRank()) {
                    sorted.add(j, mergedPromos.get(i));
                    inserted = true;
                    break;
                }
            }

            // No placed item had a greater or equal rank, so the item is appended at index i, the
            // current end of the list.
            if(!inserted)
            sorted.add(i, mergedPromos.get(i));
        }

        return sorted;
    }

    /**
     * suggest_id is stored as icon and suggest_icon as subtitle, and suggest_name fills both title
     * and description; only suggest_icon and category are optional.
     */
    private static Region parseLabel(JSONObject response, int deep) throws Exception {
        Region label = new Region();
        label.setIcon(response.getString("suggest_id"));
        label.setTitle(response.getString("suggest_name"));
        if (response.has("suggest_icon")) {
            label.setSubtitle(response.getString("suggest_icon"));
        }
        if(response.has("category")) {
            label.setNote(response.getString("category"));
        }
        label.setDescription(response.getString("suggest_name"));
        label.setDepth(deep);
        return label;
    }

    /**
     * The same field mapping as parseLabel but with no note or depth; topics are attached only
     * when group_topic exists.
     */
    private static Region parseGroupedLabel(JSONObject response) throws Exception {
        Region label = new Region();
        label.setIcon(response.getString("suggest_id"));
        label.setTitle(response.getString("suggest_name"));
        if (response.has("suggest_icon")) {
            label.setSubtitle(response.getString("suggest_icon"));
        }
        label.setDescription(response.getString("suggest_name"));
        if(response.has("group_topic")) {
            label.setItems(parseTopics(response.getJSONArray("group_topic")));
        }
        return label;
    }

    /**
     * Every topic must have suggest_id, suggest_name and suggest_icon, or getString throws and the
     * whole parse fails.
     */
    private static List<Place> parseTopics(JSONArray response) throws Exception {
        List<Place> topics = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject object = response.getJSONObject(i);
            Place topic = new Place();
            topic.setName(object.getString("suggest_id"));
            topic.setLabel(object.getString("suggest_name"));
            // Unlike in parseLabel, suggest_icon is required here.
            topic.setSlug(object.getString("suggest_icon"));

            if (object.has("hashtag")) {
                topic.setHashTags(parseHashTags(object.getJSONArray("hashtag")));
            }

            topics.add(topic);
        }
        return topics;
    }

    /**
     * Each element is turned into text with toString, so numeric tags become their decimal
     * strings.
     */
    private static List<HashTag> parseHashTags(JSONArray response) throws JSONException {
        List<HashTag> hashTags = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            HashTag hashTag = new HashTag();
            hashTag.setHashTag(response.get(i).toString());
            hashTags.add(hashTag);
        }
        return hashTags;
    }
}
