package unnamed;

/**
 * Setters for a text, a post and an index. No call order among them is defined here.
 */
public interface FeedDetailCallbacks {
	void setText(String text);

	void setItem(Post2 post);

	void setIndex(int index);
}
