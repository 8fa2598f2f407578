package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * When a key is absent, the empty list or Info() is used. A null value throws in the adapter
 * instead.
 */
@xf1(generateAdapter = true)
data class MakeProfile(

    @tf1(name = "card_list") val cardList: List<MakeProfileCard> = listOf(),
    @tf1(name = "info") val info: Info = Info()
)
