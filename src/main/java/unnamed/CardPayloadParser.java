package unnamed;

import com.qiscus.sdk.data.model.QiscusComment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the payload of a card (carousel) message: the comment's body, a JSON object whose "cards"
 * array holds the cards.
 */
public class CardPayloadParser {

    public static JSONObject parse(QiscusComment comment) throws JSONException {
        return new JSONObject(comment.getMessage());
    }
}
