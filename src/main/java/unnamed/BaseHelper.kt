package unnamed

import android.content.Context

/**
 * Base of AppDatabaseHelper, which passes its four arguments straight through; nothing else of it is used.
 */
open class BaseHelper(context: Context, name: String, assetPath: String, json: String)
