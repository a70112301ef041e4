/*
 * Static helpers around the bus returned by BusInstance.getInstance(), for posting events and
 * registering subscribers.
 */
package unnamed;

/**
 * @description: Helper to handle the event bus
 */
public class EventBus {
  public static org.greenrobot.eventbus.EventBus getInstance() {
    return BusInstance.getInstance();
  }

  public static void post(Object event) {
    BusInstance.getInstance().post(event);
  }

  /**
   * Registers only when not already registered, so repeated calls are harmless.
   */
  public static void registerSafely(Object obj) {
    if (!BusInstance.getInstance().isRegistered(obj)) {
      BusInstance.getInstance().register(obj);
    }
  }

  /**
   * Unregisters only registered objects, so it may be called for one that never registered.
   */
  public static void unregisterSafely(Object obj) {
    if (BusInstance.getInstance().isRegistered(obj)) {
      BusInstance.getInstance().unregister(obj);
    }
  }
}
