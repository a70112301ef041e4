/*
 * Pairs an AnimationTechnique with a duration, 1000 ms unless setDuration changes it. playOn asks
 * the technique for a new animator on the view and starts it.
 */
package unnamed;

import android.view.View;

/**
 * Plays an AnimationTechnique on a view for a chosen duration, e.g.
 * {@code AttentionAnimator.create(AnimationTechnique.Tada).setDuration(1500L).playOn(view)}.
 */
public final class AttentionAnimator {
    private final AnimationTechnique technique;
    private long duration = 1000L;

    private AttentionAnimator(AnimationTechnique technique) {
        this.technique = technique;
    }

    public static AttentionAnimator create(AnimationTechnique technique) {
        return new AttentionAnimator(technique);
    }

    public AttentionAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View view) {
        // The duration covers the whole keyframe sequence; Tada's ten values are spread over 1500
        // ms when set so.
        technique.animatorFor(view).setDuration(duration).start();
    }
}
