/*
 * Holds a label, a description and an integer count through plain accessors. The count starts at 0
 * and the strings start as null.
 */
package unnamed;

public class LabeledOption {
    private int count;
    private String label;
    private String description;

    public String getLabel() {
        return label;
    }

    public void setLabel(String name) {
        this.label = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
