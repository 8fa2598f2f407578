/*
 * Response wrapper holding an optional AppUser read from the user_info key.
 */
package com.tellevia.talky.bean

import com.tellevia.talky.account.AppUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingSignResp {
    @Json(name = "user_info")
    var userInfo: AppUser? = null
}
