/*
 * Immutable pairing of a SignInHandler with a LoginFlow.Request, with both references set once in
 * the constructor.
 */
package unnamed;

public final class SignInPair {
    public final SignInHandler handler;
    public final LoginFlow.Request request;

    public SignInPair(SignInHandler handler, LoginFlow.Request request) {
        this.handler = handler;
        this.request = request;
    }
}
