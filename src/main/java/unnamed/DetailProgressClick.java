/*
 * Click listener bound to one DetailProgressDialog. Every click passes that dialog and the clicked
 * view, unchanged, to DetailProgressDialog.onImageClick.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.dialog.DetailProgressDialog;

public final class DetailProgressClick implements View.OnClickListener {
  private final DetailProgressDialog dialog;

  private DetailProgressClick(DetailProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(DetailProgressDialog dialog) {
    return new DetailProgressClick(dialog);
  }

  @Override
  public void onClick(View view) {
    DetailProgressDialog.onImageClick(dialog, view);
  }
}
