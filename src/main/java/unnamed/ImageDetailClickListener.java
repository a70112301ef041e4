package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.activities.ImageDetailAct;

/**
 * The "save image" item of the full-screen image's long-press dialog: the screen saves the image
 * to the gallery.
 */
public final class ImageDetailClickListener implements DialogInterface.OnClickListener {
    private final ImageDetailAct activity;

    private ImageDetailClickListener(ImageDetailAct activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ImageDetailAct activity) {
        return new ImageDetailClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageDetailAct.handleSaveClick(activity, dialog, which);
    }
}
