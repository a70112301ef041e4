package unnamed;

import java.util.List;

/**
 * @description: Holder of a list of place records
 */
public class ItemListHolder {
  private List<FeedDetail> items;

  public void setItems(List<FeedDetail> items) {
    this.items = items;
  }
}
