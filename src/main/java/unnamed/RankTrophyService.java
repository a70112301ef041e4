/*
 * Fetches trophy rankings as JSON arrays of TrophyUser, either for a filter id or for an area
 * given by a kelurahan code and a district. Both methods send one limit equal to page times
 * pageSize. On success they pass the list together with a page bundle built from the same page
 * number, so the caller can tell which page arrived.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

public class RankTrophyService extends ApiClient {

    public RankTrophyService(Context con) {
        super(con);
    }

    public void fetchTrophyRank(final int page, int pageSize, String filterId, final EventHandler<List<TrophyUser>> callback) {
        RequestParams params = new RequestParams();
        params.put("fid", filterId);
        // The limit covers every row up to the requested page: page 3 with pageSize 20 sends 60,
        // and page 0 sends 0.
        params.put("limit", page * pageSize);

        HttpHelper.getWithParams(context, "http://services.example/V2/mobile_rank_trophy_user.php", params, new
                TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String t, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        // A failure reports a null list and a null bundle, so the caller cannot
                        // tell which page failed.
                        callback.handle(null, null);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Logger.log(Log.DEBUG, "Response:" + s);
                        List<TrophyUser> list;
                        try {
                            Gson g = getGson();
                            // Arrays.asList returns a fixed-size list backed by the parsed array,
                            // so callers cannot add or remove items.
                            list = Arrays.asList(g.fromJson(s, TrophyUser[].class));
                        } catch (Exception e) {
                            // A parse error reuses onFailure, which logs it and reports nulls.
                            onFailure(i, null, s, e);
                            return;
                        }
                        // page is final so the anonymous handler can capture it for the bundle.
                        callback.handle(list, BundleUtil.createPageBundle(page));
                    }
                });
    }

    public void fetchKelurahanTrophyRank(final int page, int pageSize, String kelCode, String district, final EventHandler<List<TrophyUser>> callback) {
        RequestParams params = new RequestParams();
        params.put("kd_kel", kelCode);
        params.put("district", district);
        // This uses the same cumulative limit as fetchTrophyRank, page times pageSize.
        params.put("limit", page * pageSize);

        HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_rank_trophy_kelurahan.php", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // Network failures are not logged here; they report a null list and a null
                        // bundle.
                        callback.handle(null, null);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Logger.log(Log.DEBUG, "Response:" + s);
                        List<TrophyUser> list;
                        try {
                            Gson g = getGson();
                            list = Arrays.asList(g.fromJson(s, TrophyUser[].class));
                        } catch (Exception e) {
                            callback.onEvent(null);
                            return;
                        }
                        callback.handle(list, BundleUtil.createPageBundle(page));
                    }
                });
    }
}
