package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * The 0 defaults apply only when a key is absent. A null that was read stays null.
 */
@xf1(generateAdapter = true)
data class MakePrice(

    @tf1(name = "intimacy") val intimacy: Int? = 0,
    @tf1(name = "point") val point: Int? = 0
)
