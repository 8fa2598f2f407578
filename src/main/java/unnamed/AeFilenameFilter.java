/*
 * Accepts only entries whose names begin with ".ae", whatever the parent directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AeFilenameFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return str.startsWith(".ae");
    }
}
