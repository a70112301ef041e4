/*
 * Makes post and comment text clickable: parse finds every #hashtag with a regex and every
 * "@username" from the mention list, and puts a ClickableSpan over each match. A hashtag span
 * opens TagListActivity for the tag, and a mention span opens ProfileActivity for that user's id.
 * linkify and buildText both end in parse; buildText first runs the text through
 * CommentMarkupParser.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.tagging.TagListActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns post and comment text into links: each #hashtag opens the posts with that tag and each
 * "@username" of the text's mention list opens that user's profile.
 */
public class HashTagParser {

    /**
     * \w matches letters, digits and underscore, so "#a-b" links only "#a", and group 1 is the tag
     * without the '#'.
     */
    static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    public static SpannableStringBuilder parse(Context context, CharSequence text, List<Mention> mentions) {
        // A SpannableStringBuilder passed in gets the spans itself instead of a copy, and null
        // text becomes an empty builder.
        SpannableStringBuilder builder = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text == null ? "" : text);
        // setSpan never changes the characters, so the indices found in this snapshot stay valid
        // in the builder.
        String plain = builder.toString();
        Matcher matcher = HASHTAG.matcher(plain);
        while (matcher.find()) {
            final String tag = matcher.group(1);
            builder.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    TagListActivity.launch(widget.getContext(), tag);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mentions != null) {
            for (final Mention mention : mentions) {
                String name = "@" + mention.getUsername();
                // Each search restarts after the previous match. For plain "@ann hi @ann" and name
                // "@ann" (4 chars), the matches are at 0 and 8, and the search from 12 returns -1,
                // so two spans are set.
                for (int at = plain.indexOf(name); at >= 0; at = plain.indexOf(name, at + name.length())) {
                    builder.setSpan(new ClickableSpan() {
                        @Override public void onClick(View widget) {
                            ProfileActivity.start(widget.getContext(), mention.getUserId());
                        }
                    }, at, at + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    public static SpannableStringBuilder linkify(Context context, SpannableStringBuilder text, List<Mention> mentions) {
        return parse(context, text, mentions);
    }

    /** The comment text with markup applied and its links, as copied to the clipboard. */
    public static SpannableStringBuilder buildText(Context context, String text, List<Mention> mentions) {
        // The markup runs first, so the link ranges are found in the text as it is shown.
        return parse(context, CommentMarkupParser.parse(text == null ? "" : text), mentions);
    }
}
