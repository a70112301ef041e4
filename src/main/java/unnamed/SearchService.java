package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchService extends FeedService {

	public SearchService(Context context) {
		super(context);
	}

	public void searchLabels(Location location, final int page, int pageSize, String label, final EventHandler<List<Post2>> eventHandler) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("search", label);
		requestParams.put("start", page * pageSize);
		requestParams.put("finish", (page + 1) * pageSize);
		if (location != null) {
			requestParams.put("lat", location.getLatitude());
			requestParams.put("lng", location.getLongitude());
		}
		UserProfile3 profile = AppPrefs.getProfile();
		String codeKel = "0";
		if (profile != null && profile.getKelurahanJoin() != null) {
			codeKel = profile.getKelurahanJoin();
		}
		requestParams.put("code_kel", codeKel);
		HttpHelper.getWithParams(context, "http://api.example/api/V2.5/mobile_search_label.php", requestParams, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Logger.logThrowable(throwable);
				eventHandler.handle(null, null);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					JSONArray jsonArray = new JSONArray(responseString);
					executor.execute(new SearchTask(jsonArray, "HomeApiService.Search.Label", page, false, eventHandler));
				} catch (JSONException e) {
					onFailure(statusCode, headers, responseString, e);
				}
			}
		});
	}

	public void searchPlaces(LatLng latLng, final int page, int pageSize, String place, final EventHandler<List<Post2>> eventHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("search", place);
		requestParams.put("start", page * pageSize);
		requestParams.put("finish", (page + 1) * pageSize);
		requestParams.put("bahasa", LanguageUtils.getLanguageCode());
		if (latLng != null) {
			requestParams.put("lat", latLng.latitude);
			requestParams.put("lng", latLng.longitude);
		}
		UserProfile3 profile = AppPrefs.getProfile();
		String codeKel = "0";
		if (profile != null && profile.getKelurahanJoin() != null) {
			codeKel = profile.getKelurahanJoin();
		}
		requestParams.put("code_kel", codeKel);

		HttpHelper.getWithParams(context, "http://api.example/mobile_search_v4.php", requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, JSONArray jsonArray) {
				handleFailure(statusCode, headers, throwable, responseString, jsonArray);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString, JSONArray jsonArray) {
				handleSuccess(statusCode, headers, responseString, jsonArray);
			}

			@Override
			protected JSONArray parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				return parseJsonResponse(rawJsonData, isFailure);
			}

			public void handleSuccess(int statusCode, Header[] headers, String responseString, JSONArray jsonArray) {
				executor.execute(new SearchTask(jsonArray, "HomeApiService.Search", page, false, eventHandler));
			}

			public void handleFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONArray jsonArray) {
				Logger.logThrowable(throwable);
				eventHandler.handle(null, null);
			}

			protected JSONArray parseJsonResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Logger.log(Log.DEBUG, "Response:" + rawJsonData);
				return new JSONArray(rawJsonData);
			}
		});
	}
}
