/*
 * Abstract type exposing two byte arrays, through getPayload and getSignature.
 */
package unnamed;

public abstract class ByteSource {
    public abstract byte[] getPayload();

    public abstract byte[] getSignature();
}
