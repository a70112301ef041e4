package unnamed;

/**
 * Implemented by a screen that dialogs opened over it (report, progress, nearest kelurahan) tell
 * to reload once they have changed its item.
 */
public interface FeedItemListener {

    void onRefresh();
}
