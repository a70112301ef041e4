package unnamed;

/**
 * One line of a LineGraphView: its legend title, colour (ARGB) and the y values, one per x label.
 * Points are drawn as circles; markerResource stays -1 (no marker bitmap).
 */
public class DataSeries {
    private final String title;
    private final int color;
    private final float[] values;
    private int markerResource = -1;

    public DataSeries(String title, int color, float[] values) {
        this.title = title;
        this.color = color;
        this.values = values;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public float[] getValues() {
        return values;
    }

    public int getMarkerResource() {
        return markerResource;
    }
}
