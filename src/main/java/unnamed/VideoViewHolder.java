/*
 * Supplies BaseVideoViewHolder with the views of a video-message row. It uses exactly the same ids
 * and view types as ImageViewHolder and differs only in its base class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseVideoViewHolder;
import com.qiscus.sdk.ui.view.ProgressIndicator;

import org.evriro.android.R;

public class VideoViewHolder extends BaseVideoViewHolder {

    /**
     * Keeps no fields of its own; the listeners go straight to the base constructor.
     */
    public VideoViewHolder(View itemView, MessageListener messageListener,
                           MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    /**
     * thumbnail and frame must be ImageViews and caption a TextView. findViewById casts to the
     * declared return type and throws ClassCastException otherwise.
     */
    @Override protected ImageView getThumbnailView(View view) {
        return view.findViewById(R.id.thumbnail);
    }

    @Override protected TextView getCaptionView(View view) {
        return view.findViewById(R.id.caption);
    }

    @Override protected ImageView getFrameView(View view) {
        return view.findViewById(R.id.frame);
    }

    /**
     * progress must be a Qiscus ProgressIndicator and iv_download an ImageView. A missing id makes
     * the getter return null instead.
     */
    @Override protected ProgressIndicator getProgressView(View view) {
        return view.findViewById(R.id.progress);
    }

    @Override protected ImageView getDownloadButtonView(View view) {
        return view.findViewById(R.id.iv_download);
    }

    /**
     * The common message getters follow and match those of the text, file and image holders.
     */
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
}
