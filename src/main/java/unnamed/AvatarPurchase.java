package unnamed;

/**
 * Outcome of an avatar purchase: whether the shop accepted it, the shop's status message, and
 * after a purchase the user's new coin (count) and diamond (total) balances.
 */
public class AvatarPurchase {
    private boolean active;
    private String label;
    private int count;
    private int total;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
