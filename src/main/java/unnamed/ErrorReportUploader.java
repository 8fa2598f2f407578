/*
 * Gathers stored error-report files, keeps those whose JSON yields both a timestamp and a message,
 * sorts them and sends at most 1000 as an "error_reports" batch. The upload runs only when the
 * gate passes true, com.facebook.q.c() returns true and SdkUtils reports no restriction. The class
 * also holds small static string and exception helpers and a corner-size operator that delegates
 * to MaskableFrameLayout.
 */
package unnamed;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ErrorReportUploader implements FeatureGate.Callback, ShapeAppearanceModel.CornerSizeUnaryOperator {
    /**
     * Appends to whatever the builder already holds and returns the whole text, so earlier
     * contents are kept.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * Always throws; the message is the prefix followed by the string forms of the three values in
     * order.
     */
    public static void throwIllegalState(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // unnamed.FeatureGate.Callback
    public final void uploadCrashReports(boolean enabled) {
        if (enabled) {
            com.facebook.g sdk = com.facebook.g.a_4;
            if (com.facebook.q.c() && !SdkUtils.isRestricted()) {
                File dir = InstrumentFiles.getReportDir();
                int i = 0;
                File[] listFiles;
                // With no report directory the array is empty, and sendReports is still called
                // with an empty batch.
                if (dir == null) {
                    listFiles = new File[0];
                } else {
                    ErrorReportFileFilter filter = new ErrorReportFileFilter();
                    listFiles = dir.listFiles(filter);
                    // getClass() throws NullPointerException when listFiles returns null, as it
                    // does for a path that is not a readable directory.
                    listFiles.getClass();
                }
                ArrayList contentToUpload = new ArrayList();
                for (File file : listFiles) {
                    ErrorLog errorLog = new ErrorLog();
                    String fileName = file.getName();
                    errorLog.fileName = fileName;
                    JSONObject json = InstrumentFiles.readFile(fileName);
                    if (json != null) {
                        // optLong supplies 0 for a missing "timestamp", so for a readable file the
                        // filter below turns on whether "error_message" was present.
                        errorLog.timestamp = json.optLong("timestamp", 0L);
                        errorLog.message = json.optString("error_message", null);
                    }
                    if (errorLog.message != null && errorLog.timestamp != null) {
                        contentToUpload.add(errorLog);
                    }
                }
                ErrorLogComparator comparator = new ErrorLogComparator();
                // Sorting is skipped for zero or one entry.
                if (contentToUpload.size() > 1) {
                    Collections.sort(contentToUpload, comparator);
                }
                JSONArray jsonArray = new JSONArray();
                // i starts at 0 from its declaration above; only the first 1000 sorted entries go
                // into the array, while the callback is built with the whole list, including any
                // entries past that cap.
                for (; i < contentToUpload.size() && i < 1000; i++) {
                    jsonArray.put(contentToUpload.get(i));
                }
                InstrumentFiles.sendReports("error_reports", jsonArray, new ErrorReportCallback(contentToUpload));
            }
        }
    }
}
