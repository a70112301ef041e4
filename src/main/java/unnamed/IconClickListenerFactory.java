package unnamed;

import android.view.View;

import org.evriro.android.widgets.IconPageIndicator;

/**
 * Click on one tab of the home tab strip: the indicator moves the pager to the tab's page and
 * tells its listener the tab position.
 */
public final class IconClickListenerFactory implements View.OnClickListener {
    private final IconPageIndicator indicator;
    private final int pageIndex;
    private final int tabIndex;

    private IconClickListenerFactory(IconPageIndicator indicator, int pageIndex, int tabIndex) {
        this.indicator = indicator;
        this.pageIndex = pageIndex;
        this.tabIndex = tabIndex;
    }

    public static View.OnClickListener create(IconPageIndicator indicator, int pageIndex, int tabIndex) {
        return new IconClickListenerFactory(indicator, pageIndex, tabIndex);
    }

    @Override
    public void onClick(View view) {
        IconPageIndicator.dispatchIconClick(indicator, pageIndex, tabIndex, view);
    }
}
