/*
 * Gives BaseLocationViewHolder the views of a location-message row, each fetched by id from the
 * view passed in, with no state or logic of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseLocationViewHolder;

import org.evriro.android.R;

public class LocationViewHolder extends BaseLocationViewHolder {

  public LocationViewHolder(View itemView,
      MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
    super(itemView, messageListener, messageSelectionListener);
  }

  /**
   * These three getters are public while the rest are protected. Each returns null when its id is
   * missing from the layout.
   */
  @Override public ImageView getThumbnailView(View view) {
    return view.findViewById(R.id.thumbnail);
  }

  /**
   * location_name and location_address must both be TextViews. A different view class under either
   * id throws ClassCastException on return.
   */
  @Override public TextView getLocationNameView(View view) {
    return view.findViewById(R.id.location_name);
  }

  @Override public TextView getLocationAddressView(View view) {
    return view.findViewById(R.id.location_address);
  }

  /**
   * As in the image and video holders, frame must be an ImageView in this layout.
   */
  @Override protected ImageView getFrameView(View view) {
    return view.findViewById(R.id.frame);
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
