package com.tellevia.talky.ui.activity

import androidx.lifecycle.lifecycleScope
import unnamed.LaunchUtils
import unnamed.RemoveAccountCoroutine

class SetActivityStartAction(private val activity: SetActivity) : () -> Unit {
    override operator fun invoke() {
        val job = LaunchUtils.launchTask(activity, activity.lifecycleScope, RemoveAccountCoroutine(activity, null))
        // Codes 200 and 1, and every code other than 1021, close all activities in the task. Only
        // 1021 leaves the screen open.
        job.callbacks.add { code ->
            when (code) {
                200, 1 -> {
                    activity.finishAffinity()
                }
                1021 -> {
                }
                else -> {
                    activity.finishAffinity()
                }
            }
        }
    }
}
