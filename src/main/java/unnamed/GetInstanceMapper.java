package unnamed;

final class GetInstanceMapper implements Transformer {

    private static final GetInstanceMapper INSTANCE = new GetInstanceMapper();

    private GetInstanceMapper() {
        // do nothing
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return StringOps.process((String) input);
    }
}
