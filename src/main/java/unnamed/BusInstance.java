package unnamed;

/**
 * The one process-wide event bus that EventBus posts to and registers subscribers on.
 */
final class BusInstance {

    private BusInstance() {}

    static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
