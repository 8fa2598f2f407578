/*
 * Persists session event files on disk and lists stored report files. recordEvent serializes an
 * event to JSON, writes it under the session's directory with a name built from a counter, then
 * deletes files until at most the configured maxEvents remain. listFiles sorts the priority and
 * native files together by name, then appends the reports directory's files sorted separately, so
 * reports come after both. Static helpers read and write whole files as UTF-8.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DiskEventStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final int MAX_FILE_COUNT = 15;

    public static final EventSerializer FILE_COMPARATOR = new EventSerializer();

    public static final NameComparator NAME_COMPARATOR = new NameComparator();

    public static final SizeComparator SIZE_COMPARATOR = new SizeComparator();

    public final FileStore directories;

    public final SettingsProvider limits;

    public final CrashLogger logger;

    /**
     * getAndIncrement hands each recordEvent call on this store a distinct number, so concurrent
     * calls do not build the same file name.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public DiskEventStore(FileStore directories, SettingsProvider limits, CrashLogger logger) {
        this.directories = directories;
        this.limits = limits;
        this.logger = logger;
    }

    /**
     * delete's boolean result is ignored, so a file that cannot be deleted stays without any
     * error.
     */
    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }


    /**
     * Reads in 8 KB chunks until read returns no bytes, then decodes everything at once as UTF-8.
     * Try-with-resources closes the stream even when a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buf = new byte[8192];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream stream = new FileInputStream(file)) {
            while (true) {
                int read = stream.read(buf);
                if (read > 0) {
                    bytes.write(buf, 0, read);
                } else {
                    return new String(bytes.toByteArray(), UTF_8);
                }
            }
        }
    }


    /**
     * FileOutputStream opens without append, so existing content is replaced.
     */
    public static void writeFile(File file, String str) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(str);
        }
    }

    public final ArrayList listFiles() {
        ArrayList arrayList = new ArrayList();
        FileStore store = this.directories;
        arrayList.addAll(FileStore.asList(store.priorityDir.listFiles()));
        arrayList.addAll(FileStore.asList(store.nativeDir.listFiles()));
        NameComparator comparator = NAME_COMPARATOR;
        Collections.sort(arrayList, comparator);
        List<File> reports = FileStore.asList(store.reportsDir.listFiles());
        Collections.sort(reports, comparator);
        arrayList.addAll(reports);
        return arrayList;
    }

    /**
     * Sorted in descending string order of the names, and the TreeSet also drops any duplicate
     * names.
     */
    public final NavigableSet listDirectoriesDescending() {
        return new TreeSet(FileStore.asList(this.directories.sessionsDir.list())).descendingSet();
    }

    public final void recordEvent(CrashReport.Session.Event event, String sessionId, boolean withSuffix) {
        FileStore store = this.directories;
        // The limit is read once before writing, so pruning uses the value in force when the call
        // started.
        int maxEvents = this.limits.getSettings().sessionLimits.maxEvents;
        FILE_COMPARATOR.getClass();
        String json = EventSerializer.TRANSFORM.encode(event);
        Object[] objArr = new Object[1];
        int andIncrement = this.eventCounter.getAndIncrement();
        Locale locale = Locale.US;
        objArr[0] = andIncrement;
        // String.format zero-pads the counter to ten digits, so counter 42 becomes 0000000042.
        // That text goes between the event prefix and an underscore added only when withSuffix is
        // set.
        String fileName = TextUtil.concat("event", String.format(locale, "%010d", objArr), withSuffix ? "_" : "");
        try {
            writeFile(store.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            // a failed write is logged and the event is not stored
            Logger.getLogger(DiskEventStore.class.getName()).log(Level.WARNING, "Could not persist event file " + fileName + " for session " + sessionId, e);
        }
        // Pruning runs whether or not the write succeeded.
        File file = new File(store.sessionsDir, sessionId);
        file.mkdirs();
        List<File> files = FileStore.asList(file.listFiles(new EventFileFilter()));
        Collections.sort(files, new FileNamePrefixComparator());
        int size = files.size();
        // drop the oldest event files beyond the configured limit
        for (File file2 : files) {
            // Files are deleted in the comparator's order. For example, with maxEvents 8 and 10
            // files, the first two are removed, and the loop returns once size reaches 8.
            if (size <= maxEvents) {
                return;
            }
            FileStore.recursiveDelete(file2);
            size--;
        }
    }
}
