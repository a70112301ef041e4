package unnamed;

/**
 * Posted on the event bus after the search filter is saved or reset, so the search pages read
 * FilterPreferences again.
 */
public class FilterChangedEvent {
}
