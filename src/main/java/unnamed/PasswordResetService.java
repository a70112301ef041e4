/*
 * Posts an email address to the password-reset endpoint and passes the server's message text, or
 * null, to the callback. The anonymous handler parses the body into a JSONObject through
 * parseJson. Its success and failure overrides funnel into handleSuccess and handleFailure, and
 * each path ends by invoking the caller's callback.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class PasswordResetService extends ApiClient {

    public PasswordResetService(Context con) {
        super(con);
    }

    public void requestReset(String email, final Callback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        HttpHelper.post(context, "http://services.example/mobile_forgot_password.php", params, new BaseJsonHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, String s, Object o) {
                // The parsed value arrives typed as Object because parseResponse is declared that
                // way. It is the JSONObject built by parseJson, or null.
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
                // A missing parsed body is reported as null, with no toast and no log.
                if (jsonObject == null) {
                    callback.onEvent(null);
                    return;
                }
                try {
                    String message = jsonObject.getString("message");
                    callback.onEvent(message);
                } catch (Exception e) {
                    // A reply without a "message" key is treated like a network failure: a toast,
                    // a log entry and a null result.
                    handleFailure(i, null, e, s, null);
                }
            }

            public void handleFailure(int i, Header[] headers, Throwable throwable, String s,
                                      JSONObject jsonObject) {
                // Shows the exception text to the user. The empty-string prefix turns a null
                // message into the text "null" instead of throwing.
                Toast.makeText(PasswordResetService.this.context, "" + throwable.getMessage(), Toast
                        .LENGTH_LONG).show();
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            protected JSONObject parseJson(String s, boolean b) throws Throwable {
                return new JSONObject(s);
            }
        });
    }
}
