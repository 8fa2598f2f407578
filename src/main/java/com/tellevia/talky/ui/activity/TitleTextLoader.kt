/*
 * After a one-millisecond delay, sets the personLanguage label to the name SpeechMgr returns for
 * AppSettings.translateCode2.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.delay
import unnamed.AppSettings
import unnamed.SpeechMgr

/**
 * 标题文字加载器
 *
 * 在协程中加载翻译目标语言名称并显示。
 *
 * @param activity 宿主 Activity
 */
class TitleTextLoader(
    private val activity: TalkActivity
) {

    suspend fun run() {
        delay(1)
        // 显示翻译目标语言名称
        activity.binding.personLanguage.setText(SpeechMgr.getLanguageName(AppSettings.translateCode2))
    }
}
