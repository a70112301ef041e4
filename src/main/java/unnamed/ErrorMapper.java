/*
 * Adapts a Function call to LocationHelper.mapError by casting the incoming value to Throwable,
 * through one shared instance.
 */
package unnamed;

final class ErrorMapper implements Function {

    private static final ErrorMapper instance = new ErrorMapper();

    private ErrorMapper() {}

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object value) {
        return LocationHelper.mapError((Throwable)value);
    }
}
