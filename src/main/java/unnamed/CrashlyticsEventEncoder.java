/*
 * Encodes a crash report session event into an EncoderContext as six named fields: timestamp, then
 * type, app, device, log and rollouts as nested values. The shared INSTANCE and the field keys are
 * created once as static constants and reused for every event.
 */
package unnamed;

import java.io.IOException;

public final class CrashlyticsEventEncoder implements ResponseAdapter {
  public static final CrashlyticsEventEncoder INSTANCE = new CrashlyticsEventEncoder();
  public static final FieldKey timestampKey = FieldKey.of("timestamp");
  public static final FieldKey typeKey = FieldKey.of("type");
  public static final FieldKey appKey = FieldKey.of("app");
  public static final FieldKey deviceKey = FieldKey.of("device");
  public static final FieldKey logKey = FieldKey.of("log");
  public static final FieldKey rolloutsKey = FieldKey.of("rollouts");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    CrashReport.Session.Event event = (CrashReport.Session.Event) obj;
    EncoderContext encoderContext = (EncoderContext) context;
    // The timestamp goes through addLong as a primitive, and the other five go through add as
    // object values.
    encoderContext.addLong(timestampKey, event.getTimestamp());
    encoderContext.add(typeKey, event.getType());
    encoderContext.add(appKey, event.getApp());
    encoderContext.add(deviceKey, event.getDevice());
    encoderContext.add(logKey, event.getLog());
    encoderContext.add(rolloutsKey, event.getRollouts());
  }
}
