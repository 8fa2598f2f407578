/*
 * Applies a chat UI state snapshot to the talk screen's buttons, badges and footer, then may open
 * the scenario picker dialog. Before the dialog is shown, a SceneShow row marked true is inserted
 * for the bot id. isSceneReady is checked first on every call, and a ready result stops the
 * dialog.
 */
package com.tellevia.talky.ui.activity

import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.db.scene.SceneDatabase
import com.tellevia.talky.db.scene.SceneShow
import unnamed.ListUtils
import unnamed.ChatUiState
import unnamed.ScenarioDialog

/**
 * 场景剧情弹窗启动器
 *
 * 处理聊天 UI 状态快照：更新拍照按钮、亲密度、聊天数量、礼物按钮。
 * 场景未显示过且场景多于一个时，记录显示状态并弹出场景选择对话框。
 *
 * @param activity 宿主 Activity
 */
class ScenesDialogLauncher(
    private val activity: TalkActivity
) {

    /**
     * 应用聊天状态到 UI
     *
     * @param chat 聊天 UI 状态
     */
    suspend operator fun invoke(chat: ChatUiState) {
        val binding = activity.binding

        // ==================== 基础 UI 绑定 ====================
        binding.photo.isSelected = chat.photoEnable
        binding.chatCount.visibility = if (chat.chatCount > 0) View.VISIBLE else View.GONE
        binding.intimacy.text = chat.intimacy.toString()
        // Counts above 99 are capped in text, e.g. 150 shows "99+", while a count of 0 hides the
        // badge per the visibility line above.
        binding.chatCount.text = if (chat.chatCount > 99) "99+" else chat.chatCount.toString()
        binding.gift.visibility = if (chat.hasGift) View.VISIBLE else View.GONE

        // ==================== 更新消息 ====================
        activity.footerAdapter.setItems(ListUtils.of(chat.message))

        // ==================== 剧情启动 ====================
        val db = SceneDatabase.getInstance()
        val id = activity.chatViewModel.botId
        // Returns early when the DAO reports the scene ready for this bot or there are zero or one
        // scenes, so with a single scene neither the row nor the dialog is created.
        if (db.sceneShowDao().isSceneReady(id) || chat.scenes.size <= 1) return
        SceneDatabase.getInstance().sceneShowDao().insert(SceneShow(id, true))
        val arg = bundleOf("id" to id, "isGroup" to activity.chatViewModel.isGroup)
        val dialog = ScenarioDialog()
        dialog.arguments = arg
        dialog.show(activity.supportFragmentManager, "ScenesDialog")
    }
}
