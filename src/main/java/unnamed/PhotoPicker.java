/*
 * Fluent builder for the intent that opens PhotoPickerAct. The setters store a max count and
 * show-camera and preview flags as extras, buildIntent attaches them, and start launches the
 * picker for a result with request code 233. Nothing is launched when PermissionChecker.check
 * returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.evriro.android.features.camera.PhotoPickerAct;

public class PhotoPicker {

    private static final int REQ_CODE_PHOTO_PICKER = 233;

    public static class Builder {
        /**
         * Each Builder reuses one Intent, so repeated buildIntent calls return the same object
         * with the extras merged in again.
         */
        private Intent intent = new Intent();
        private Bundle extras = new Bundle();

        public void start(Activity activity) {
            startForResult(activity, REQ_CODE_PHOTO_PICKER);
        }

        public void startForResult(Activity activity, int requestCode) {
            if (!PermissionChecker.check(activity)) {
                return;
            }
            activity.startActivityForResult(buildIntent(activity), requestCode);
        }

        public Intent buildIntent(Context context) {
            intent.setClass(context, PhotoPickerAct.class);
            intent.putExtras(extras);
            return intent;
        }

        public Builder setMaxCount(int maxCount) {
            extras.putInt("MAX_COUNT", maxCount);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            extras.putBoolean("SHOW_CAMERA", showCamera);
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnable) {
            extras.putBoolean("PREVIEW_ENABLED", previewEnable);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
