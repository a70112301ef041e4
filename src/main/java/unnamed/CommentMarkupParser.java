package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns text as the server keeps it back into displayable text: the emoji character references
 * that EmoticonUtil.encode writes become the emoji again.
 */
public class CommentMarkupParser {
    private static final Pattern REFERENCE = Pattern.compile("&#(\\d{1,7});");

    public static String parse(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = REFERENCE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            int cp = Integer.parseInt(matcher.group(1));
            matcher.appendReplacement(out, Character.isValidCodePoint(cp)
                    ? Matcher.quoteReplacement(new String(Character.toChars(cp))) : matcher.group());
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
