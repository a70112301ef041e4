/*
 * Registers the push token with the server together with the user id and the app's version name,
 * and can delete that registration. The response may update event, reward and moderator flags on
 * the stored profile and announce this with a PointEventMessage. Its version code then decides
 * whether a newer build exists. That result goes to a listener when one is given; otherwise it may
 * post a ShowUpdateEvent. showDialog is set by registerAndShow and read later in the asynchronous
 * response, so the most recent call's value is the one used.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrar extends ApiBase {

	/**
	 * Read inside the response callback; calling registerWithListener directly leaves it at its
	 * previous value, false by default.
	 */
	private boolean showDialog;

	public PushRegistrar(Context context) {
		super(context);
	}

	public static PushRegistrar create(Context context) {
		return new PushRegistrar(context);
	}

	public void register(String regId) {
		registerAndShow(regId, true);
	}

	public void registerAndShow(String regId, boolean showDialog) {
		this.showDialog = showDialog;
		// A null listener selects the path that may post the update dialog event instead of
		// reporting a result.
		registerWithListener(regId, null);
	}

	public void registerWithListener(String regId, final EventHandler<Boolean> eventHandler) {

		// Sent as the version when the package lookup fails.
		String version = "3.5.3";

		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(Log.ERROR, e.toString());
		}

		RequestParams requestParams = new RequestParams();
		requestParams.put("uid", AppPrefs.getUid());
		requestParams.put("gcm", regId);
		requestParams.put("version", version);
		HttpHelper.post(context, "http://api.example/mobile_send_message.php", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					JSONObject jsonObject = new JSONObject(responseString);
					// Profile flags change only when isShowEvent is present and a profile is
					// stored; isShowReward is then required, and its absence throws into the
					// JSONException handler before anything is saved.
					if (jsonObject.has("isShowEvent")) {
						UserProfile3 profile = AppPrefs.getProfile();
						if (profile != null) {
							profile.setShowEvent(jsonObject.getBoolean("isShowEvent"));
							profile.setShowReward(jsonObject.getBoolean("isShowReward"));
							// auth holds a JSON string that Gson parses into ModeratorPrivileges
							// before it is attached to the profile.
							if (jsonObject.has("auth")) {
								String authJson = jsonObject.getString("auth");
								Gson gson = getGson();
								ModeratorPrivileges privileges = gson.fromJson(authJson, ModeratorPrivileges.class);
								profile.setAuth(privileges);
							}
							String profileJson = getGson().toJson(profile);
							AppPrefs.setProfileJson(profileJson);
							EventBus.post(new PointEventMessage());
						}
					}

					// A version_code above 188 counts as a newer build. For example, "190" gives
					// true to a listener, or posts ShowUpdateEvent when there is no listener,
					// showDialog is set and the update check is due; "188" gives false.
					if (jsonObject.getString("response").equalsIgnoreCase("success")) {
						JSONObject versionJsonObj = jsonObject.getJSONObject("version");
						String versionName = versionJsonObj.getString("version_code");
						int versionCode = Integer.valueOf(versionName);
						if (versionCode > 188) {
							if (eventHandler != null) {
								eventHandler.onEvent(true);
							} else if (SettingHelper.getInstance().isUpdateCheckDue() && showDialog) {
								postUpdateEvent();
							}
						} else if (eventHandler != null) {
							eventHandler.onEvent(false);
						}
					} else if (eventHandler != null) {
						eventHandler.onEvent(false);
					}
				} catch (JSONException e) {
					if (eventHandler != null) {
						eventHandler.onEvent(null);
					}
					Logger.logThrowable(e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if (eventHandler != null) {
					eventHandler.onEvent(null);
				}
				Logger.logThrowable(throwable);
			}

		});

	}

	private void postUpdateEvent() {
		EventBus.post(new ShowUpdateEvent());
	}

	/**
	 * Sends only the user id; the response is only logged and nothing is reported back.
	 */
	public void deleteMessage() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("uid", AppPrefs.getUid());
		HttpHelper.post(context, "http://api.example/mobile_delete_message.php", requestParams, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Logger.logThrowable(throwable);
			}
		});
	}
}
