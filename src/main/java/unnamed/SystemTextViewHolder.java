/*
 * Provides BaseSystemViewHolder with three views of a system-message row, found by id: contents,
 * message and date. The layout needs only those three ids.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseSystemViewHolder;

import org.evriro.android.R;

public class SystemTextViewHolder extends BaseSystemViewHolder {
  public SystemTextViewHolder(View itemView,
      MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
    super(itemView, messageListener, messageSelectionListener);
  }

  /**
   * Unlike the other holders, this one overrides no bubble, time, read-icon, avatar or name
   * getter.
   */
  @Override protected TextView getContentsView(View view) {
    return view.findViewById(R.id.contents);
  }

  @Override protected View getMessageView(View view) {
    return view.findViewById(R.id.message);
  }

  @Override protected TextView getDateView(View view) {
    return view.findViewById(R.id.date);
  }
}
