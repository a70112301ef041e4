/*
 * Adapts a Callback into a Runnable: running it, on whichever thread executes it, calls onEvent on
 * the stored target with the name fixed at creation.
 */
package unnamed;

final class ForwardingRunnable implements Runnable {

    private final Callback target;

    private final String name;

    private ForwardingRunnable(Callback target, String name) {
        this.target = target;
        this.name = name;
    }

    public static Runnable create(Callback target, String name) {
        return new ForwardingRunnable(target, name);
    }

    @Override
    public void run() {
        target.onEvent(name);
    }
}
