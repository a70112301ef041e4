/*
 * Runnable that, when run, passes its captured TextView and SpannableString to the static
 * FeedDelegate.setTruncatedText, so the text is applied at the moment the runnable executes rather
 * than when it is created.
 */
package unnamed;

import android.text.SpannableString;
import android.widget.TextView;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedTextUpdateRunnable implements Runnable {
    private final TextView textView;
    private final SpannableString text;

    private FeedTextUpdateRunnable(TextView textView, SpannableString text) {
        this.textView = textView;
        this.text = text;
    }

    public static Runnable create(TextView textView, SpannableString text) {
        return new FeedTextUpdateRunnable(textView, text);
    }

    @Override public void run() {
        FeedDelegate.setTruncatedText(textView, text);
    }
}
