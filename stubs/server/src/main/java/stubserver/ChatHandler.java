// Stand-in for the app's backend (not the real service).
package stubserver;

final class ChatHandler {
    private final Store s;

    ChatHandler(StubServer srv) {
        s = srv.store;
    }
}
