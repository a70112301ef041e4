package unnamed;

/**
 * Bus event posted when the search filter button is tapped; the search screen opens its filter
 * dialog on it.
 */
public class FilterClickEvent {
}
