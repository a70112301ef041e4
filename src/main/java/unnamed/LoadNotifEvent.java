package unnamed;

/** Bus event asking the main screen to reload its notification badge. */
public class LoadNotifEvent {
}
