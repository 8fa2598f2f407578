/*
 * Serializes a crash report session into an encoder sink one property at a time, with one static
 * field key per property. The writes follow a fixed order, from generator to generatorType, and
 * one shared instance does all the encoding.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements ResponseAdapter {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();

    public static final FieldKey GENERATOR =
            FieldKey.of("generator");
    public static final FieldKey IDENTIFIER =
            FieldKey.of("identifier");
    public static final FieldKey APP_QUALITY_SESSION_ID =
            FieldKey.of("appQualitySessionId");
    public static final FieldKey STARTED_AT =
            FieldKey.of("startedAt");
    public static final FieldKey ENDED_AT =
            FieldKey.of("endedAt");
    public static final FieldKey CRASHED =
            FieldKey.of("crashed");
    public static final FieldKey APP =
            FieldKey.of("app");
    public static final FieldKey USER =
            FieldKey.of("user");
    public static final FieldKey OS =
            FieldKey.of("os");
    public static final FieldKey DEVICE =
            FieldKey.of("device");
    public static final FieldKey EVENTS =
            FieldKey.of("events");
    public static final FieldKey GENERATOR_TYPE =
            FieldKey.of("generatorType");

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        // Both arguments are cast without checks, so anything other than a session and an encoder
        // sink throws ClassCastException.
        CrashReport.Session session = (CrashReport.Session) obj;
        EncoderSink context = (EncoderSink) o;
        context.add(GENERATOR, session.getGenerator());
        // The identifier goes to the sink as a byte array, encoded with the report's UTF-8
        // charset, rather than as a string.
        context.add(IDENTIFIER, session.getIdentifier().getBytes(CrashReport.UTF_8));
        context.add(APP_QUALITY_SESSION_ID, session.getAppQualitySessionId());
        // The typed variants keep startedAt a long, crashed a boolean and generatorType an int;
        // every other property goes through the generic add.
        context.addLong(STARTED_AT, session.getStartedAt());
        context.add(ENDED_AT, session.getEndedAt());
        context.addBoolean(CRASHED, session.isCrashed());
        context.add(APP, session.getApp());
        context.add(USER, session.getUser());
        context.add(OS, session.getOs());
        context.add(DEVICE, session.getDevice());
        context.add(EVENTS, session.getEvents());
        context.addInt(GENERATOR_TYPE, session.getGeneratorType());
    }
}
