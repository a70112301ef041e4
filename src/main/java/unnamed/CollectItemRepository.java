package unnamed;

/**
 * Retrofit service of the mobile API that the feed presenter and the neighborhood sign-up step
 * are given; they make no call through it yet.
 */
public interface CollectItemRepository {
}
