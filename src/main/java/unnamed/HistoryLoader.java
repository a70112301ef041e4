/*
 * Fetches one page of history entries for a post over HTTP and hands them to an EventHandler as a
 * list plus a page bundle. The request carries the language code, the post id and a start offset.
 * The response is parsed with Gson as a JSON array. Any parse failure is routed to the same
 * failure path as a network error, which logs it and reports a null list and bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

public class HistoryLoader extends ApiBase {

	public HistoryLoader(Context context) {
		super(context);
	}

	public void loadHistory(long postId, final int page, final int pageSize, final EventHandler<List<HistoryItem>> callback) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("bahasa", LanguageUtils.getLanguageCode());
		requestParams.put("pid", postId);
		// The offset of the first entry, with page counted from zero: page 2 with pageSize 10
		// gives start 20, and page 0 gives start 0.
		int start = pageSize * page;
		requestParams.put("start", start);
		HttpHelper.getWithParams(context, "http://api.example/mobile_list_history_progress.php", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Logger.logThrowable(throwable);
				callback.handle(null, null);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					Gson gson = getGson();
					List<HistoryItem> list = Arrays.asList(gson.fromJson(responseString, HistoryItem[].class));
					Bundle bundle = BundleUtil.createPageBundle(page);
					callback.handle(list, bundle);
				} catch (Exception e) {
					// Parse errors, and exceptions thrown from inside the callback, reuse the
					// failure path so the handler receives (null, null).
					onFailure(statusCode, headers, responseString, e);
				}
			}
		});
	}
}
