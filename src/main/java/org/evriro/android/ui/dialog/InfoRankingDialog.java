/*
 * Shows a title-less dialog built from a ranking info layout, then adjusts it by a ranking type
 * read from the arguments. onAttach supplies the inflater, and onCreateDialog inflates and binds
 * the views. onActivityCreated, which runs after them, reads the type and edits the bound views.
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

public class InfoRankingDialog extends BaseDialogFragment {
    @Bind(R.id.txtTitle)        TextView txtTitle;
    @Bind(R.id.txtDescription)  TextView txtDesc;
    @Bind(R.id.txtCaption)      TextView txtDesc2;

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
        View view = inflater.inflate(R.layout.dialog_info_point_public, null);
        ButterKnife.bind(this, view);

        return createDialog(view);
    }

    private Dialog createDialog(View view) {
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(16384));

        return builder;
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // The arguments bundle must be set; a missing key yields the default 0, which leaves the
        // layout as inflated.
        int rankingType = getArguments().getInt("InfoRankingDialog.RankingType", 0);
        // Only type 1 hides the second description and replaces the first with a fixed literal
        // string; every other type keeps the layout's text.
        if (rankingType == 1) {
            txtDesc2.setVisibility(View.GONE);
            txtDesc.setText("Ranking swasta dinilai berdasarkan performa perusahaan yang paling banyak dilaporkan");
        }
    }
}
