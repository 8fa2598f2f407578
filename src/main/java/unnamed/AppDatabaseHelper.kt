/*
 * Database helper that passes all its arguments to BaseHelper unchanged.
 */
package unnamed

import android.content.Context

class AppDatabaseHelper(
    context: Context,
    name: String,
    assetPath: String,
    json: String,
) : BaseHelper(context, name, assetPath, json)
