/*
 * Supplies BaseContactViewHolder with the views of a contact-message row, each found by id in the
 * view passed to the getter; the base class does the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseContactViewHolder;

import org.evriro.android.R;

public class ContactViewHolder extends BaseContactViewHolder {

  public ContactViewHolder(View itemView,
      MessageListener messageListener,
      MessageSelectionListener messageSelectionListener) {
    super(itemView, messageListener, messageSelectionListener);
  }

  @Override public TextView getContactNameView(View view) {
    // findViewById returns null when the layout has no view with this id, and the cast to the
    // declared TextView throws ClassCastException if the view found is of another class.
    return view.findViewById(R.id.contact_name);
  }

  @Override public TextView getContactIdView(View view) {
    return view.findViewById(R.id.contact_id);
  }

  /**
   * bubble, message, date, time, icon_read, avatar and name are the same ids the file, image,
   * link, location, reply, text and video holders look up.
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
