/*
 * Decodes post JSON into Post2 objects with Gson in a single step, relying on Gson's field mapping
 * rather than field-by-field parsing. parsePosts walks an array, logging and skipping any element
 * that fails, so the result can be shorter than the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostParser extends ApiBase {

    public static Post2 parsePost(JSONObject json) throws Exception {
        return getGson().fromJson(json.toString(), Post2.class);
    }

    public static List<Post2> parsePosts(JSONArray arr) {
        List<Post2> posts = new ArrayList<>();
        for (int j = 0; j < arr.length(); j++) {
            try {
                Post2 post = parsePost(arr.getJSONObject(j));
                posts.add(post);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return posts;
    }

    protected PostParser() {
        super(null);
    }
}
