/*
 * Maps the file-message row layout onto BaseFileViewHolder. Each getter finds one view by id in
 * the view it is given and returns it for the base class to use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseFileViewHolder;
import com.qiscus.sdk.ui.view.ProgressIndicator;

import org.evriro.android.R;

public class FileViewHolder extends BaseFileViewHolder {

    /**
     * The listeners go straight to the base constructor, and this class keeps no state of its own.
     */
    public FileViewHolder(View itemView, MessageListener messageListener,
                          MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    @Override protected ImageView getBubbleView(View view) {
        return view.findViewById(R.id.bubble);
    }

    @Override protected View getMessageView(View view) {
        return view.findViewById(R.id.message);
    }

    @Override protected TextView getDateView(View view) {
        return view.findViewById(R.id.date);
    }

    @Override protected TextView getTimeView(View view) {
        return view.findViewById(R.id.time);
    }

    @Override protected ImageView getIconReadView(View view) {
        return view.findViewById(R.id.icon_read);
    }

    @Override protected ImageView getAvatarView(View view) {
        return view.findViewById(R.id.avatar);
    }

    @Override protected TextView getNameView(View view) {
        return view.findViewById(R.id.name);
    }

    /**
     * file_name and file_type are the two text views specific to file messages. findViewById gives
     * null if the layout lacks either id.
     */
    @Override protected TextView getFileNameView(View view) {
        return view.findViewById(R.id.file_name);
    }

    @Override protected TextView getFileTypeView(View view) {
        return view.findViewById(R.id.file_type);
    }

    /**
     * The progress id must belong to a ProgressIndicator and iv_download to an ImageView, or the
     * cast to the return type throws ClassCastException.
     */
    @Override protected ProgressIndicator getProgressView(View view) {
        return view.findViewById(R.id.progress);
    }

    @Override protected ImageView getDownloadButtonView(View view) {
        return view.findViewById(R.id.iv_download);
    }
}
