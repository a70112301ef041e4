package unnamed;

import android.graphics.Path;

/**
 * A path built in LineGraphView's chart coordinates (x from the left padding rightwards, y from
 * the bottom padding upwards) and stored in view pixels, ready for Canvas.drawPath.
 */
public class GraphPath extends Path {
    private final int height, paddingLeft, paddingBottom;

    public GraphPath(int width, int height, int paddingLeft, int paddingBottom) {
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void moveTo(float x, float y) {
        super.moveTo(x + paddingLeft, height - (y + paddingBottom));
    }

    @Override
    public void lineTo(float x, float y) {
        super.lineTo(x + paddingLeft, height - (y + paddingBottom));
    }
}
