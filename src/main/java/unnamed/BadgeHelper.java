package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Ties a feed row's badge image to what it stands for: the text is the image's description and a
 * tap on the badge shows it.
 */
public class BadgeHelper {

    /** For a post's badge: the poster's level name. */
    public static void applyLevel(ImageView badge, String level) {
        bindBadgeInfo(badge, level);
    }

    public static void bindBadgeInfo(final ImageView badge, final String info) {
        badge.setContentDescription(info);
        badge.setOnClickListener(info == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(view.getContext(), info, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
