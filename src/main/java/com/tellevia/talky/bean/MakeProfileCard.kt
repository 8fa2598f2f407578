package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * The "" and 0 defaults apply only to absent keys. The adapter rejects a null value for every
 * field.
 */
@xf1(generateAdapter = true)
data class MakeProfileCard(

        @tf1(name = "c_time") val cTime: String = "",

        @tf1(name = "id") val id: Int = 0,

        @tf1(name = "img_detail") val imgDetail: String = "",

        @tf1(name = "img_url") val imgUrl: String = "",

        @tf1(name = "intimacy_value") val intimacyValue: Int = 0,

        @tf1(name = "point") val point: Int = 0,

        @tf1(name = "role_id") val roleId: Int = 0,

        @tf1(name = "status") val status: Int = 0,

        @tf1(name = "u_time") val uTime: String = ""
)
