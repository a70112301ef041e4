package unnamed;

import java.util.List;

/**
 * What a LineGraphView draws: paddings around the axes (px), extra chart padding at the top and
 * right, the y range (0 to maxValue, a grid line every gridStep), the x labels and the series.
 * setRange adds the draw-in animation; without it the graph is drawn at once. No background
 * picture (-1), no legend and no area fill unless set.
 */
public class GraphModel {
    private final int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private final int chartPaddingTop, chartPaddingRight;
    private final float maxValue, gridStep;
    private final String[] xLabels;
    private final List<DataSeries> series;
    private GraphRange animation;
    private LegendStyle legendStyle;
    private boolean filled;
    private int backgroundResource = -1;

    public GraphModel(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int chartPaddingTop,
            int chartPaddingRight, float maxValue, float gridStep, String[] xLabels, List<DataSeries> series) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.chartPaddingTop = chartPaddingTop;
        this.chartPaddingRight = chartPaddingRight;
        this.maxValue = maxValue;
        this.gridStep = gridStep;
        this.xLabels = xLabels;
        this.series = series;
    }

    public void setRange(GraphRange animation) {
        this.animation = animation;
    }

    public GraphRange getAnimation() {
        return animation;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getChartPaddingTop() {
        return chartPaddingTop;
    }

    public int getChartPaddingRight() {
        return chartPaddingRight;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getGridStep() {
        return gridStep;
    }

    public String[] getXLabels() {
        return xLabels;
    }

    public List<DataSeries> getSeries() {
        return series;
    }

    public LegendStyle getLegendStyle() {
        return legendStyle;
    }

    public boolean isFilled() {
        return filled;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }
}
