package unnamed;

/**
 * Base of NamedException; the message goes straight to Exception.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
