package unnamed;

/**
 * Bus event telling the home screen whether the chat badge of its tab strip should show.
 */
public class BadgeClickEvent {
    private final boolean visible;
    private final boolean active;

    public BadgeClickEvent(boolean visible, boolean active) {
        this.visible = visible;
        this.active = active;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isActive() {
        return active;
    }
}
