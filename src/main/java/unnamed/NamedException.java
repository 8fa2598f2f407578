/*
 * Abstract exception base that passes its message straight to BaseException.
 */
package unnamed;

public abstract class NamedException extends BaseException {
    public NamedException(String message) {
        super(message);
    }
}
