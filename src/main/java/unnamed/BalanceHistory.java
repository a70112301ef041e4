package unnamed;

/**
 * One row of the wallet's balance history: what happened, when, and its kind (top up, purchase).
 */
public class BalanceHistory {
    private final String content;
    private final String timestamp;
    private final String title;

    public BalanceHistory(String content, String timestamp, String title) {
        this.content = content;
        this.timestamp = timestamp;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }
}
