package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition of the post detail pager: a page moving off the centre shrinks to 85% and
 * fades to half; pages further than one page away are hidden.
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.abs(position);
        if (distance > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = 1f - 0.15f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * distance);
    }
}
