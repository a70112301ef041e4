package unnamed;

import android.content.Context;

import com.qiscus.sdk.data.model.QiscusComment;


import org.evriro.android.ui.activities.QlueApp;

/**
 * Stateless, so one shared instance serves every caller and getInstance never allocates.
 */
public final class QlueAppStartup implements StartupCallback {
  private static final QlueAppStartup instance = new QlueAppStartup();

  private QlueAppStartup() {
  }

  public static StartupCallback getInstance() {
    return instance;
  }

  @Override
  public void onStartup(Context context, QiscusComment data) {
    QlueApp.handleStartup(context, data);
  }
}
