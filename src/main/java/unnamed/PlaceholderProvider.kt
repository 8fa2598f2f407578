/*
 * Uses a ContentProvider's onCreate, which Android runs at process start before
 * Application.onCreate, to initialize GooglePlayManager with the context. Every query returns null
 * and every write returns null or 0.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class PlaceholderProvider  : ContentProvider() {

    override fun onCreate(): Boolean {
        // Returning true reports the provider as loaded.
        GooglePlayManager.init(context!!)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        const val ALLOW_TO_ONLINE = 0
    }
}
