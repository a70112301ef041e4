package unnamed;

import java.util.List;

/**
 * @description: Holder of a list of place records
 */
public class ItemListHolder {
  private List<PlaceRecord> items;

  public void setItems(List<PlaceRecord> items) {
    this.items = items;
  }
}
