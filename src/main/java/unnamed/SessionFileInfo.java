package unnamed;

import java.io.File;

/**
 * A session file with its id and report.
 */
public abstract class SessionFileInfo {
    /**
     * Subclasses supply each value; this type holds no state itself.
     */
    public abstract String getSessionId();

    public abstract File getFile();

    public abstract CrashReport getReport();
}
