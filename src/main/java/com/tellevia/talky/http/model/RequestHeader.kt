/*
 * Describes the device and session in a header object. Each default is evaluated at construction
 * time, from settings, telephony, network state, build info or the default time zone.
 */
package com.tellevia.talky.http.model

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.tellevia.talky.app.TalkyApplication
import java.util.TimeZone
import unnamed.AppSettings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.NetworkUtils

@JsonClass(generateAdapter = true)
data class RequestHeader(
    @Json(name = "access-token") val accessToken: String = AppSettings.accountToken2,
    @Json(name = "d-id") val deviceId: String = AppSettings.deviceId,

    @Json(name = "version") val version: String = "1.2.4",

    @Json(name = "app-name") val appName: String = "funny-android",
    @Json(name = "lang") val lang: String = AppSettings.translateCode2,
    @Json(name = "sim_country") val simCountry: String = (TalkyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso ?: "",
    @Json(name = "is_vpn") val isVpn: Int = if (NetworkUtils.hasVpnConnection()) 1 else 0,
    @Json(name = "d_model") val dModel: String = Build.MODEL,
    @Json(name = "sys_version") val sysVersion: String = Build.VERSION.RELEASE,
    @Json(name = "timezone") val timezone: String = run {
        /**
         * rawOffset is in milliseconds and ignores daylight saving. Dividing by 3600000 truncates
         * toward zero, so +5:30 gives GMT+5 and -3:30 gives GMT-3; negative hours already carry
         * their sign.
         */
        val h = TimeZone.getDefault().rawOffset / 3600000L
        "GMT${if (h >= 0) "+$h"  else h.toString()}"
    },
)
