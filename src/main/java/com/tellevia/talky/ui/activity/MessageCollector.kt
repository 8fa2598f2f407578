/*
 * Collector that casts each emitted value to ListItemParams, upserts it into the activity's list,
 * then refreshes reply actions.
 */
package com.tellevia.talky.ui.activity

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ListItemParams
import unnamed.showReplyActions

class MessageCollector<T>(private val activity: TalkActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        activity.upsertMessage(value as ListItemParams)
        activity.showReplyActions()
    }
}
