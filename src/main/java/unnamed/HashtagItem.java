package unnamed;

/**
 * Holder for a hashtag and whether it is selected
 */
public class HashtagItem {
    String name;
    boolean selected;

    /**
     * The name is fixed here; selected starts false until setSelected is called.
     */
    public HashtagItem(String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
