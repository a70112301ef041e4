/*
 * Wraps text so it shows with the right direction inside a surrounding left-to-right or
 * right-to-left context. unicodeWrap asks a direction heuristic whether the text is right-to-left
 * and adds embedding characters around it when that disagrees with the context. When asked to
 * isolate, it also adds invisible direction marks before and after, so neighbouring text is not
 * drawn into the text's direction. DirectionalityEstimator picks the marks by scanning for the
 * first or last strongly directional character while tracking explicit embedding levels. Builder
 * reads the default locale and, for default settings, hands back one of two shared immutable
 * instances.
 */
package unnamed;

import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.support.v4.text.TextUtilsCompat;

import android.text.SpannableStringBuilder;

import java.util.Locale;

/**
 * Every instance field is final and set only in the constructor, which is what lets ltrInstance
 * and rtlInstance be shared.
 */
public final class BidiFormatter {

    /**
     * U+200E, the invisible left-to-right mark; rtlMark below is U+200F, the right-to-left mark.
     */
    private static final String ltrMark;
    private static final String rtlMark;
    /**
     * Shared formatters for a left-to-right and a right-to-left context, both with flags 2 and
     * defaultHeuristic; Builder.build returns these instead of allocating.
     */
    static final BidiFormatter ltrInstance;
    static final BidiFormatter rtlInstance;
    static final TextDirectionHeuristicCompat defaultHeuristic;

    /**
     * True when the surrounding text is right-to-left; every mark and embedding decision compares
     * the text's direction against this.
     */
    private final boolean isRtlContext;
    /**
     * Bit field of which only the value 2 is read, by isStereoReset.
     */
    private final int flags;
    private final TextDirectionHeuristicCompat heuristic;

    /**
     * A fresh Builder reads the default locale and keeps the default flags and heuristic, so build
     * returns the shared rtlInstance or ltrInstance rather than a new object.
     */
    public static BidiFormatter getInstance() {
        return new Builder().build();
    }

    BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    /**
     * Both shared instances and every fresh Builder set bit 2, so leading marks are added unless a
     * formatter was built with other flags.
     */
    public boolean isStereoReset() {
        return (this.flags & 2) != 0;
    }

    /**
     * Chooses the mark that goes after the text. In a left-to-right context it gives the
     * left-to-right mark if the heuristic calls the text right-to-left or its last strong
     * character is right-to-left. In a right-to-left context it gives the right-to-left mark on
     * the mirror condition. Otherwise it gives the empty string. Example: an LTR formatter
     * wrapping Hebrew that ends in a Hebrew letter gets the LTR mark, so Latin text after it is
     * not joined to the Hebrew run.
     */
    private String trailingMark(CharSequence text, TextDirectionHeuristicCompat heuristic) {
        boolean needsMark = heuristic.isRtl(text, 0, text.length());
        return !this.isRtlContext && (needsMark
                || BidiFormatter.lastStrongDirection(text) == 1 ) ? BidiFormatter.ltrMark
                : this.isRtlContext && (!needsMark
                || BidiFormatter.lastStrongDirection(text) == -1) ? BidiFormatter.rtlMark : "";
    }

    /**
     * Same decision as trailingMark, but it uses the first strong character, guarding the boundary
     * with whatever comes before the text.
     */
    private String leadingMark(CharSequence text, TextDirectionHeuristicCompat heuristic) {
        boolean needsMark = heuristic.isRtl(text, 0, text.length());
        return !this.isRtlContext && (needsMark
                || BidiFormatter.firstStrongDirection(text) == 1 ) ? BidiFormatter.ltrMark
                : this.isRtlContext && (!needsMark
                || BidiFormatter.firstStrongDirection(text) == -1) ? BidiFormatter.rtlMark : "";
    }

    /**
     * Returns null for null text, otherwise a new builder holding, in order: an optional leading
     * mark, the text (embedded if its direction differs from the context), and an optional
     * trailing mark.
     */
    public CharSequence unicodeWrap(CharSequence text, TextDirectionHeuristicCompat heuristic, boolean isolate) {
        SpannableStringBuilder result = null;
        if(text != null) {
            // The caller's heuristic is asked only here. The mark helpers get
            // TextDirectionHeuristicsCompat.LTR or RTL, which always answer false or true, so
            // inside them needsMark equals textIsRtl.
            final boolean textIsRtl = heuristic.isRtl(text, 0, text.length());
            result = new SpannableStringBuilder();
            // The leading mark needs both the stereo-reset flag and isolate; the trailing mark
            // below needs only isolate.
            if(this.isStereoReset() && isolate)
                result.append(this.leadingMark(text, !textIsRtl ? TextDirectionHeuristicsCompat.LTR : TextDirectionHeuristicsCompat.RTL));

            // Only a mismatch gets explicit embedding: U+202A (left-to-right embedding) or U+202B
            // (right-to-left embedding) before the text and U+202C (pop directional formatting)
            // after it. Example: RTL text in an LTR formatter becomes U+202B, text, U+202C.
            if(textIsRtl != this.isRtlContext) {
                result.append(!textIsRtl ? '\u202a' : '\u202b');
                result.append(text);
                result.append('\u202c');
            } else
                result.append(text);

            if(isolate)
                result.append(this.trailingMark(text, !textIsRtl ? TextDirectionHeuristicsCompat.LTR : TextDirectionHeuristicsCompat.RTL));

        }
        return result;
    }

    /**
     * Uses this formatter's own heuristic with isolation on; null text gives null.
     */
    public CharSequence wrapWithHeuristic(CharSequence text) {
        return this.unicodeWrap(text, this.heuristic, true);
    }

    /**
     * TextUtilsCompat reports layout direction 1 for right-to-left locales.
     */
    static boolean isRtlLocale(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    /**
     * Each call makes a new estimator because an estimator keeps a scan position; HTML skipping is
     * off.
     */
    private static int lastStrongDirection(CharSequence text) {
        return new DirectionalityEstimator(text, false).lastStrongDirection();
    }

    private static int firstStrongDirection(CharSequence text) {
        return new DirectionalityEstimator(text, false).firstStrongDirection();
    }

    static {
        ltrMark = Character.toString('\u200e');
        rtlMark = Character.toString('\u200f');
        defaultHeuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        // These run after defaultHeuristic is assigned; if they came first, both shared instances
        // would hold a null heuristic.
        ltrInstance = new BidiFormatter(false, 2, BidiFormatter.defaultHeuristic);
        rtlInstance = new BidiFormatter(true, 2, BidiFormatter.defaultHeuristic);
    }

    // Scans text for strong directionality: -1 means LTR, 1 means RTL, 0 unknown.
    static class DirectionalityEstimator {

        /**
         * Scan cursor in chars. nextType moves it forward one code point and previousType moves it
         * back; each scan method resets it first.
         */
        private int index;
        /**
         * Last char read; the skip helpers overwrite it and put back '<', '>' or ';' when they
         * give up.
         */
        private char lastChar;
        private final CharSequence text;
        /**
         * When true, tags and character entities count as neutral instead of adding their
         * characters' direction.
         */
        private final boolean isHtml;
        private final int length;
        /**
         * Directionality of each char below 1792, filled once in the static block, so those chars
         * need an array read instead of a Character.getDirectionality call.
         */
        private static final byte[] directionalityTable = new byte[1792];

        DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        /**
         * Scans forward using Character directionality codes: 0 left-to-right, 1 and 2
         * right-to-left, 9 boundary neutral, 14/15 LRE/LRO, 16/17 RLE/RLO, 18 PDF. A strong
         * character at level 0 decides at once. Inside an embedding, the loop stops with dirCheck
         * set to the current level, and the answer is the direction of the embedding that opened
         * that level. Example: RLE then 'a' stops with level 1 and embeddingDir 1, so the result
         * is 1.
         */
        int firstStrongDirection() {
            // Starts at -1 so the level-0 case-0 return reports left-to-right.
            int result = -1;
            this.index = 0;
            int dirCheck = 0;
            int embeddingDir = 0;
            int level = 0;

            while(this.index < this.length && dirCheck == 0)
                switch(this.nextType()) {
                    case 0:   if(level == 0) {
                                  return result;
                              }
                              dirCheck = level;
                              break;
                    case 1:
                    case 2:   if(level == 0) {
                                  result = 1;
                                  return result;
                              }
                              dirCheck = level;
                              break;
                    // Boundary neutrals are skipped without touching dirCheck, even inside an
                    // embedding.
                    case 9:   break;
                    case 14:
                    case 15:  ++level;
                              embeddingDir = -1;
                              break;
                    case 16:
                    case 17:  ++level;
                              embeddingDir = 1;
                              break;
                    // A PDF closes the innermost embedding and clears embeddingDir; the direction
                    // of the enclosing level must then be found by the walk back below.
                    case 18:  --level;
                              embeddingDir = 0;
                              break;
                    // Any other type sets dirCheck to level: at the outermost level that is 0 and
                    // scanning goes on, inside an embedding it stops the loop.
                    default:  dirCheck = level;
                }

            // dirCheck 0 means the text ended without a decisive character.
            if(dirCheck == 0)
                result = 0;
            else if(embeddingDir == 0) {
                // Walk back to find the embedding that contains the first non-neutral character
                while(this.index > 0)
                    switch(this.previousType()) {
                        // Reaching the LRE/LRO that opened level dirCheck returns result, still
                        // -1; an RLE/RLO at that level returns 1.
                        case 14:
                        case 15:  if(dirCheck == level) {
                                     return result;
                                  }
                                  --level;
                                  break;
                        case 16:
                        case 17:  if(dirCheck == level) {
                                     return 1;
                                  }
                                  --level;
                                  break;
                        // Going backward, a PDF reopens an embedding, so the level rises.
                        case 18:  ++level;
                                  break;
                        default:  break;
                    }

                result = 0;
            } else
                result = embeddingDir;

            return result;
        }

        /**
         * Scans backward from the end. A strong character at level 0 decides at once. Inside
         * embeddings, lastLevel holds the level of the last non-boundary character, and the opener
         * of that level decides. Example: 'x', RLE, 'y', PDF read backward: the PDF makes level 1,
         * 'y' sets lastLevel to 1, and the RLE matches it, so the result is 1.
         */
        int lastStrongDirection() {
            // Stays 0 for empty text or text with no decisive character.
            int result = 0;
            this.index = this.length;
            int level = 0;
            int lastLevel = 0;

            while(this.index > 0)
                switch(this.previousType()) {
                    case 0:   if(level == 0) {
                                  result = -1;
                                  return result;
                              }
                              if(lastLevel == 0) {
                                  lastLevel = level;
                              }
                              break;
                    case 1:
                    case 2:   if(level == 0) {
                                  result = 1;
                                  return result;
                              }
                              if(lastLevel == 0) {
                                  lastLevel = level;
                              }
                              break;
                    case 9:   break;
                    case 14:
                    case 15:  if(lastLevel == level) {
                                  result = -1;
                                  return result;
                              }

                              --level;
                              break;
                    case 16:
                    case 17:  if(lastLevel == level) {
                                  result = 1;
                                  return result;
                              }

                              --level;
                              break;
                    case 18:  ++level;
                              break;
                    // Whitespace and other unlisted types also record lastLevel if it is still 0.
                    default:  if(lastLevel == 0) {
                                  lastLevel = level;
                              }
                }

            return result;
        }

        /**
         * Chars below 1792 come from the table, others from Character.getDirectionality; both give
         * the same codes.
         */
        private static byte charDirectionality(char ch) {
            return ch < 1792?BidiFormatter.DirectionalityEstimator.directionalityTable[ch]:Character.getDirectionality(ch);
        }

        /**
         * Returns the directionality at index and advances past it. A high surrogate is joined
         * with the next char, moving index by 2 for a valid pair and by 1 for a lone one. In HTML
         * mode, '<' (60) or '&' (38) hands over to a skip helper that may consume a whole tag or
         * entity as neutral.
         */
        byte nextType() {
            this.lastChar = this.text.charAt(this.index);
            byte result;
            if(Character.isHighSurrogate(this.lastChar)) {
                int codePoint = Character.codePointAt(this.text, this.index);
                this.index += Character.charCount(codePoint);
                result = Character.getDirectionality(codePoint);
            } else {
                ++this.index;
                result = charDirectionality(this.lastChar);
                if(this.isHtml) {
                    if(this.lastChar == 60) {
                        result = this.skipHtmlTagForward();
                    } else if(this.lastChar == 38) {
                        result = this.skipEntityForward();
                    }
                }
            }

            return result;
        }

        /**
         * Mirror of nextType. It steps back one code point, joins a low surrogate with the high
         * surrogate before it, and in HTML mode treats '>' (62) and ';' (59) as the end of a tag
         * or entity to skip backward.
         */
        byte previousType() {
            this.lastChar = this.text.charAt(this.index - 1);
            byte result;
            if(Character.isLowSurrogate(this.lastChar)) {
                int codePoint = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePoint);
                result = Character.getDirectionality(codePoint);
            } else {
                --this.index;
                result = charDirectionality(this.lastChar);
                if(this.isHtml) {
                    if(this.lastChar == 62) {
                        result = this.skipHtmlTagBackward();
                    } else if(this.lastChar == 59) {
                        result = this.skipEntityBackward();
                    }
                }
            }

            return result;
        }

        /**
         * Called with index just past '<'. It consumes through the matching '>' and returns 12
         * (whitespace), so the tag counts as neutral; quoted values are skipped so a '>' inside
         * quotes does not end the tag. If no '>' follows, only the '<' is consumed and 13 (other
         * neutral) is returned.
         */
        private byte skipHtmlTagForward() {
            int savedIndex = this.index;

            while(this.index < this.length) {
                this.lastChar = this.text.charAt(this.index++);
                if(this.lastChar == 62) {
                    return 12;
                }

                if(this.lastChar == 34 || this.lastChar == 39) {
                    char quote = this.lastChar;
                    // Skips to the matching quote, or to the end of text if the quote is never
                    // closed.
                    while(this.index < this.length && (this.lastChar = this.text.charAt(this.index++)) != quote) {
                        ;
                    }
                }
            }

            this.index = savedIndex;
            this.lastChar = 60;
            return 13;
        }

        /**
         * Called with index on the '>'. Reaching '<' returns 12; meeting another '>' first, or the
         * start of the text, means this '>' closes no tag, so the position is restored and 13
         * covers the '>' alone.
         */
        private byte skipHtmlTagBackward() {
            int savedIndex = this.index;

            while(this.index > 0) {
                this.lastChar = this.text.charAt(--this.index);
                if(this.lastChar == 60) {
                    return 12;
                }

                if(this.lastChar == 62) {
                    break;
                }

                if(this.lastChar == 34 || this.lastChar == 39) {
                    char quote = this.lastChar;
                    while(this.index > 0 && (this.lastChar = this.text.charAt(--this.index)) != quote) {
                        ;
                    }
                }
            }

            this.index = savedIndex;
            this.lastChar = 62;
            return 13;
        }

        /**
         * Consumes through the next ';' and always returns 12, so an '&' with no later ';' makes
         * the rest of the text neutral.
         */
        private byte skipEntityForward() {
            while(this.index < this.length && (this.lastChar = this.text.charAt(this.index++)) != 59) {
                ;
            }

            return 12;
        }

        /**
         * Looks back from the ';' for an '&' and returns 12 if found; another ';' first, or the
         * start of the text, restores the position and returns 13 for the ';' alone.
         */
        private byte skipEntityBackward() {
            int savedIndex = this.index;

            while(this.index > 0) {
                this.lastChar = this.text.charAt(--this.index);
                if(this.lastChar == 38) {
                    return 12;
                }

                if(this.lastChar == 59) {
                    break;
                }
            }

            this.index = savedIndex;
            this.lastChar = 59;
            return 13;
        }

        static {
            // Runs once when the class loads, before any estimator can read the table.
            for(int i = 0; i < 1792; ++i) {
                directionalityTable[i] = Character.getDirectionality(i);
            }

        }
    }

    /**
     * Starts from the default locale's direction with flags 2 and defaultHeuristic.
     */
    public static final class Builder {
        private boolean isRtl;
        private int flags;
        private TextDirectionHeuristicCompat heuristic;

        public Builder() {
            // The locale is read when the Builder is made, not when build is called.
            this.reset(BidiFormatter.isRtlLocale(Locale.getDefault()));
        }

        private void reset(boolean isRtl) {
            this.isRtl = isRtl;
            this.heuristic = BidiFormatter.defaultHeuristic;
            this.flags = 2;
        }

        private static BidiFormatter fromFlag(boolean isRtl) {
            return isRtl? BidiFormatter.rtlInstance : BidiFormatter.ltrInstance;
        }

        public BidiFormatter build() {
            // The heuristic is compared by reference, so only the exact defaultHeuristic object
            // gets a shared instance.
            return this.flags == 2 && this.heuristic == BidiFormatter.defaultHeuristic ? fromFlag(this.isRtl) : new BidiFormatter(this.isRtl, this.flags, this.heuristic);
        }
    }
}
