package unnamed;

/**
 * How a line graph is animated: the animation type (1 = drawn progressively from left to right)
 * and how long it runs, in milliseconds. GraphModel.setRange stores it; LineGraphView reads the
 * duration to work out the animation's progress.
 */
public class GraphRange {
    private final int type;
    private final long duration;

    public GraphRange(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
