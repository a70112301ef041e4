package unnamed;

/**
 * Callbacks of a ViewAnimator animation.
 */
public class AnimatorCallbacks {
    public interface Listener {
        void onAnimationEnd();
    }
}
