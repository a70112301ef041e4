package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Attention-seeking animations that AttentionAnimator plays on a view.
 */
public enum AnimationTechnique {
    /** Shrinks a little, then grows while shaking left and right, and settles at its size. */
    Tada {
        @Override
        Animator animatorFor(View view) {
            return ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("scaleX", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                    PropertyValuesHolder.ofFloat("scaleY", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                    PropertyValuesHolder.ofFloat("rotation", 0, -3, -3, 3, -3, 3, -3, 3, -3, 0));
        }
    };

    abstract Animator animatorFor(View view);
}
