/*
 * Shows a chat comment as a row of carousel cards. bindData gets a JSON object from
 * CardPayloadParser.parse, then renderCards rebuilds cardsContainer with one
 * QiscusCarouselItemView for each entry of its "cards" array. Each card gets the four color fields
 * set by applyColors and the two listeners given to the constructor. A parse failure or a missing
 * array hides the whole container, while a single bad card is skipped and the others still show.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.view.QiscusCarouselItemView;
import com.qiscus.sdk.ui.view.QiscusChatButtonView;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.viewholder.BaseCardViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.evriro.android.R;

public class CarouselViewHolder extends BaseCardViewHolder<QiscusComment> {
  /**
   * These hold resolved color ints, not resource ids. They stay 0 until applyColors runs, and
   * renderCards copies whatever values they hold at bind time.
   */
  protected int titleTextColor;
  protected int descriptionTextColor;
  protected int buttonsTextColor;
  protected int buttonsBackgroundColor;
  private ViewGroup cardsContainer;
  private QiscusCarouselItemView.a carouselItemListener;
  private QiscusChatButtonView.a chatButtonListener;

  public CarouselViewHolder(View itemView,
      MessageListener messageListener, MessageSelectionListener messageSelectionListener,
      QiscusCarouselItemView.a carouselItemListener, QiscusChatButtonView.a chatButtonClickListener) {
    super(itemView, messageListener, messageSelectionListener);
    // Looked up once here and reused on every bind, so the layout needs a ViewGroup with the id
    // cards_container.
    cardsContainer = itemView.findViewById(R.id.cards_container);
    this.carouselItemListener = carouselItemListener;
    this.chatButtonListener = chatButtonClickListener;
  }

  @Override protected void applyColors() {
    super.applyColors();
    // The config returns color resource ids, which ContextCompat turns into color ints using the
    // context returned by Qiscus.getApps().
    titleTextColor = ContextCompat.getColor(Qiscus.getApps(), Qiscus.getChatConfig().getCarouselTitleTextColor());
    descriptionTextColor = ContextCompat.getColor(Qiscus.getApps(), Qiscus.getChatConfig().getCarouselDescriptionTextColor());
    buttonsTextColor = ContextCompat.getColor(Qiscus.getApps(), Qiscus.getChatConfig().getCarouselButtonsTextColor());
    buttonsBackgroundColor = ContextCompat.getColor(Qiscus.getApps(), Qiscus.getChatConfig().getCarouselButtonsBackgroundColor());
  }

  /**
   * Returns null for the bubble, and the time, read-icon, avatar and name getters below do the
   * same, so this holder gives none of those views to the base class.
   */
  @Override protected ImageView getBubbleView(View view) {
    return null;
  }

  @Override protected View getMessageView(View view) {
    return view.findViewById(R.id.message);
  }

  @Override protected TextView getDateView(View view) {
    return view.findViewById(R.id.date);
  }

  @Override protected TextView getTimeView(View view) {
    return null;
  }

  @Override protected ImageView getIconReadView(View view) {
    return null;
  }

  @Override protected ImageView getAvatarView(View view) {
    return null;
  }

  @Override protected TextView getNameView(View view) {
    return null;
  }

  @Override protected void bindData(QiscusComment data) {
    try {
      JSONObject payload = CardPayloadParser.parse(data);
      renderCards(payload);
    } catch (JSONException | NullPointerException e) {
      // A payload without a "cards" array ends up here as a NullPointerException
      e.printStackTrace();
      // Only hides the container. Cards from an earlier bind stay as children, and the next
      // successful bind makes the container visible again.
      cardsContainer.setVisibility(View.GONE);
    }
  }

  private void renderCards(JSONObject payload) {
    // optJSONArray also yields null when "cards" is present but not an array.
    JSONArray cards = payload.optJSONArray("cards");
    int count = cards.length();
    // Clears the container before adding, so a recycled holder does not keep cards from its
    // previous comment. An empty array leaves the container visible but empty.
    cardsContainer.removeAllViews();
    for (int i = 0; i < count; i++) {
      try {
        QiscusCarouselItemView itemView = new QiscusCarouselItemView(cardsContainer.getContext());
        // getJSONObject throws when entry i is not an object, and the catch below skips only that
        // card. With entries [card, 5, card], two cards are shown.
        itemView.setPayload(cards.getJSONObject(i));
        itemView.setTitleTextColor(titleTextColor);
        itemView.setDescriptionTextColor(descriptionTextColor);
        itemView.setButtonsTextColor(buttonsTextColor);
        itemView.setButtonsBackgroundColor(buttonsBackgroundColor);
        itemView.setCarouselItemClickListener(carouselItemListener);
        itemView.setChatButtonClickListener(chatButtonListener);
        itemView.a();
        cardsContainer.addView(itemView);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    cardsContainer.setVisibility(View.VISIBLE);
  }
}
