package unnamed;

final class UsernameSearchCall implements fdb.a {

    private final String query;
    private final UserApi owner;

    private UsernameSearchCall(UserApi owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static fdb.a create(UserApi api, String query) {
        return new UsernameSearchCall(api, query);
    }

    @Override
    public void call(Object emitter) {
        owner.loadSearchResults(query, (fdh) emitter);
    }
}
