package unnamed;

/**
 * A ranking list of the ranking screen that can be sorted: 0 ranks from the top, 1 from the bottom.
 */
public interface RankingPage {
    void setSortType(int sortType);
}
