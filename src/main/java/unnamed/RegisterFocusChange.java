package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.RegisterAct;

/**
 * Focus listener that forwards both gaining and losing focus to RegisterAct.handleDateFocus;
 * hasFocus tells them apart.
 */
public final class RegisterFocusChange implements View.OnFocusChangeListener {
  private final RegisterAct activity;

  private RegisterFocusChange(RegisterAct activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(RegisterAct activity) {
    return new RegisterFocusChange(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    RegisterAct.handleDateFocus(activity, view, hasFocus);
  }
}
