/*
 * Sends comment requests for posts to the server and hands each result to the caller's
 * EventHandler from inside the asynchronous HTTP response handler. Posting decodes the reply body
 * into a CommentWrapper with Gson, while deleting reads a status field from a JSON reply. In both,
 * a transport failure or a reply that cannot be parsed ends with the callback receiving null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class CommentApi extends ApiBase {

    public CommentApi(Context context) {
        super(context);
    }

    /**
     * The callback gets the parsed CommentWrapper, or null when the request fails or the body does
     * not decode; a parse exception is routed into onFailure so both paths end the same way.
     */
    public void postComment(String postId, String comment, final EventHandler<CommentWrapper> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("post_id", postId);
        requestParams.put("comment", comment);
        HttpHelper.post(context, "http://api.cityreport.example/api/V2.5/mobile_post_comment.php", requestParams,
                new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                try {
                    Logger.log(Log.DEBUG, "Response:" + s);
                    CommentWrapper comment2 = getGson().fromJson(s, CommentWrapper.class);
                    callback.onEvent(comment2);
                } catch (Exception e) {
                    onFailure(statusCode, headers, s, e);
                }
            }
        });
    }

    /**
     * The callback gets true only when the reply's "response" field equals "success" ignoring
     * case, and false for any other value. It gets null on network failure, invalid JSON or a
     * missing "response" key.
     */
    public void deleteComment(boolean isForum, String commentId, final EventHandler<Boolean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("comment_id", commentId);
        // isForum selects which kind of comment commentId refers to: "forum" or "report".
        requestParams.put("type", isForum ? "forum" : "report");
        requestParams.put("action", "delete");
        HttpHelper.getWithParams(context, "http://api.cityreport.example/mobile_action_comment.php",
                requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Reponse:" + s);
                try {
                    JSONObject  json = new JSONObject(s);
                    boolean success = json.getString("response").equalsIgnoreCase("success");
                    callback.onEvent(success);
                } catch (Exception e) {
                    onFailure(i, headers, s, e);
                }
            }
        });
    }

}
