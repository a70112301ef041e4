/*
 * Shows a full-screen, title-less dialog whose WebView displays one bundled HTML asset, chosen by
 * a content key and the language setting. Callers use showDialog, which builds the fragment
 * through newInstance so the key travels in the arguments bundle, then adds it by tag with no
 * container. onAttach stores the hosting activity; onCreateDialog then inflates the layout with
 * it, binds the views, reads the key and the language id, loads the matching asset and hands the
 * view to createDialog.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.SettingHelper;

public class InfoDialog extends BaseDialogFragment {
    @Bind(R.id.wvAbout)             WebView wvAbout;

    /**
     * Hosting activity captured in onAttach; onCreateDialog inflates from it, so it must be set
     * before the dialog is built.
     */
    private Context activityContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityContext  = activity;
        inflater = LayoutInflater.from(this.activityContext);
    }

    public static InfoDialog newInstance(String content) {
        Bundle args = new Bundle();
        InfoDialog fragment = new InfoDialog();
        // Kept in the arguments bundle rather than a field, so the key is still there when the
        // framework re-creates the fragment.
        args.putString("InfoDialog.Content", content);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.dialog_faq, null);
        ButterKnife.bind(this, view);
        // Keys other than the two handled cases fall through to the FAQ page.
        String content = getArguments().getString("InfoDialog.Content");
        int languageId = SettingHelper.getInstance().getLanguage();

        switch (content) {
            case "InfoDialog.IsAbout":
                // Language id 1 selects the _id asset variant; every other id gets the _en one.
                if (languageId == 1) {
                    wvAbout.loadUrl("file:///android_asset/about_id.html");
                } else {
                    wvAbout.loadUrl("file:///android_asset/about_en.html");
                }
                break;
            case "InfoDialog.EULA":
                // The EULA has a single asset, whatever the language id.
                wvAbout.loadUrl("file:///android_asset/eula.html");
                break;
            default:
                if (languageId == 1) {
                    wvAbout.loadUrl("file:///android_asset/faq_id.html");
                } else {
                    wvAbout.loadUrl("file:///android_asset/faq_en.html");
                }
                break;
        }

        return createDialog(view);
    }

    private Dialog createDialog(View view) {
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        // Stretches the window to fill the screen in both directions, so the WebView gets the full
        // display.
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return builder;
    }

    public static void showDialog(FragmentManager manager, String content) {
        InfoDialog dialog = InfoDialog.newInstance(content);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost of the dialog possibly not being restored.
        manager.beginTransaction().add(dialog, "InfoDialog.TAG").commitAllowingStateLoss();
    }
}
