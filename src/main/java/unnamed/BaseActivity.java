package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompat screen that can tell the user a short message.
 */
public class BaseActivity extends AppCompatActivity {

    public void showMessage(int messageRes) {
        showMessageText(getString(messageRes));
    }

    public void showMessageText(String message) {
        ToastHelper.show(this, message);
    }
}
