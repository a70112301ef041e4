/*
 * Single shared Qiscus notification-click listener. Each tap passes the context and the tapped
 * comment to QlueApp.handleStartup. It holds no state, so the one instance created with the class
 * serves every call.
 */
package unnamed;

import android.content.Context;

import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.data.model.QiscusComment;


import org.evriro.android.ui.activities.QlueApp;

public final class QlueAppStartup implements QiscusChatConfig.NotificationClickListener {
  private static final QlueAppStartup instance = new QlueAppStartup();

  private QlueAppStartup() {
  }

  public static QiscusChatConfig.NotificationClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(Context context, QiscusComment data) {
    QlueApp.handleStartup(context, data);
  }
}
