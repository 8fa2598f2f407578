package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils
import com.google.firebase.FirebaseApp

/**
 * Helper to apply encoding configurations to SessionEvent-like POJOs before serializing to
 * transport.
 */
object AppSessionBuilder {
  @JvmField
  val encoder: JsonEncoder =
    JsonEncoder(
      JsonEncoderBuilder()
        .apply {
          registerEncoder(SessionEvent::class.java, SessionEventEncoder.INSTANCE)
          registerEncoder(SessionInfo::class.java, SessionInfoEncoder.INSTANCE)
          registerEncoder(DataCollectionStatus::class.java, DataCollectionStatusEncoder.INSTANCE)
          registerEncoder(ApplicationInfo2::class.java, ApplicationInfoEncoder.INSTANCE)
          registerEncoder(AndroidAppInfo::class.java, AndroidAppInfoEncoder.INSTANCE)
          registerEncoder(ProcessDetails::class.java, ProcessDetailsEncoder.INSTANCE)
          // Null fields are left out of the encoded JSON.
          ignoreNullValues = true
        },
      )

  /**
   * Create ApplicationInfo2 for the given app
   *
   * @param firebaseApp to get the app info from
   * @return ApplicationInfo2 with the application ID and Android app details
   */
  @JvmStatic
  fun createSessionInfo(firebaseApp: FirebaseApp): ApplicationInfo2 {
    val packageName = firebaseApp.applicationContext.packageName
    val packageManager = firebaseApp.applicationContext.packageManager.getPackageInfo(packageName, 0)

    // longVersionCode exists from API 28 (P), and older devices fall back to the deprecated int
    // versionCode.
    val versionCode =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageManager.longVersionCode.toString()
      } else {
        @Suppress("DEPRECATION") packageManager.versionCode.toString()
      }

    // Application ID
    val applicationId = firebaseApp.options.applicationId

    // Device model and operating system version
    val deviceModel = Build.MODEL
    // This is the release string, such as "13", not the API level.
    val sdkVersion = Build.VERSION.RELEASE

    // Application version, falling back to the version code
    val applicationVersion = packageManager.versionName ?: versionCode

    // Details of the current process
    val processId = Process.myPid()
    // If the current pid is not among the listed processes, a fallback entry is built with this
    // process's name, or "" when no name is available.
    val processDetails =
      ProcessDetailsProvider.getAppProcessDetails(firebaseApp.applicationContext).find { it.pid == processId }
        ?: ProcessDetails(
          false,
          when {
            // myProcessName needs API 33, and Application.getProcessName needs API 28 and may
            // return null, so ProcessUtils is the last resort.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
              Application.getProcessName() ?: ProcessUtils.getMyProcessName()
            else -> ProcessUtils.getMyProcessName()
          }
            ?: "",
          processId,
          0,
        )

    // The process list is queried a second time here, separately from the lookup above.
    val androidInfo =
      AndroidAppInfo(
        packageName,
        applicationVersion,
        versionCode,
        processDetails,
        ProcessDetailsProvider.getAppProcessDetails(firebaseApp.applicationContext),
      )

    // Construct and return ApplicationInfo2 with all collected data
    return ApplicationInfo2(applicationId, androidInfo)
  }
}
