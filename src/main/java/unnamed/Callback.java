package unnamed;

/**
 * A result callback of the app's loaders and services: onEvent(result), or handle(result,
 * extras) with paging extras; the same contract as EventHandler, which it is.
 */
public abstract class Callback<T> extends EventHandler<T> {
}
