/*
 * Loads leaderboards and activity detail lists from ranking endpoints and hands them to
 * EventHandler callbacks. Most region rankings go through fetchRanking and fetchRankingWithParams,
 * which first deliver a cached copy unless refreshing and then fetch fresh data, caching the raw
 * JSON under a per-list key; detail lists go through fetchRankDetail with page-based limits.
 * Public and staff rankings repeat the cache-then-network pattern inline. A callback can therefore
 * run twice per call: once from cache, then with the network result or null on failure.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

public class RankingApi extends ApiBase {

    public RankingApi(Context context) {
        super(context);
    }

    /**
     * The cache is read only for page 0 when not refreshing, and the request is still sent, so the
     * callback fires twice. This cached delivery carries no Bundle, unlike the other ranked lists.
     */
    public void loadPublicRanking(boolean isRefresh, final int page, int limit, final EventHandler<List<LeaderboardEntry>> callback) {
        String cache = CacheHelper.create().getValue("PublicRanking");
        if (cache != null && !isRefresh && page == 0) {
            List<LeaderboardEntry> ranks = Arrays.asList(getGson().fromJson(cache, LeaderboardEntry[].class));
            callback.handle(ranks, null);
        }
        RequestParams params = new RequestParams();
        // Window bounds come from page and limit, e.g. page 2 with limit 10 gives start 20 and
        // finish 30.
        params.put("start", page * limit);
        params.put("finish", (page + 1) * limit);
        params.put("type", "top");
        params.put("limit", limit);
        HttpHelper.getWithParams(context, "http://api.service.example/V2/mobile_rank_user.php", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                Logger.logThrowable(error);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    List<LeaderboardEntry> ranks = Arrays.asList(getGson().fromJson(content, LeaderboardEntry[].class));
                    callback.handle(ranks, null);
                    // Only page 0 is cached, matching the read above.
                    if (content != null && page == 0) {
                        CacheHelper.create().putValue("PublicRanking", content);
                    }
                } catch (Exception e) {
                    onFailure(i, null, content, e);
                }
            }
        });
    }

    /**
     * limit is sent as page * limit, so page 0 sends 0 and page 3 with limit 10 sends 30. The
     * result comes with the Bundle BundleUtil builds from page.
     */
    public void loadUserRankDetail(String name, final int page, int limit, final EventHandler<List<ActivityItem>> callback) {
        RequestParams params = new RequestParams();
        params.put("id", name);
        params.put("limit", (page * limit));
        HttpHelper.getWithParams(context, "http://api.service.example/mobile_rank_user_detail.php", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    ActivityItem[] items = getGson().fromJson(content, ActivityItem[].class);
                    List<ActivityItem> result = Arrays.asList(items);
                    Bundle data = BundleUtil.createPageBundle(page);
                    callback.handle(result, data);
                } catch (Exception e) {
                    // Parse errors reuse the failure path, which delivers (null, null).
                    onFailure(i, headers, content, e);
                }
            }
        });
    }

    /**
     * Cache keys append type, so top and bottom lists are cached apart, e.g. type 1 uses Dinas1.
     */
    public void loadDinasRanking(boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        fetchRanking("http://api.service.example/mobile_rank_dinas_v3.php", isRefresh, "Dinas" + type, type, lat, lng, callback);
    }

    public void loadDinasDetail(String name, final int page, int limit, final EventHandler<List<ActivityItem>> callback) {
        fetchRankDetail(name, page, limit, "http://api.service.example/mobile_rank_dinas_detail.php", callback);
    }

    public void loadKotaRanking(boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        fetchRanking("http://api.service.example/V2/mobile_rank_kota.php", isRefresh, "RankingKota" + type, type, lat, lng, callback);
    }

    public void loadKelurahanRanking(boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        fetchRanking("http://api.service.example/V2/mobile_rank_kelurahan.php", isRefresh, "Keluarahan" + type, type, lat, lng, callback);
    }

    /**
     * No cache key is passed, so these lists are never read from or written to cache; kecamatan
     * rides along with the shared ranking fields.
     */
    public void loadKelurahanByKecamatan(String kecamatan, boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        RequestParams params = new RequestParams();
        params.put("kecamatan", kecamatan);
        fetchRankingWithParams("http://api.service.example/V2/mobile_rank_kelurahan_by_kecamatan.php", params, isRefresh, null, type, lat, lng, callback);
    }

    public void loadRankDetailV2(String id, final int page, int limit, final EventHandler<List<ActivityItem>> callback) {
        fetchRankDetail(id, page, limit, "http://api.service.example/rank_detail_v2.php", callback);
    }

    /**
     * Same cache-then-network flow as fetchRankingWithParams but for StaffRanking, with one key
     * per type; the cache is written on every successful parse.
     */
    public void loadStaffRanking(boolean isRefresh, int type, double lat, double lng, final EventHandler<List<StaffRanking>> callback) {
        String cacheKey = "RankingStaff" + type;
        String cache = CacheHelper.create().getValue(cacheKey);
        if (cache != null && !isRefresh) {
            List<StaffRanking> ranks = Arrays.asList(getGson().fromJson(cache, StaffRanking[].class));
            Bundle data = new Bundle();
            data.putBoolean("ServiceCons.LoadFromCache", true);
            callback.handle(ranks, data);
        }
        RequestParams params = new RequestParams();
        // type 1 requests the bottom list, any other value the top; the size is fixed at 25.
        params.put("type", type == 1 ? "bottom" : "top");
        params.put("limit", "25");
        params.put("lat", lat);
        params.put("lng", lng);
        HttpHelper.getWithParams(context, "http://api.service.example/V2/mobile_rank_staff_dinas.php", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                Logger.logThrowable(error);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    List<StaffRanking> ranks = Arrays.asList(getGson().fromJson(content, StaffRanking[].class));
                    callback.handle(ranks, null);
                    if (content != null) {
                        CacheHelper.create().putValue(cacheKey, content);
                    }
                } catch (Exception e) {
                    onFailure(i, null, content, e);
                }
            }
        });
    }

    public void loadKecamatanRanking(boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        fetchRanking("http://api.service.example/V2/mobile_rank_kecamatan.php", isRefresh, "RankingKecamatan" + type, type, lat, lng, callback);
    }

    /**
     * Like loadKelurahanByKecamatan: one extra kota parameter and no caching.
     */
    public void loadKecamatanByKota(String kota, boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        RequestParams params = new RequestParams();
        params.put("kota", kota);
        fetchRankingWithParams("http://api.service.example/V2/mobile_rank_kecamatan_by_kota.php", params, isRefresh, null, type, lat, lng, callback);
    }

    public void loadBusinessRanking(boolean isRefresh, int type, double lat, double lng, EventHandler<List<LeaderboardEntry>> callback) {
        fetchRanking("http://api.service.example/api/V3/mobile_rank_business.php", isRefresh, "RankingSwasta" + type, type, lat, lng, callback);
    }

    /**
     * Path without extra request parameters.
     */
    private void fetchRanking(String url, boolean isRefresh, String cacheKey, int type, double lat, double lng, final EventHandler<List<LeaderboardEntry>> callback) {
        fetchRankingWithParams(url, null, isRefresh, cacheKey, type, lat, lng, callback);
    }

    /**
     * A null cacheKey disables both cache read and write. Cached data arrives with a Bundle whose
     * ServiceCons.LoadFromCache flag is true, fresh data with a null Bundle, so the caller can
     * tell them apart. A failed request still calls back with (null, null) after any cached
     * delivery.
     */
    private void fetchRankingWithParams(String url, RequestParams params, boolean isRefresh, final String cacheKey, int type, double lat, double lng, final EventHandler<List<LeaderboardEntry>> callback) {
        if (cacheKey != null) {
            String cache = CacheHelper.create().getValue(cacheKey);
            if (cache != null && !isRefresh) {
                List<LeaderboardEntry> ranks = Arrays.asList(getGson().fromJson(cache, LeaderboardEntry[].class));
                Bundle data = new Bundle();
                data.putBoolean("ServiceCons.LoadFromCache", true);
                callback.handle(ranks, data);
            }
        }
        // Caller-supplied params are extended in place with the shared ranking fields.
        if (params == null) {
            params = new RequestParams();
        }
        params.put("type", type == 1 ? "bottom" : "top");
        params.put("limit", "25");
        params.put("lat", lat);
        params.put("lng", lng);
        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                Logger.logThrowable(error);
                callback.handle(null, null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    // If Gson returns null for empty content, Arrays.asList throws and the catch
                    // turns it into a failure callback.
                    List<LeaderboardEntry> ranks = Arrays.asList(getGson().fromJson(content, LeaderboardEntry[].class));
                    callback.handle(ranks, null);
                    // The raw response text, not the parsed list, is cached, so the next cache
                    // read parses it again.
                    if (content != null && cacheKey != null) {
                        CacheHelper.create().putValue(cacheKey, content);
                    }
                } catch (Exception e) {
                    onFailure(i, null, content, e);
                }
            }
        });
    }

    /**
     * Shared by the dinas and v2 detail loaders. name goes under the name key and limit as page *
     * limit, e.g. page 2 with limit 20 gives 40.
     */
    private void fetchRankDetail(String name, final int page, int limit, String webApi, final EventHandler<List<ActivityItem>> callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("limit", page * limit);
        HttpHelper.getWithParams(context, webApi, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                callback.handle(null, null);
                Logger.logThrowable(error);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    ActivityItem[] items = getGson().fromJson(content, ActivityItem[].class);
                    List<ActivityItem> result = Arrays.asList(items);
                    Bundle data = BundleUtil.createPageBundle(page);
                    callback.handle(result, data);
                } catch (Exception e) {
                    // Unlike the ranking loaders, the failure path here gets the original headers;
                    // both paths deliver (null, null).
                    onFailure(i, headers, content, e);
                }
            }
        });
    }
}
