/*
 * Builds the app's Moshi once per test instance and checks two things: a response envelope parsed
 * with defaults for absent keys, and a string map written and read back.
 */
package com.tellevia.talky.moshi

import com.squareup.moshi.Types
import com.tellevia.talky.account.AppUser
import com.tellevia.talky.http.model.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Moshi: generated adapters for the beans, HashMap<String, String> through HashMapAdapter. */
@RunWith(RobolectricTestRunner::class)
class MoshiHelperTest {
    private val moshi = MoshiHelper.builder().build()

    @Test
    fun envelopeOfAUserParsesWithDefaultsForAbsentKeys() {
        // Types.newParameterizedType keeps the type argument, so Moshi knows that data is an
        // AppUser.
        val type = Types.newParameterizedType(ApiResponse::class.java, AppUser::class.java)
        val answer = moshi.adapter<ApiResponse<AppUser>>(type)
            .fromJson("""{"code":1,"data":{"id":7,"name":"Ann","fcm_tag":["all"]}}""")!!
        val user = answer.data!!
        // msg and point are absent from the JSON and come back as "" and 0; one list compares all
        // six values in a single assertion.
        assertEquals(listOf(1, "", 7, "Ann", listOf("all"), 0), listOf(answer.code, answer.msg, user.id, user.name, user.fcmTag, user.point))
    }

    @Test
    fun stringMapRoundTrips() {
        val type = Types.newParameterizedType(HashMap::class.java, String::class.java, String::class.java)
        val adapter = moshi.adapter<HashMap<String, String>>(type)
        val json = adapter.toJson(hashMapOf("page" to "1"))
        // The exact string fixes that the value stays a JSON string, "1", not the number 1.
        assertEquals("""{"page":"1"}""", json)
        assertEquals(hashMapOf("page" to "1"), adapter.fromJson(json))
    }
}
