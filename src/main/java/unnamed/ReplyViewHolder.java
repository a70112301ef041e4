/*
 * Connects a reply-message row to BaseReplyViewHolder. The constructor forwards a
 * ReplyPreviewBinder along with the two listeners, and the getters look up by id both the views
 * for the quoted origin message and the usual message views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.ReplyPreviewBinder;
import com.qiscus.sdk.ui.adapter.viewholder.BaseReplyViewHolder;

import org.evriro.android.R;

public class ReplyViewHolder extends BaseReplyViewHolder {

  public ReplyViewHolder(View itemView, MessageListener messageListener,
      MessageSelectionListener messageSelectionListener, ReplyPreviewBinder previewBinder) {
    // previewBinder is only passed on. This class never calls it.
    super(itemView, messageListener, messageSelectionListener, previewBinder);
  }

  /**
   * origin_message must be a ViewGroup in the layout, because the return type makes findViewById
   * cast to it and a plain View would throw ClassCastException.
   */
  @Override protected ViewGroup getOriginMessageView(View view) {
    return view.findViewById(R.id.origin_message);
  }

  @Override protected TextView getOriginSenderView(View view) {
    return view.findViewById(R.id.origin_sender);
  }

  @Override protected TextView getOriginContentView(View view) {
    return view.findViewById(R.id.origin_content);
  }

  /**
   * bar is the only origin getter typed as plain View, so any widget may sit under that id.
   */
  @Override protected View getBarView(View view) {
    return view.findViewById(R.id.bar);
  }

  @Override protected ImageView getIconView(View view) {
    return view.findViewById(R.id.icon);
  }

  @Override protected ImageView getOriginImageView(View view) {
    return view.findViewById(R.id.origin_image);
  }

  /**
   * From here on the ids match TextMessageViewHolder, so the reply text lives under contents.
   */
  @Override protected TextView getContentsView(View view) {
    return view.findViewById(R.id.contents);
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
}
