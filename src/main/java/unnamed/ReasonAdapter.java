/*
 * RecyclerView adapter over a list of maps. Each row shows the value stored under "option", using
 * the platform's simple_list_item_1 layout. The activity supplies the layout inflater, and the
 * dialog is where a tapped reason's text is written.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.ReasonDialog;

/**
 * The ready-made reasons of the rating dialog, one "option" text per row. Tapping a reason puts
 * its text in the dialog's description field, where the user can still edit it before sending.
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonHolder> {
    /**
     * Each map is read only by its "option" key. A map without that key gives null, which setText
     * shows as an empty row.
     */
    private final List<HashMap<String, String>> reasons;
    private final Activity activity;
    private final Dialog dialog;

    public ReasonAdapter(List<HashMap<String, String>> reasons, Activity activity, Dialog dialog, ReasonDialog reasonDialog) {
        this.reasons = reasons;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        return new ReasonHolder(activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        // Read once per bind and kept final, so the click writes the same text the row shows, even
        // after the holder is recycled and rebound.
        final String option = reasons.get(position).get("option");
        holder.text.setText(option);
        // Each tap looks up inpContent in the dialog again and replaces whatever text it held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) dialog.findViewById(R.id.inpContent)).setText(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ReasonHolder(View view) {
            super(view);
            // text1 is the TextView id inside simple_list_item_1.
            text = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
