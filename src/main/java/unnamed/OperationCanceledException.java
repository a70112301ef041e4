/*
 * An unchecked exception whose message falls back to a fixed cancellation text when none is given
 * or the message is null.
 */
package unnamed;

public class OperationCanceledException extends RuntimeException {
	public OperationCanceledException() {
		this(null);
	}

	public OperationCanceledException(String message) {
		super(message == null ? "The operation has been canceled." : message);
	}
}
