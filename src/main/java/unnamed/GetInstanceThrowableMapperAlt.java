package unnamed;

final class GetInstanceThrowableMapperAlt implements Transformer {

    private static final GetInstanceThrowableMapperAlt INSTANCE = new GetInstanceThrowableMapperAlt();

    private GetInstanceThrowableMapperAlt() {
        // do nothing
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return StringOpsAlt.processError((Throwable) input);
    }
}
