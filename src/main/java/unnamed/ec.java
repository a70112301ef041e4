package unnamed;

public class ec extends RuntimeException {
	public ec() {
		this(null);
	}

	public ec(String message) {
		// A null message, including from the no-arg constructor, falls back to the cancel text.
		super(message == null ? "The operation has been canceled." : message);
	}
}
