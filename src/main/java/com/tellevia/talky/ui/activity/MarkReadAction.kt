/*
 * Shared update lambda that sets a message's unlock flag to true.
 */
package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.talk.TalkMessage

internal val markRead: (TalkMessage) -> Unit = {
    it.unlock = true
}
