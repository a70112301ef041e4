package unnamed;

final class GetInstanceThrowableMapper implements Transformer {

    private static final GetInstanceThrowableMapper INSTANCE = new GetInstanceThrowableMapper();

    private GetInstanceThrowableMapper() {
        // do nothing
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return StringOps.processError((Throwable) input);
    }
}
