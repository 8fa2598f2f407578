/*
 * Derives per-process file names for session data and settings. The current process name is found
 * in a way that depends on the API level, then Base64-encoded and embedded in both names. This
 * happens once, when the object is first accessed, so separate processes of the app get separate
 * files.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64
import com.google.android.gms.common.util.ProcessUtils

internal object FirebaseSessionKeys {
    val dataFileName: String
    val settingsFileName: String

    init {
        @SuppressLint("NewApi")
        val processName = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> ProcessUtils.getMyProcessName()
            else -> Application.getProcessName() ?: ProcessUtils.getMyProcessName()
        }.orEmpty()

        // URL_SAFE avoids '/' and '+', and NO_WRAP avoids line breaks, so the encoded text can sit
        // inside a file name.
        val encoded = Base64.encodeToString(
            processName.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP,
        )
        dataFileName = "firebase_session_$encoded" + "_data"
        settingsFileName = "firebase_session_$encoded" + "_settings"
    }
}
