/*
 * A stateless RxJava Func1 that returns PostFragment.isNotNullText for each emitted String.
 */
package unnamed;

import rx.functions.Func1;

import org.evriro.android.ui.fragments.post.PostFragment;

public final class StringToPostMapper implements Func1 {
    private static final StringToPostMapper INSTANCE = new StringToPostMapper();

    private StringToPostMapper() {
    }

    /**
     * Returns one shared instance, since the mapper has no fields.
     */
    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object text) {
        return PostFragment.isNotNullText((String) text);
    }
}
