/*
 * Keeps the given list of comments by reference, with no copy, and returns that same list.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusComment;

import java.util.List;

public class ItemList {
  private List<QiscusComment> items;

  public ItemList(List<QiscusComment> items) {
    this.items = items;
  }

  public List<QiscusComment> getItems() {
    return items;
  }
}
