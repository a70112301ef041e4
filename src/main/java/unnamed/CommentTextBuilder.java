package unnamed;

import android.content.Context;

import org.json.JSONArray;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Builds comment text for display and copying, and collects a message's hashtags as the JSON
 * array string that posts and the saved-hashtag list keep.
 */
public class CommentTextBuilder {

    public static CharSequence build(Context context, String text, java.util.List<Mention> mentions) {
        return HashTagParser.buildText(context, text, mentions);
    }

    /** The distinct hashtags of the message, without '#', as a JSON array; "" when it has none. */
    public static String extractHashTags(String message) {
        Set<String> tags = new LinkedHashSet<>();
        Matcher matcher = HashTagParser.HASHTAG.matcher(message == null ? "" : message);
        while (matcher.find()) {
            tags.add(matcher.group(1));
        }
        return tags.isEmpty() ? "" : new JSONArray(tags).toString();
    }

    public static String buildHashTags(String comment) {
        return extractHashTags(comment);
    }
}
