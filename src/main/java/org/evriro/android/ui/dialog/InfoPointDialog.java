/*
 * Shows a title-less dialog whose title text depends on an integer type read from the fragment
 * arguments. onAttach supplies the inflater that onCreateDialog uses to build and bind the layout,
 * before createDialog wraps it.
 */
package org.evriro.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

public class InfoPointDialog extends BaseDialogFragment {
    @Bind(R.id.txtTitle)      TextView txtTitle;
    @Bind(R.id.txtCaption)    TextView txtCaption;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context  = activity;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info_point, null);
        ButterKnife.bind(this, view);

        // The arguments bundle must be set. Type 2 picks the neighborhood title. Any other value,
        // or a missing key (read as 0), picks the official one.
        boolean isNeighborhood = getArguments().getInt("InfoDialog.Type") == 2;

        txtTitle   .setText(isNeighborhood ? R.string.neighborhood_point_info : R.string.official_point_info);

        return createDialog(view);
    }

    private Dialog createDialog(View view) {
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(16384));

        return builder;
    }
}
