package unnamed;

import android.view.View;

public class ViewAnimUtils {
    public static void animateVisibility(final View view, final boolean visible) {
        if (visible) {
            fy.a(view, 0f);
            view.setVisibility(View.VISIBLE);
        }

        float alpha = visible ? 1f : 0f;
        fy.m(view).a(200L).a(alpha).a(new Runnable() {
            @Override
            public void run() {
                // When hiding, visibility becomes GONE only in this Runnable; showing sets VISIBLE
                // up front.
                if (!visible) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }
}
