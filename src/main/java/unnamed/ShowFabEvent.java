package unnamed;

/**
 * Bus event asking the main screen to act as if its new-report button was tapped: it opens the
 * report screen and hides the report showcase.
 */
public class ShowFabEvent {
}
