package unnamed;

/**
 * Layout of a line graph's legend box, in pixels: the colour swatch width (padding), the height of
 * one entry, the text size, the gaps to the view's top and right edges, the padding inside the
 * frame and the spacing between entries.
 */
public class LegendStyle {
    private final int padding, itemHeight, textSize, marginTop, marginRight, innerPadding, spacing;

    public LegendStyle(int padding, int itemHeight, int textSize, int marginTop, int marginRight, int innerPadding, int spacing) {
        this.padding = padding;
        this.itemHeight = itemHeight;
        this.textSize = textSize;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.innerPadding = innerPadding;
        this.spacing = spacing;
    }

    public int getPadding() {
        return padding;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getInnerPadding() {
        return innerPadding;
    }

    public int getSpacing() {
        return spacing;
    }
}
