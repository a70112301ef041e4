package unnamed;

/**
 * Setters for a text, a post and a toolbar alpha (0-255). No call order among them is defined here.
 */
public interface FeedDetailCallbacks {
	void setText(String text);

	void setItem(Post2 post);

	void setToolbarAlpha(int alpha);
}
