package unnamed;

/**
 * Bus event posted when a home pager page is selected; holds the page position.
 */
public class PageSelectedEvent {
    private final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
