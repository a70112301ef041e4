package unnamed;

/**
 * One text choice of a plain list or spinner (a gender, a report reason), shown as its query text.
 */
public class SearchQuery {
    private String query;

    public SearchQuery() {
    }

    public SearchQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
