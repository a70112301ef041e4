package unnamed;

/**
 * App-wide record of the home tab the user has selected last.
 */
public class TabState {
    public static int selectedTab;
}
