package unnamed;

/**
 * The outcome of the legacy sign-up form: success and message, then on success the server's
 * response text as title, on failure its error code as description.
 */
public class ThreadSummary {
    private boolean success;
    private String message;
    private String title;
    private String description;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
