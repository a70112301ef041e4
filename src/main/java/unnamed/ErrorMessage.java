package unnamed;

import org.evriro.android.R;

import java.io.IOException;

/**
 * The message to show a user for a failed request: the connection error text when the network
 * failed or the error carries no message, otherwise the error's own message.
 */
public class ErrorMessage {
    private final String message;

    public ErrorMessage(Throwable error) {
        message = error instanceof IOException || error.getMessage() == null
                ? AppContext.getAppContext().getString(R.string.error_connection) : error.getMessage();
    }

    public String getMessage() {
        return message;
    }
}
