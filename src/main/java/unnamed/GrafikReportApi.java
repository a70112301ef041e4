/*
 * Fetches a list of report records from a remote endpoint and turns the JSON array into
 * GrafikReport objects. fetchGrafikReport sends the caller's params as a GET query, and the
 * response handler parses the body into a JSONArray. parseReports then converts each element
 * through Gson by way of parseReport. The caller's EventHandler gets the list on success, or
 * handle(null, null) when the request fails.
 */
package unnamed;

import android.content.Context;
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

public class GrafikReportApi extends ApiBase {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public GrafikReportApi(Context context) {
        super(context);
    }

    public void fetchGrafikReport(RequestParams params, final EventHandler<List<GrafikReport>> handler) {

        String url = "http://api.example/api/V2.5/mobile_grafik_report.php";

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                // Elements that fail to convert are logged and dropped, so the delivered list can
                // be shorter than the array or even empty.
                handler.onEvent(parseReports(response));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONArray jsonArray) {
                Logger.logThrowable(throwable);
                handler.handle(null, null);
            }

            @Override
            protected JSONArray parseResponse(String s, boolean b) throws Throwable {
                return new JSONArray(s);
            }
        });
    }

    /**
     * Parse JSONObject to GrafikReport
     */
    public static GrafikReport parseReport(JSONObject object) throws Exception {
        // Round-trips through the JSON string so Gson maps fields by name; a shape mismatch
        // throws, and parseReports catches it per element.
        return getGson().fromJson(object.toString(), GrafikReport.class);
    }

    /**
     * Parse JSONArray to GrafikReport list
     */
    public List<GrafikReport> parseReports(JSONArray array) {
        List<GrafikReport> reports = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                reports.add(parseReport(array.getJSONObject(i)));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return reports;
    }
}
