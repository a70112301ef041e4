package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Emoticons in text: shown as the bundled emoji_one_<code> images, and sent to the server as
 * numeric character references (&amp;#128512;) that CommentMarkupParser turns back into emoji.
 */
public class EmoticonUtil {

    /** The emoji of a keyboard code, the code point in hex ("1f600"). */
    public static String toEmoticon(String code) {
        return new String(Character.toChars(Integer.parseInt(code, 16)));
    }

    /** Replaces every emoji (a code point outside the basic plane) by its character reference. */
    public static String encode(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                out.append("&#").append(cp).append(';');
            } else {
                out.append((char) cp);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    public static String convert(String text) {
        return encode(text);
    }

    public static String replaceEmoticons(String text) {
        return encode(text);
    }

    /** Covers each emoji that has a bundled image with that image, size pixels square. */
    public static void applyEmoticons(Context context, Spannable text, int size) {
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            int len = Character.charCount(cp);
            int id = Character.isSupplementaryCodePoint(cp) ? context.getResources().getIdentifier(
                    "emoji_one_" + Integer.toHexString(cp), "drawable", context.getPackageName()) : 0;
            if (id != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, id);
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), i, i + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += len;
        }
    }

    public static void replaceEmoticons(Context context, Spannable text, int size) {
        applyEmoticons(context, text, size);
    }

    public static void addEmoticons(Context context, Spannable text, int size) {
        applyEmoticons(context, text, size);
    }

    public static void apply(Context context, Spannable text, int size) {
        applyEmoticons(context, text, size);
    }
}
