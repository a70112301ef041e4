/*
 * Registers a new account by posting the form fields from RegistrationData and reports the outcome
 * as a ThreadSummary. The reply's success and message keys are required. The response text becomes
 * the title only on success, and an optional code becomes the description. A parse error or a
 * failed request logs the throwable and passes null to the handler, so callers must treat null as
 * failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupApi extends ApiBase {

    public SignupApi(Context context) {
        super(context);
    }

    public void signUp(RegistrationData u, final EventHandler<ThreadSummary> handler) {

        String url = "http://api.example/api/V3/mobile_signup.php";

        RequestParams params = new RequestParams();
        params.put("full_name", u.getLoginName());
        params.put("uid", u.getUsername());
        params.put("pwd", u.getPassword());
        params.put("gender", u.getGender());
        params.put("phone", u.getPhone());
        // regis is sent as 0 on every call of this method.
        params.put("regis", 0);
        params.put("dob", u.getDateOfBirth());
        params.put("email", u.getEmail());
        params.put("code_kel", u.getAdminLevel4Code());

        HttpHelper.post(context, url, params, new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                ThreadSummary summary = new ThreadSummary();
                try {
                    summary.setSuccess(response.getBoolean("success"));
                    summary.setMessage(response.getString("message"));
                    if (summary.isSuccess()) {
                        // response is read only on success, so a failure reply may omit it without
                        // causing an error.
                        summary.setTitle(response.getString("response"));
                    }
                    if (response.has("code")) {
                        summary.setDescription(response.getString("code"));
                    }
                } catch (JSONException e) {
                    onFailure(statusCode, null, e, rawJsonResponse, null);
                    // Returning here stops the handler from being called twice: once with null
                    // from onFailure, and again with the partly filled summary.
                    return;
                }
                handler.onEvent(summary);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONObject jsonObject) {
                Logger.logThrowable(throwable);
                handler.onEvent(null);
            }

            @Override
            protected JSONObject parseResponse(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);
                return new JSONObject(s);
            }
        });
    }
}
