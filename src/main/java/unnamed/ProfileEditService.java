/*
 * Sends edited profile fields plus the session uid to the profile-edit endpoint as GET parameters
 * and passes a status text, or null, to the callback. When the reply's "response" field equals
 * "success" in any letter case, its "result" field is stored in Session as the new profile JSON
 * before the callback runs. Both handler outcomes delegate to handleSuccess and handleFailure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class ProfileEditService extends ApiClient {

    /**
     * Holds the same Context that was given to the superclass; requests in this class use this
     * copy.
     */
    private Context appContext;

    public ProfileEditService(Context con) {
        super(con);
        this.appContext = con;
    }

    public void updateProfile(String newFullname, String newUsername, String newEmail, String
            newGender, String newDob, String newPhone, String newBio,
                              final Callback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("fullname", newFullname);
        params.put("username", newUsername);
        params.put("email", newEmail);
        params.put("gender", newGender);
        params.put("dob", newDob);
        // The user id comes from Session rather than from the arguments, so a session must exist
        // before this is called.
        params.put("uid", Session.getUid());
        params.put("phone", newPhone);
        params.put("bio", newBio);
        HttpHelper.getWithParams(appContext, "https://services.example/V2/mobile_edit_userProfile_v2.php", params, new
                BaseJsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, Throwable throwable, String s, Object o) {
                        handleFailure(i, headers, throwable, s, (JSONObject) o);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s, Object o) {
                        handleSuccess(i, headers, s, (JSONObject) o);
                    }

                    @Override
                    protected Object parseResponse(String s, boolean b) throws Throwable {
                        return parseJson(s, b);
                    }

                    public void handleSuccess(int i, Header[] headers, String s, JSONObject jsonObject) {
                        Logger.log(Log.DEBUG, "Response:" + s);
                        try {
                            // "response" and "result" are both required, even when the update
                            // failed. A missing key, or a null parsed object, throws and ends in
                            // handleFailure with a null result.
                            String status = jsonObject.getString("response");
                            String result = jsonObject.getString("result");
                            String message = jsonObject.has("message") ? jsonObject.getString("message") : null;
                            if (status.equalsIgnoreCase("success")) {
                                Session.setProfileJson(result);
                            }
                            // A server message takes priority over the status: a reply with
                            // response "error" and message "Email taken" yields "Email taken", and
                            // the same reply without a message yields "error".
                            callback.onEvent(message == null ? status : message);
                        } catch (Exception e) {
                            handleFailure(i, null, e, null, null);
                        }
                    }

                    public void handleFailure(int i, Header[] headers, Throwable throwable, String
                            s, JSONObject jsonObject) {
                        // Failures are only logged here; unlike the password-reset flow, no toast
                        // is shown.
                        Logger.logThrowable(throwable);
                        callback.onEvent(null);
                    }

                    protected JSONObject parseJson(String s, boolean b) throws Throwable {
                        return new JSONObject(s);
                    }

                });
    }
}
