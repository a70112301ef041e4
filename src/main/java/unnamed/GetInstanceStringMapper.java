package unnamed;

final class GetInstanceStringMapper implements Transformer {

    private static final GetInstanceStringMapper INSTANCE = new GetInstanceStringMapper();

    private GetInstanceStringMapper() {
        // do nothing
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return StringOpsAlt.process((String) input);
    }
}
