package unnamed;

/**
 * A view that can be switched into and out of a loading state.
 */
public interface LoadingView<M> extends BaseView {
    void setLoading(boolean value);
}
