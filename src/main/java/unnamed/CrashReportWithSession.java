/*
 * Immutable value pairing a crash report with its session id and report file, with equality, hash
 * and string forms built from all three.
 */
package unnamed;

import java.io.File;

public final class CrashReportWithSession extends SessionFileInfo {
    public final AutoCrashReport report;
    public final String sessionId;
    public final File reportFile;

    public CrashReportWithSession(AutoCrashReport autoCrashReport, String str, File file) {
        this.report = autoCrashReport;
        // A null sessionId or reportFile is reported through ErrorReporter and then aborts
        // construction via throw null, which raises NullPointerException; the report itself is not
        // checked.
        if (str != null) {
            this.sessionId = str;
            if (file != null) {
                this.reportFile = file;
            } else {
                ErrorReporter.reportNull("Null reportFile");
                throw null;
            }
        } else {
            ErrorReporter.reportNull("Null sessionId");
            throw null;
        }
    }

    @Override // unnamed.SessionFileInfo
    public final CrashReport getReport() {
        return this.report;
    }

    @Override // unnamed.SessionFileInfo
    public final File getFile() {
        return this.reportFile;
    }

    @Override // unnamed.SessionFileInfo
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality goes through the SessionFileInfo getters, so any other implementation holding
        // equal values compares equal to this one.
        if (!(obj instanceof SessionFileInfo)) {
            return false;
        }
        SessionFileInfo sessionFileInfo = (SessionFileInfo) obj;
        return this.report.equals(sessionFileInfo.getReport()) && this.sessionId.equals(sessionFileInfo.getSessionId()) && this.reportFile.equals(sessionFileInfo.getFile());
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 multiply-and-xor scheme over report, sessionId and reportFile, the same
        // fields equals compares.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
