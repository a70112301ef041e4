/*
 * Shows a full-screen translucent dialog from which the user picks one of four post types. Each
 * option records an event through the activity's trackEvent, puts a tag string in
 * SharedState.value, starts ForumPostActivity and dismisses the dialog. The back button only
 * dismisses it. Nothing is shown unless the caller is a BaseActivity2, since trackEvent comes from
 * that type.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.evriro.android.R;
import org.evriro.android.features.forum.newpost.ForumPostActivity;

public class PostTypeDialog {

    private static final int borderColor = Color.parseColor("#C5C5C5");

    public static void showPostTypeDialog(final Activity activity) {
        // Any other Activity type returns without showing the dialog.
        if (!(activity instanceof BaseActivity2))
            return;

        final BaseActivity2 baseActivity = (BaseActivity2) activity;
        final Dialog dialog = new Dialog(baseActivity, android.R.style.Theme_Translucent_NoTitleBar);
        baseActivity.getWindowManager().getDefaultDisplay();
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fab);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Clears the blur-behind flag from the window attributes while keeping the other flags.
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(params);
        // Stretches the window to fill the screen in both directions, on top of the translucent
        // theme.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.linearJualBeli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.trackEvent("Buy/Sell/Borrow");
                // The tag is written before the activity starts, so SharedState.value holds the
                // chosen type when ForumPostActivity launches.
                SharedState.value= "ql_sellbuy";
                ForumPostActivity.start(activity);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.linearMintaTolong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.trackEvent("Ask For Help");
                SharedState.value= "ql_help";
                ForumPostActivity.start(activity);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.linearPostinganUmum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.trackEvent("Share to Neighbors");
                SharedState.value= "ql_general";
                ForumPostActivity.start(activity);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.linearTanyaTetangga).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.trackEvent("Ask Neighbors");
                SharedState.value= "ql_ask";
                ForumPostActivity.start(activity);
                dialog.dismiss();
            }
        });
        // The four option views share one borderColor tint, applied before the dialog is shown.
        ViewTinter.tint(dialog.findViewById(R.id.linearJualBeli), borderColor);
        ViewTinter.tint(dialog.findViewById(R.id.linearMintaTolong), borderColor);
        ViewTinter.tint(dialog.findViewById(R.id.linearPostinganUmum), borderColor);
        ViewTinter.tint(dialog.findViewById(R.id.linearTanyaTetangga), borderColor);
        dialog.show();

    }
}
