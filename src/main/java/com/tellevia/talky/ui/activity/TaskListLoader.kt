/*
 * Fetches the task list from the primary API and replaces the adapter's items; a null response or
 * null data gives an empty list.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.delay
import unnamed.ApiClients

/**
 * 任务列表加载器
 *
 * 在协程中拉取任务列表数据，并更新适配器。
 *
 * @param task 宿主 Activity
 */
class TaskListLoader(
    private val task: TaskActivity
) {

    suspend operator fun invoke() {
        delay(1)

        // 拉取任务列表
        val resp = ApiClients.primaryApi.getTaskList()
        val list = resp?.data.orEmpty()
        task.adapter.setItems(list)
    }
}
