/*
 * Immutable event holding a payload, a priority and optional product data, and compared by value.
 * Its hashCode and toString keep slots for an event code and an event context that this class
 * never holds, and always treat them as null.
 */
package unnamed;

public final class TransportEvent<T> {
  public final T payload;
  public final EventPriority priority;
  public final ProductInfo productData;

  public TransportEvent(Object payload, EventPriority priority, ProductInfo productData) {
    // Only the payload is checked; a null one is reported and then fails with a
    // NullPointerException.
    if (payload == null) {
      ErrorReporter.report("Null payload");
      throw null;
    }
    this.payload = (T) payload;
    this.priority = priority;
    this.productData = productData;
  }

  public final ProductInfo getProductData() {
    return productData;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof TransportEvent) {
      TransportEvent that = (TransportEvent) obj;
      // productData may be null on either side, and two nulls count as equal.
      return payload.equals(that.payload)
          && priority.equals(that.priority)
          && (productData == null
              ? that.getProductData() == null
              : productData.equals(that.getProductData()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies before every slot, so the two absent fields still shift the result even though
    // they add nothing.
    int h = 1;
    h *= 1000003;
    // the event code is always null and hashes as 0
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= (productData == null) ? 0 : productData.hashCode();
    h *= 1000003;
    // the event context is always null and hashes as 0
    return h;
  }

  @Override
  public final String toString() {
    return "Event{code=null, payload=" + payload + ", priority=" + priority + ", productData=" + productData + ", eventContext=null}";
  }
}
