/*
 * Registry callback that captures an event name, a millisecond timestamp and a payload. On apply,
 * it writes them to the PreferenceStore that the given provider returns.
 */
package unnamed;

public final class LogWriteCallback implements Registry.Callback {
  public final String eventName;
  public final long timestampMillis;
  public final EventPayload payload;

  public LogWriteCallback(String eventName, long timestampMillis, EventPayload payload) {
    this.eventName = eventName;
    this.timestampMillis = timestampMillis;
    this.payload = payload;
  }

  @Override
  public final void apply(Provider provider) {
    ((PreferenceStore) provider.get()).store(eventName, timestampMillis, payload);
  }
}
