/*
 * Closes a nullable SQLite statement: with a pending exception, a close failure becomes suppressed
 * on it; otherwise the failure propagates, and null is ignored.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

object Closeables {
    @JvmStatic
    fun closeResource(reader: SQLiteStatement?, e: Throwable?) {
       if (reader == null) return

        if (e != null) {
            try {
                reader.close()
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
        } else {
            reader.close()
        }
    }
}
