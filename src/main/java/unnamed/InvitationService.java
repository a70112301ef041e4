/*
 * Calls the invitation endpoints. One checks the given numbers text and returns a paged list. Two
 * record an invited id and copy the returned coin and diamond balances into the stored profile.
 * One fetches the raw invited list. Every request is asynchronous, and results arrive through
 * EventHandler callbacks, where null marks a failed request or an unreadable response.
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

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationService extends ApiBase {

	public InvitationService(Context context) {
		super(context);
	}

	/**
	 * Posts the numbers string as the text field. On success the parsed FriendToInvite list goes
	 * to handle with a bundle for the given page; on an HTTP failure or any exception during
	 * parsing, handle gets (null, null).
	 */
	public void checkInvited(String numbers, final int page, final EventHandler<List<FriendToInvite>> eventHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("text", numbers);
		HttpHelper.post(context, "http://api.example/mobile_check_invited.php", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					List<FriendToInvite> items = Arrays.asList(getGson().fromJson(responseString, FriendToInvite[].class));
					Bundle args = BundleUtil.createPageBundle(page);
					eventHandler.handle(items, args);
				} catch (Exception e) {
					// Any exception here, including one thrown by the handler, is logged by
					// onFailure and reported as nulls.
					onFailure(statusCode, headers, responseString, e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Logger.logThrowable(throwable);
				eventHandler.handle(null, null);
			}
		});
	}

	/**
	 * A response value equal to "success", ignoring case, updates the cached profile with the
	 * returned coin and diamond counts, plus point_event when present. The profile is then
	 * serialised back to preferences before the handler gets true; any other response value gives
	 * false.
	 */
	public void postInvited(String invitedId, final EventHandler<Boolean> eventHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("invited_id", invitedId);
		HttpHelper.post(context, "http://api.example/mobile_post_invited.php", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					JSONObject jsonObject = new JSONObject(responseString);
					boolean isSuccess = jsonObject.getString("response").equalsIgnoreCase("success");
					if (isSuccess) {
						UserProfile3 profile = AppPrefs.getProfile();
						profile.setCoin(jsonObject.getInt("coin"));
						profile.setDiamond(jsonObject.getInt("diamond"));
						// point_event is optional in the response, so the profile keeps its old
						// value when the key is absent.
						if (jsonObject.has("point_event")) {
							profile.setPointEvent(jsonObject.getString("point_event"));
						}
						String profileJson = getGson().toJson(profile);
						AppPrefs.setProfileJson(profileJson);
					}
					// The profile is written before the handler runs, so the stored balances are
					// already updated when the callback sees true.
					eventHandler.onEvent(isSuccess);
				} catch (JSONException e) {
					onFailure(statusCode, headers, responseString, e);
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
	 * Follows the same steps as postInvited against the Facebook endpoint, except the updated
	 * profile is stored through AppPrefs.saveProfile instead of being serialised here.
	 */
	public void postInvitedFacebook(String invitedId, final EventHandler<Boolean> eventHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("invited_id", invitedId);
		HttpHelper.post(context, "http://api.example/mobile_post_invited_fb.php", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					JSONObject jsonObject = new JSONObject(responseString);
					boolean isSuccess = jsonObject.getString("response").equalsIgnoreCase("success");
					if (isSuccess) {
						UserProfile3 profile = AppPrefs.getProfile();
						profile.setCoin(jsonObject.getInt("coin"));
						profile.setDiamond(jsonObject.getInt("diamond"));
						if (jsonObject.has("point_event")) {
							profile.setPointEvent(jsonObject.getString("point_event"));
						}
						AppPrefs.saveProfile(profile);
					}
					eventHandler.onEvent(isSuccess);
				} catch (JSONException e) {
					// A missing key or malformed body reports null, which callers can tell apart
					// from the false of a non-success response.
					onFailure(statusCode, headers, responseString, e);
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
	 * Passes the raw response body to the handler without parsing; null means the request failed.
	 */
	public void loadFacebookInvitedList(final EventHandler<String> eventHandler) {
		HttpHelper.get(context, "http://api.example/mobile_invited_list_fb.php", new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				eventHandler.onEvent(responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Logger.logThrowable(throwable);
				eventHandler.onEvent(null);
			}
		});
	}
}
