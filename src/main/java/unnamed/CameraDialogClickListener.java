/*
 * Dialog click listener bound to one CameraFragment. Each click passes that fragment, the dialog
 * and the clicked button index to CameraFragment.relayErrorDialogDismissed. Instances come only
 * from create, because the constructor is private.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.camera.CameraFragment;

public final class CameraDialogClickListener implements DialogInterface.OnClickListener {
    private final CameraFragment fragment;

    private CameraDialogClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(CameraFragment fragment) {
        return new CameraDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CameraFragment.relayErrorDialogDismissed(fragment, dialog, which);
    }
}
