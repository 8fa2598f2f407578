// Stand-in for the app's backend (not the real service).
package stubserver;

final class CreateHandler {
    private final Store s;

    CreateHandler(StubServer srv) {
        s = srv.store;
    }
}
