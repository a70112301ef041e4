/*
 * Common view of one search hit: its image, title, subtitle and ResultType category.
 */
package unnamed;

public interface ResultItem {
    String getImageUrl();

    String getTitle();

    ResultType getType();

    String getSubtitle();
}
