package unnamed;

/**
 * A bank offered in the wallet screens: its name and the drawable shown beside it.
 */
public class Bank {
    private final String name;
    private final int imageRes;

    public Bank(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
