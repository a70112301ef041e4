/*
 * Talks to the avatar shop: one call lists avatars for sale and the other buys one. Both parse the
 * text reply themselves and report through their callbacks, with null meaning failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopService extends ApiBase {

    public ShopService(Context context) {
        super(context);
    }

    /**
     * Lists shop avatars for the stored profile's sex in the app language. A profile must be
     * stored, because its sex is read before the request is sent.
     */
    public void loadShopAvatars(final int page, final EventHandler<List<Avatar>> callback) {
        UserProfile3 profile = AppPrefs.getProfile();
        RequestParams params = new RequestParams();
        // The limit grows with page, at 25 per page, e.g. page 2 asks for 50 and page 0 asks for
        // 0.
        params.put("limit", page * 25);
        params.put("sex", profile.getSex());
        params.put("bahasa", LanguageUtils.getLanguageCode());

        HttpHelper.getWithParams(context, "http://services.reports.example/api/V2.5/mobile_list_avatar_shop.php", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String data) {
                Logger.log(Log.DEBUG, "Response:" + data);
                try {
                    Avatar[] avatars = getGson().fromJson(data, Avatar[].class);
                    // The list comes with a page bundle. A body that Gson reads as null makes
                    // Arrays.asList throw, so it lands in onFailure like any other parse error.
                    callback.handle(Arrays.asList(avatars), BundleUtil.createPageBundle(page));
                } catch (Exception e) {
                    onFailure(statusCode, headers, data, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable throwable) {
                Logger.logThrowable(throwable);
                callback.handle(null, null);
            }
        });
    }

    /**
     * Buys the given avatar with a POST. The callback gets an AvatarPurchase, or null when the
     * request or the JSON handling fails.
     */
    public void postAvatar(String avatar, final EventHandler<AvatarPurchase> callback) {
        RequestParams params = new RequestParams();
        params.put("avatar", avatar);
        params.put("bahasa", LanguageUtils.getLanguageCode());

        HttpHelper.post(context, "http://services.reports.example/V2/mobile_post_avatar_shop.php", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String data) {
                Logger.log(Log.DEBUG, "Response:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    String response = jsonObject.getString("response");
                    // "success" in any letter case counts as success. The "status" text becomes
                    // the label in both cases.
                    boolean isSuccessResponse = response.equalsIgnoreCase("success");
                    String message = jsonObject.getString("status");

                    AvatarPurchase purchase = new AvatarPurchase();
                    purchase.setLabel(message);
                    purchase.setActive(isSuccessResponse);

                    // coin and diamond are read only on success. A success reply missing either
                    // one throws JSONException and ends in onFailure.
                    if (isSuccessResponse) {
                        purchase.setCount(jsonObject.getInt("coin"));
                        purchase.setTotal(jsonObject.getInt("diamond"));
                    }

                    callback.onEvent(purchase);
                } catch (JSONException e) {
                    onFailure(statusCode, headers, data, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable throwable) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }
        });
    }
}
