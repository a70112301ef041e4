/*
 * Connects a plain text message row to BaseTextViewHolder. Each getter returns the view found
 * under a fixed id in the view it receives.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseTextViewHolder;

import org.evriro.android.R;

public class TextMessageViewHolder extends BaseTextViewHolder {

    public TextMessageViewHolder(View itemView, MessageListener messageListener,
                                 MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    /**
     * contents is the only text-specific view. The other seven getters form the common set shared
     * with the file, image and video holders.
     */
    @Override protected TextView getContentsView(View view) {
        return view.findViewById(R.id.contents);
    }

    @Override protected ImageView getBubbleView(View view) {
        return view.findViewById(R.id.bubble);
    }

    /**
     * message is typed as plain View, so any view class works there. The TextView and ImageView
     * getters throw ClassCastException on a view of the wrong class.
     */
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
