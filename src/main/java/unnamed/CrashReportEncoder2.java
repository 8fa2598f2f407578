/*
 * Writes a build-id entry as three named fields, arch, libraryName and buildId, in that order,
 * through a shared singleton adapter.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder2 implements ResponseAdapter {
    public static final CrashReportEncoder2 INSTANCE = new CrashReportEncoder2();
    /**
     * Field keys are created once at class load and reused by every encode call.
     */
    public static final FieldKey ARCH_KEY = FieldKey.of("arch");
    public static final FieldKey LIBRARY_NAME_KEY = FieldKey.of("libraryName");
    public static final FieldKey BUILD_ID_KEY = FieldKey.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashReport.ExitInfo.BuildIdEntry entry = (CrashReport.ExitInfo.BuildIdEntry) obj;
        EncoderOutput output = (EncoderOutput) obj2;
        output.add(ARCH_KEY, entry.getArch());
        output.add(LIBRARY_NAME_KEY, entry.getLibraryName());
        output.add(BUILD_ID_KEY, entry.getBuildId());
    }
}
