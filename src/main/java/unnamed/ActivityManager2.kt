/*
 * Keeps the current activity config and the two files it points to, an animation (json or zip) and
 * an icon, cached in the app's files directory. startConfigLoad fetches the config through
 * InitConfigJob, which then starts the icon download and the animation prefetch. getConfigFile and
 * getIconFile return a file only once it exists on disk, isActivityReady combines them with a
 * product id check, and loadAnimation and showIcon feed the files to a Lottie view.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.ActivityConfig
import com.tellevia.talky.util.toFileName
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream

object ActivityManager2 {

    /**
     * Each task field holds the last job of its kind; a new one starts only when it is null or no
     * longer active, so repeated calls don't start a second download while one runs.
     */
    private var iconTask: CallbackCoroutine<Unit>? = null
    var fileTask: CallbackCoroutine<Unit>? = null
    var initTask: CallbackCoroutine<Unit>? = null
    /**
     * Finishes after a 1 ms delay; getIconTask returns it when no icon download is needed, giving
     * callers a job to join instead of null.
     */
    val initJob =
        CallbackCoroutine<Unit>(
            SafetyScope.scope.newCoroutineContext(SafetyScope.scope.coroutineContext)
        ).apply {
            start(CoroutineStart.DEFAULT, this) {
                delay(1)
            }
        }

    /**
     * A missing file starts prefetchFile and yields null, so a later call may find the file once
     * the download ends.
     */
    fun getConfigFile(): File? {
        return activityConfig?.actList?.firstOrNull()?.picUrl?.takeIf { it.isNotEmpty() }?.let {
            val fileName = it.toFileName()
            if (fileName.isNotEmpty() && (fileName.endsWith("json") || fileName.endsWith("zip"))) {
                val file = File(TalkyApplication.instance.filesDir, fileName)
                if (file.exists()) {
                    return file
                }
                prefetchFile()
            }
            return null
        }
    }

    /**
     * Unlike getConfigFile, there is no extension check and no download is started here.
     */
    fun getIconFile(): File? {
        return activityConfig?.actList?.firstOrNull()?.iconUrl?.takeIf { it.isNotEmpty() }?.let {
            val fileName = it.toFileName()
            if (fileName.isNotEmpty()) {
                val file = File(TalkyApplication.instance.filesDir, fileName)
                if (file.exists()) return file
                return null
            }
            return null
        }
    }

    var activityConfig: ActivityConfig? = null

    /**
     * 预加载json/zip文件
     */
    fun prefetchFile() {
        activityConfig?.actList?.firstOrNull()?.picUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            val fileName = url.toFileName()
            if (fileName.isEmpty()) return
            if (fileTask?.isActive == true) return
            val file = File(TalkyApplication.instance.filesDir, fileName)
            // A zero-length file counts as missing and is fetched again, written first to a .temp
            // path beside the target.
            if (!file.exists() || file.length() <= 0) {
                if (url.isNotEmpty()) {
                    fileTask = CallbackCoroutine<Unit>(
                        SafetyScope.scope.newCoroutineContext(SafetyScope.scope.coroutineContext)
                    ).apply {
                        start(CoroutineStart.DEFAULT, this) {
                            DownloadTask(
                                file.absolutePath + ".temp",
                                file,
                                url,
                            ).execute()
                        }
                    }
                }
            } else {
                // With the animation already on disk, this still starts or waits on the icon
                // download through getIconTask.
                CallbackCoroutine<Unit>(
                    SafetyScope.scope.newCoroutineContext(SafetyScope.scope.coroutineContext)
                ).apply {
                    start(CoroutineStart.DEFAULT, this) {
                        getIconTask()?.join()
                    }
                }
            }
        }
    }

    /**
     * Returns the running icon download, a newly started one if the file is missing or empty, or
     * otherwise initJob; e.g. with no icon URL or an icon already on disk the result is initJob.
     */
    fun getIconTask(): CoroutineJob? {
        val iconUrl =
            activityConfig?.actList?.firstOrNull()?.iconUrl?.takeIf { it.isNotEmpty() }
                ?: return initJob
        val fileName = iconUrl.toFileName()
        if (fileName.isEmpty()) return initJob
        if (iconTask?.isActive == true) return iconTask
        val file = File(TalkyApplication.instance.filesDir, fileName)
        if (!file.exists() || file.length() <= 0) {
            if (iconUrl.isNotEmpty()) {
                iconTask = CallbackCoroutine<Unit>(
                    SafetyScope.scope.newCoroutineContext(SafetyScope.scope.coroutineContext)
                ).apply {
                    start(CoroutineStart.DEFAULT, this) {
                        IconDownloadJob(
                            file.absolutePath + ".temp",
                            file,
                            iconUrl,
                        ).run()
                    }
                }
                return iconTask
            }
        } else {
            return initJob
        }
        return initJob
    }

    /**
     * 启动配置加载
     */
     fun startConfigLoad() {
        // Skips without a non-empty token and a user, or while a load is still active; the load is
        // capped at 3 * 60 * 1000 ms, three minutes.
        val accountToken = AppSettings.accountToken
        if (accountToken.isEmpty() || AppSettings.appUser == null) return
        if (initTask?.isActive == true) return
        initTask = CallbackCoroutine<Unit>(
            SafetyScope.scope.newCoroutineContext(SafetyScope.scope.coroutineContext)
        ).apply {
            start(CoroutineStart.DEFAULT, this) {
                delay(1)
                SafetyScope.runWithTimeout(3 * 60 * 1000L) {
                    InitConfigJob().run()
                }
            }
        }
    }

    /**
     * Needs a non-empty appleId on the first product plus both files on disk; the getConfigFile
     * call may start the animation download as a side effect.
     */
    fun isActivityReady(): Boolean {
        val firstOrNull = activityConfig?.actList?.firstOrNull()
        val productId = firstOrNull?.productList?.firstOrNull()?.appleId
        return !productId.isNullOrEmpty()
            && getConfigFile() != null
            && getIconFile() != null
    }

    /**
     * Picks the Lottie loader by the file name's ending; any ending other than zip or json calls
     * onError at once without opening the file.
     */
    fun loadAnimation(view: LottieAnimationView, file: File, onError: (() -> Unit)? = null) {
        if (file.name.endsWith("zip")) {
            val app = TalkyApplication.instance
            val inputStream = ZipInputStream(FileInputStream(file))
            LottieCompositionFactory.fromZipStream(app, inputStream, file.name)
                .addListener(LottieCompositionListener(view))
                .addFailureListener(ErrorCallbackHandler(onError))
        } else if (file.name.endsWith("json")) {
            val inputStream = FileInputStream(file)
            LottieCompositionFactory.fromJsonInputStream(
                inputStream,
                file.name
            )
                .addListener(LottieCompositionListener(view))
                .addFailureListener(ErrorCallbackHandler(onError))
        } else {
            onError?.invoke()
        }
    }

    fun showIcon(view: LottieAnimationView) {
        val file = getIconFile() ?: return
        // The tag holds the loaded file name, so repeat calls for the same icon skip reloading it.
        if (view.tag == file.name) return
        view.tag = file.name
        loadAnimation(view, file)
    }

}
