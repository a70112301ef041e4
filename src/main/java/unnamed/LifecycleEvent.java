package unnamed;

/**
 * The view lifecycle moments a presenter publishes: its view attached or detached.
 */
public enum LifecycleEvent {
    ATTACH,
    DETACH
}
