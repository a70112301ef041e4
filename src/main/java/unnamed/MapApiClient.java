/*
 * Fetches map markers, points of interest, district offices and filter data from a remote map
 * service and hands them to callers through EventHandler callbacks. Each public load method builds
 * RequestParams, picks an endpoint and issues an asynchronous GET through HttpHelper, with an
 * anonymous handler that turns the body into a JSONArray. On success the array goes to one of
 * several static list parsers, each of which walks the array and passes each object to a
 * per-record parser, skipping records that throw. Every failure path ends in logging and a null
 * callback, so callers must treat null as no data. FeedDetail fields serve as generic slots:
 * latitude goes in userId, longitude in description, the title in address and the icon name in
 * fullName.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapApiClient extends ApiBase {
    /**
     * Passed to the base class and also kept here, because every request goes through HttpHelper
     * with it and loadPoiMarkers shows a Toast with it.
     */
    private Context context;

    public MapApiClient(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null date or null location leaves those parameters out entirely instead of sending empty
     * values, while category and uid are always sent. Results are parsed by parseTypedMarkers with
     * tag 3.
     */
    public void loadMapMarkers(boolean useV25, String date, String category,
                               Location location,
                               final EventHandler<List<FeedDetail>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("category", category);
        requestParams.put("uid", AppPrefs.getUid());

        String endpoint = "http://services.citymaps.example/mobile_city_maps_v3.php";
        if (date != null) {
            requestParams.put("date", date);
        }
        if (location != null) {
            requestParams.put("lat", location.getLatitude());
            requestParams.put("lng", location.getLongitude());
        }
        // The endpoint is swapped only after all parameters are built, so both endpoints receive
        // the same parameter set.
        if (useV25) {
            endpoint = "http://services.citymaps.example/api/V2.5/mobile_city_maps.php";
        }

        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {

                        // The raw body is logged at debug level before any parsing, which helps
                        // when a record is later dropped by the parser.
                        Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                        try {
                            List<FeedDetail> posts = parseTypedMarkers
                                    (response, 3);
                            callback.onEvent(posts);
                        } catch (Exception e) {
                            // Any exception in this block is routed to this handler's own
                            // onFailure with null headers, so the caller gets a null result
                            // instead of an uncaught exception.
                            onFailure(statusCode, null, e, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {

                        Logger.logThrowable(error);
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse
                            (String rawJsonData, boolean isFailure) throws Throwable {
                        // The library calls this for both success and failure bodies. Text that is
                        // not a JSON array makes the constructor throw, and the library then
                        // reports the request through onFailure, so onSuccess receives an already
                        // parsed array.
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    /**
     * Follows the same flow as loadMapMarkers, but it always uses the V2.5 endpoint, sends a fixed
     * date value of "3" plus the category id, and passes lat and lng through as the strings given.
     */
    public void loadMapMarkersByCategory(String lat, String lon, String categoryId,
                                         final EventHandler<List<FeedDetail>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", lat);
        requestParams.put("lng", lon);
        requestParams.put("uid", AppPrefs.getUid());

        requestParams.put("category_id", categoryId);
        requestParams.put("date", "3");

        String endpoint = "http://services.citymaps.example/api/V2.5/mobile_city_maps.php";

        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {

                        Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                        try {
                            List<FeedDetail> posts = parseTypedMarkers
                                    (response, 3);
                            callback.onEvent(posts);
                        } catch (Exception e) {
                            onFailure(statusCode, null, e, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {

                        Logger.logThrowable(error);
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse
                            (String rawJsonData, boolean isFailure) throws Throwable {
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    /**
     * Sends the hours window and a fixed top value of "50" without a uid. Records are parsed by
     * parseProfileMarkers with tag 5.
     */
    public void loadPostMarkers(String time, final EventHandler<List<FeedDetail>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("hours", time);
        requestParams.put("top", "50");

        String endpoint = "http://services.citymaps.example/mobile_post_map.php";

        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                        try {
                            List<FeedDetail> posts = parseProfileMarkers
                                    (response, 5);
                            callback.onEvent(posts);
                        } catch (Exception e) {
                            onFailure(statusCode, null, e, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {
                        Logger.logThrowable(error);
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse(String rawJsonData,
                                                      boolean isFailure) throws Throwable {
                        // The body is logged here and again in onSuccess, so a successful response
                        // appears twice in the debug log.
                        Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    /**
     * Sends radius as an int along with the caller's param and no uid. It uses the flat
     * parseMarkers mapping and, unlike the other loaders, shows a Toast on failure.
     */
    public void loadPoiMarkers(String lat, String lng, String param, int radius,
                               final EventHandler<List<FeedDetail>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", lat);
        requestParams.put("lng", lng);
        requestParams.put("radius", radius);
        requestParams.put("param", param);

        String endpoint = "http://services.citymaps.example/api/V2.5/mobile_listPoi.php";

        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {

                        try {
                            List<FeedDetail> posts = parseMarkers(response);
                            callback.onEvent(posts);
                        } catch (Exception e) {
                            // Here the raw body is passed on to onFailure, although onFailure only
                            // reads the error from it.
                            onFailure(statusCode, null, e, rawJsonResponse, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {
                        // The "" + concatenation turns a null message into the text "null" instead
                        // of throwing. The toast shows before the error is logged and the callback
                        // gets null.
                        Toast.makeText(context, "" + error.getMessage(), Toast.LENGTH_LONG).show();
                        Logger.logThrowable(error);
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse(String rawJsonData,
                                                      boolean isFailure) throws Throwable {
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    /**
     * Queries offices around a point within the given radius for the current uid. Records go
     * through parseOfficeMarkers.
     */
    public void loadDistrictOffices(String lat, String lng, int radius,
                                    final EventHandler<List<FeedDetail>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", lat);
        requestParams.put("lng", lng);
        requestParams.put("radius", radius);
        requestParams.put("uid", AppPrefs.getUid());

        String endpoint = "http://services.citymaps.example/mobile_camat_lurah.php";

        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {

                        Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                        try {
                            List<FeedDetail> posts = parseOfficeMarkers(response);
                            callback.onEvent(posts);
                        } catch (Exception e) {
                            onFailure(statusCode, null, e, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {
                        Logger.logThrowable(error);
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse(String rawJsonData,
                                                      boolean isFailure) throws Throwable {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    /**
     * The try/catch wraps each item, so a malformed object is logged and skipped while the rest
     * are kept. An empty array yields an empty list, not null, and only a failure on the array
     * itself reaches the throws clause.
     */
    private static List<FeedDetail> parseMarkers(JSONArray array) throws Exception {
        List<FeedDetail> posts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                FeedDetail post = parseMarker(array.getJSONObject(i));
                if (post != null) posts.add(post);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * Each of name, icon, lat, lng and address is required, because getString throws on a missing
     * key and the caller then drops the record. The mapping is name to address, icon to fullName,
     * lat to userId, lng to description and address to username. likeCount is fixed at 12 and
     * there is no avatar.
     */
    private static FeedDetail parseMarker(JSONObject object) throws Exception {
        FeedDetail post = new FeedDetail();
        post.setAvatar(null);
        post.setLikeCount(12);
        post.setAddress(object.getString("name"));
        post.setFullName(object.getString("icon"));
        post.setUserId(object.getString("lat"));
        post.setDescription(object.getString("lng"));
        post.setUsername(object.getString("address"));
        return post;
    }

    /**
     * Uses the same skip-on-error loop, passing idX unchanged to every record.
     */
    private static List<FeedDetail> parseProfileMarkers(JSONArray array, int idX) throws Exception {
        List<FeedDetail> posts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                FeedDetail post = parseProfile(array.getJSONObject(i), idX);
                if (post != null) posts.add(post);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * Uses the same skip-on-error loop around parseOffice, so an office missing a required key is
     * logged and left out.
     */
    private static List<FeedDetail> parseOfficeMarkers(JSONArray array) throws Exception {
        List<FeedDetail> posts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                FeedDetail post = parseOffice(array.getJSONObject(i));
                if (post != null) posts.add(post);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * Uses the same skip-on-error loop around parseTypedMarker, passing idX to each record.
     */
    private static List<FeedDetail> parseTypedMarkers(JSONArray array, int idX) throws Exception {
        List<FeedDetail> posts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                FeedDetail post = parseTypedMarker(array.getJSONObject(i), idX);
                if (post != null) posts.add(post);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * The value under "jabatan" picks the prefix: a case-insensitive match with "Lurah" gives
     * "Kelurahan " plus the label, and anything else gives "Kecamatan " plus the label. For
     * example, jabatan "lurah" with label "A" becomes "Kelurahan A". The keys lat, lng, jabatan,
     * label, icon and alamat are all required.
     */
    private static FeedDetail parseOffice(JSONObject object) throws Exception {
        FeedDetail post = new FeedDetail();
        post.setUserId(object.getString("lat"));
        post.setDescription(object.getString("lng"));
        if (object.getString("jabatan").equalsIgnoreCase("Lurah")) {
            post.setAddress("Kelurahan " + object.getString("label"));
        } else {
            post.setAddress("Kecamatan " + object.getString("label"));
        }
        post.setFullName(object.getString("icon"));
        post.setUsername(object.getString("alamat"));
        // Offices have no time, so the timestamp is 0, and likeCount is fixed at 12 as in
        // parseMarker.
        post.setTimestamp(0);
        post.setAvatar(null);
        post.setLikeCount(12);

        return post;
    }

    /**
     * Builds a base record through PostParser.parsePost and MapUtils.toPlaceRecord, then overlays
     * fields read straight from the raw JSON. A missing title becomes "No Title", while id and
     * timestamp are required. The thumbnail is read only when the media type is 2, and in that
     * case it is also required.
     */
    private static FeedDetail parseTypedMarker(JSONObject object, int idX) throws Exception {
        Post2 p = PostParser.parsePost(object);
        FeedDetail post = MapUtils.toPlaceRecord(p);
        // Progress is stored before the icon block because the icon variant reads it back through
        // getPoling.
        if (object.has("progress"))
            post.setPoling(object.getString("progress"));
        if (object.has("title"))
            post.setAddress(object.getString("title"));
        else
            post.setAddress("No Title");
        // The record id goes into the kelurahan slot, and a missing id throws, which drops the
        // record.
        post.setKelurahan(object.getString("id"));
        post.setTimestamp(object.getLong("timestamp"));
        if (p.getMediaType() == 2)
            post.setAvatar(object.getString("thumbnail"));
        // Without an icon key, fullName keeps whatever toPlaceRecord set. When an icon is present,
        // labels becomes required, and the raw icon is stored through setIcon before either value
        // is formatted.
        if (object.has("icon")) {
            String icon = object.getString("icon");
            String labels = object.getString("labels");
            post.setIcon(icon);
            icon = ToastHelper2.formatIcon(icon);
            labels = ToastHelper2.formatIcon(labels);
            // Only when the formatted labels equals this name does progress choose a suffix.
            // replace inserts the letter before each dot, so "pin.png" with progress "process"
            // becomes "pin_p.png". A null or unrecognised progress keeps the formatted icon.
            if (labels.equalsIgnoreCase("ic_1lois.png")) {
                // the icon variant follows the progress state
                if (post.getPoling() != null) {
                    if (post.getPoling().equalsIgnoreCase("wait"))
                        post.setFullName(icon.replace(".", "_w."));
                    else if (post.getPoling().equalsIgnoreCase("process"))
                        post.setFullName(icon.replace(".", "_p."));
                    else if (post.getPoling().equalsIgnoreCase("complete"))
                        post.setFullName(icon.replace(".", "_c."));
                    else post.setFullName(icon);
                } else post.setFullName(icon);
            } else post.setFullName(icon);
        }

        // idX is applied last, so the caller's tag (3 for both map-marker loaders) replaces any
        // likeCount set by toPlaceRecord.
        post.setLikeCount(idX);
        return post;
    }

    /**
     * Requires profile.location, profile.detail, detail.suggest with its tags and labels arrays,
     * lat, lng, the top-level id and detail.image. Any missing key throws and the list parser
     * skips the record, while title and timestamp are optional.
     */
    private static FeedDetail parseProfile(JSONObject object, int idX) throws Exception {
        FeedDetail post = new FeedDetail();
        JSONObject profile = object.getJSONObject("profile");

        JSONObject loc = profile.getJSONObject("location");
        JSONObject detail = profile.getJSONObject("detail");
        JSONObject suggest = detail.getJSONObject("suggest");
        JSONArray tags = suggest.getJSONArray("tags");
        JSONArray labels = suggest.getJSONArray("labels");

        post.setUserId(loc.getString("lat"));
        post.setDescription(loc.getString("lng"));

        if (profile.has("title"))
            post.setAddress(profile.getString("title"));
        else
            post.setAddress("No Title");
        // The id is read from the outer object, not from profile, and is stored in the kelurahan
        // slot as parseTypedMarker does.
        post.setKelurahan(object.getString("id"));

        if (profile.has("timestamp"))
            post.setTimestamp(profile.getLong("timestamp"));
        else
            post.setTimestamp(0);

        // Takes the second element of labels, index 1, so an array with fewer than two entries
        // throws and the record is dropped.
        post.setFullName(labels.get(1).toString());
        post.setAvatar(detail.getString("image"));

        // Stores the caller's tag, which is 5 from loadPostMarkers, in likeCount.
        post.setLikeCount(idX);

        return post;
    }

    /**
     * Location must be non-null, because getLatitude is called directly and a null would throw
     * synchronously before any request is made. It hits the same endpoint as loadPoiMarkers but
     * sends uid and a fixed radius of "1", and it parses with parsePlacemarks.
     */
    public void loadNearbyPoi(Location location, final EventHandler<List<FeedDetail>> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("lat", location.getLatitude());
        requestParams.put("lng", location.getLongitude());
        requestParams.put("radius", "1");
        requestParams.put("uid", AppPrefs.getUid());

        String endpoint = "http://services.citymaps.example/api/V2.5/mobile_listPoi.php";

        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                        try {
                            List<FeedDetail> posts = parsePlacemarks(response);
                            callback.onEvent(posts);
                        } catch (Exception e) {
                            onFailure(statusCode, null, e, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {
                        Logger.logThrowable(error);
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse(String rawJsonData,
                                                      boolean isFailure) throws Throwable {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    /**
     * Uses the same skip-on-error loop around parsePlacemark. An empty array gives an empty list.
     */
    private static List<FeedDetail> parsePlacemarks(JSONArray array) throws Exception {
        List<FeedDetail> posts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                FeedDetail post = parsePlacemark(array.getJSONObject(i));
                if (post != null) posts.add(post);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    /**
     * The keys placemarkId, icon, name, lat, lng, category_id and address are all required.
     * likeCount is fixed at 12 like the other flat mappings.
     */
    private static FeedDetail parsePlacemark(JSONObject object) throws Exception {
        FeedDetail post = new FeedDetail();
        post.setKelurahan(object.getString("placemarkId"));
        post.setAvatar(object.getString("icon"));
        post.setAddress(object.getString("name"));
        post.setUserId(object.getString("lat"));
        post.setDescription(object.getString("lng"));
        post.setFullName(object.getString("category_id"));
        post.setLikeCount(12);
        post.setUsername(object.getString("address"));
        // category_id is kept as fullName only if it contains "ic_". Otherwise fullName falls back
        // to the icon value, so category_id "7" with icon "ic_bus.png" ends with fullName
        // "ic_bus.png".
        if (!post.getFullName().contains("ic_")) {
            post.setFullName(post.getAvatar());
        }
        // The whole JSON object is serialised again and mapped onto Placemark through the Gson
        // from getGson. This must happen after the fallback above so the following lines can copy
        // the resolved values.
        Gson gson = getGson();
        post.setPoi(gson.fromJson(object.toString(), Placemark.class));
        // Title and category are overwritten with name and the resolved fullName, so the Placemark
        // matches the record shown on the map.
        post.getPoi().setTitle(post.getAddress());
        post.getPoi().setCategory(post.getFullName());
        return post;
    }

    /**
     * Sends only uid and passes the parsed array straight to the callback without building
     * records.
     */
    public void loadMapFilter(final EventHandler<JSONArray> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", AppPrefs.getUid());

        String endpoint = "http://services.citymaps.example/api/V2.5/mobile_city_maps_filter.php";
        HttpHelper.getWithParams(context, endpoint,
                requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, JSONArray response) {

                        try {
                            // The try covers only the callback, so an exception thrown by the
                            // callback is routed to onFailure.
                            callback.onEvent(response);
                        } catch (Exception e) {
                            onFailure(statusCode, null, e, rawJsonResponse, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable error, String rawJsonData,
                                          JSONArray errorResponse) {

                        Logger.logThrowable(error);
                        // A transport or parse failure reaches the callback as null, the same as
                        // in every loader.
                        callback.onEvent(null);
                    }

                    @Override
                    protected JSONArray parseResponse
                            (String rawJsonData, boolean isFailure) throws Throwable {
                        return new JSONArray(rawJsonData);
                    }
                });
    }

}
