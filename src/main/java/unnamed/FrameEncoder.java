/*
 * Encodes a crash report signal into an encoder context as three fields, name, code and address,
 * using keys built once and shared through INSTANCE; the address goes through addLong, and both
 * arguments are cast, so other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements ResponseAdapter {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldKey NAME_KEY = FieldKey.of("name");
    public static final FieldKey CODE_KEY = FieldKey.of("code");
    public static final FieldKey ADDRESS_KEY = FieldKey.of("address");

    @Override // unnamed.ResponseAdapter
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashReport.Session.Event.Application.Execution.Signal signal = (CrashReport.Session.Event.Application.Execution.Signal) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(NAME_KEY, signal.getName());
        context.add(CODE_KEY, signal.getCode());
        context.addLong(ADDRESS_KEY, signal.getAddress());
    }
}
