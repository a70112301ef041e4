package unnamed;

import java.util.List;

public class ItemList {
  private List<MessageData> items;

  public ItemList(List<MessageData> items) {
    this.items = items;
  }

  public List<MessageData> getItems() {
    return items;
  }
}
