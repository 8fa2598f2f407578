package com.tellevia.talky.ui.activity

/** The extras TalkInfoActivity reads, under the names TalkActivity puts them. */
object ExtraKeys {
    const val TALK_ID = "botId"
    const val TYPE = "gender"
    const val NAME = "nickname"
    const val INTRO = "desc"
    const val GROUP = "group"
    const val AVATAR = "avatar"
}
