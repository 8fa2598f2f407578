/*
 * Checks whether notifications can be shown and, if not, either launches the Android 13+
 * POST_NOTIFICATIONS request or offers a dialog that leads to the app settings. A denial count
 * stored in the "notification_permission" preferences decides between the two.
 * requestNotificationPermission reads that count, and updateDenialCount clears it or adds one to
 * it.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tellevia.talky.app.TalkyApplication
import com.funnyai.chatplay.R

/**
 * 通知权限处理工具类
 *
 * 提供通知权限的检查、请求和管理功能，支持：
 * - 通知权限状态检查
 * - 权限请求逻辑
 * - 拒绝次数统计
 * - 用户引导提示
 */
object NotificationPermissionHelper {

    /**
     * 检查通知权限是否已授予
     *
     * @param context 应用上下文
     * @return 如果通知权限已授予返回true，否则返回false
     */
    fun isNotificationPermissionGranted(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)

        // 检查通知是否被系统启用
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }

        // Android 13 及以上版本需要额外的运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        return true
    }

    /**
     * 请求通知权限
     *
     * 权限请求逻辑：
     * - 如果权限已授予：清除拒绝计数并返回
     * - 如果是Android13+且拒绝次数<2：启动系统权限请求
     * - 否则：在Activity未结束时显示设置引导对话框
     *
     * @param activity Activity实例
     * @param launcher 权限请求结果的ActivityResultLauncher
     */
    fun requestNotificationPermission(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<String>
    ) {
        // 已授权，清除拒绝计数
        if (isNotificationPermissionGranted(activity)) {
            updateDenialCount(true)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 获取当前拒绝计数
            val prefs = TalkyApplication.instance.getSharedPreferences(
                "notification_permission", Context.MODE_PRIVATE)
            // A missing key reads as 0, so the first two denials still allow a system prompt; once
            // the count reaches 2, the settings dialog is shown instead.
            val denialCount = prefs.getInt("denial_count", 0)

            // 拒绝次数少于2次，可以请求权限
            if (denialCount < 2) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }

        // Android 13以下或达到最大拒绝次数，引导到系统设置
        if (!activity.isFinishing && !activity.isDestroyed) {
            showSettingsDialog(activity)
        }
    }

    /**
     * 显示前往系统设置对话框
     *
     * @param activity Activity实例
     */
    private fun showSettingsDialog(activity: FragmentActivity) {
        // The title is left empty, and confirming runs OpenAppSettingsAction for this activity.
        AlertDialogFragment.AlertDialogLauncher.showWithDefaults(
            fragment = activity,
            title = "",
            content = activity.getString(R.string.enable_notifications),
            leftBtn = activity.getString(R.string.cancel),
            rightBtn = activity.getString(R.string.settings),
            onConfirm = { OpenAppSettingsAction(activity).invoke() }
        )
    }

    /**
     * 更新通知权限拒绝计数
     *
     * @param isAllowed true表示权限已授予（清除计数），false表示用户拒绝（增加计数）
     */
    fun updateDenialCount(isAllowed: Boolean) {
        val prefs = TalkyApplication.instance.getSharedPreferences(
            "notification_permission", Context.MODE_PRIVATE)

        if (isAllowed) {
            // 权限已授予，清除拒绝计数
            prefs.edit().remove("denial_count").apply()
        }
        else {
            // 权限被拒绝，增加拒绝计数
            val count = prefs.getInt("denial_count", 0) + 1
            // apply writes in the background; for example, a stored 1 becomes 2, which makes later
            // requests go to the settings dialog.
            prefs.edit().putInt("denial_count", count).apply()
        }
    }
}
