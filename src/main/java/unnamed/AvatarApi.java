/*
 * Fetches a list of area names from the avatar service and gives them to the caller as AdminLevel4
 * objects. loadAvatars chooses the request parameter from the mode and sends a GET through
 * HttpHelper. On success it reads the "result" array and passes it to parseAvatars, which turns
 * each entry into an AdminLevel4 through parseAvatar. A network error, a bad body or a missing
 * array all end in callback.onEvent(null), so callers must read null as failure and not as an
 * empty list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AvatarApi extends ApiBase {
    /**
     * Mode selector for loadAvatars. Only this exact value sends "getKelurahan"; every other int,
     * not just MODE_KECAMATAN, sends "getKecamatan".
     */
    public static int MODE_KELURAHAN = 0;
    public static int MODE_KECAMATAN = 1;

    public AvatarApi(Context context) {
        super(context);
    }

    public void loadAvatars(int mode, EventHandler<List<AdminLevel4>> callback){
        String url = "http://services.example/mobile_list_avatar_kelurahan.php";
        RequestParams params = new RequestParams();
        if(mode == MODE_KELURAHAN) {
            params.put("param", "getKelurahan");
        } else {
            params.put("param", "getKecamatan");
        }
        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            protected JSONObject parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return new JSONObject(rawJsonData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONObject response) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                try{
                    JSONArray result = response.getJSONArray("result");
                    List<AdminLevel4> avatars = parseAvatars(result);
                    callback.onEvent(avatars);
                } catch (Exception e){
                    // A missing "result" array or a failed parse goes to onFailure with null
                    // headers and body, so the caller gets the same null as for a network error.
                    onFailure(statusCode, null, e, null, null);
                }
            }
        });
    }

    private static List<AdminLevel4> parseAvatars(JSONArray jsonArray) throws Exception {
        List<AdminLevel4> avatars = new ArrayList<>();
        // A failing entry is logged and skipped, so one bad element shortens the list instead of
        // failing the whole load; an empty array gives an empty list.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdminLevel4 avatar = parseAvatar(jsonObject);
                if(avatar!=null){
                    avatars.add(avatar);
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return avatars;
    }

    private static AdminLevel4 parseAvatar(JSONObject json) throws Exception {
        AdminLevel4 avatar = new AdminLevel4();
        // Only "name" is read. A missing name throws, and parseAvatars then drops that entry.
        avatar.setAdmLvl4(json.getString("name"));
        return avatar;
    }
}
