package unnamed;


import org.evriro.android.ui.fragments.post.PostFragment;

/**
 * Stateless shared mapper; its result is whatever isNotNullText returns for the emitted string.
 */
public final class StringToPostMapper implements Transformer {
    private static final StringToPostMapper INSTANCE = new StringToPostMapper();

    private StringToPostMapper() {
    }

    public static Transformer instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return PostFragment.isNotNullText((String) obj);
    }
}
