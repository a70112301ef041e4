/*
 * Rx Action1 bound to one QlueApp. Each emitted value is cast to Boolean and passed with the app
 * to QlueApp.fetchAdConfig.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.activities.QlueApp;

public final class QlueAppBooleanCallback implements Action1 {
  private final QlueApp app;

  private QlueAppBooleanCallback(QlueApp app) {
    this.app = app;
  }

  public static Action1 create(QlueApp app) {
    return new QlueAppBooleanCallback(app);
  }

  @Override
  public void call(Object value) {
    QlueApp.fetchAdConfig(app, (Boolean) value);
  }
}
