/*
 * Builds the sign-in payload sent as JSON, where most fields default to values read from the
 * device, such as settings, telephony, VPN state, build info, system locale and time zone. Kotlin
 * evaluates each default whenever the constructor is called without that argument, so each new
 * instance reads the current state.
 */
package com.tellevia.talky.bean

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import com.tellevia.talky.app.TalkyApplication
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.AppSettings
import unnamed.NetworkUtils
import java.util.Locale
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class SignInRequest(
    @Json(name = "third_token")
    val token: String = "",
    @Json(name = "third_platform")
    val platform: String = "visitor",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "third_did")
    val androidId: String = AppSettings.deviceId,
    @Json(name = "d_name")
    val deviceName: String = if (Build.VERSION.SDK_INT >= 25) {
        /**
         * From API 25 the user-set device name comes from global settings, and a null result falls
         * back to the model name.
         */
        Settings.Global.getString(TalkyApplication.instance.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
    } else {
        // Older releases lack DEVICE_NAME, so the secure "bluetooth_name" setting is tried, again
        // falling back to Build.MODEL.
        Settings.Secure.getString(TalkyApplication.instance.contentResolver, "bluetooth_name")
            ?: Build.MODEL
    },
    @Json(name = "sim_country")
    val country: String = (TalkyApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
        ?: "",
    @Json(name = "is_vpn")
    val vpn: Int = if (NetworkUtils.hasVpnConnection()) 1 else 0,
    @Json(name = "d_model")
    val model: String = Build.MODEL,
    @Json(name = "sys_version")
    val version: String = Build.VERSION.RELEASE,
    @Json(name = "lang")
    val lang: String = (ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.language
        ?: Locale.getDefault().language
        ?: "en").lowercase(Locale.ROOT),
    @Json(name = "timezone")
    val timezone: String = run Z@{
        // rawOffset is in milliseconds and ignores daylight saving, and dividing by 3600000
        // truncates to whole hours, so -18000000 gives -5 and 19800000 (5.5 hours) gives 5.
        val tempRaw: String = (TimeZone.getDefault().rawOffset / 3600000L).let rawOffset@{
            // Negative values already carry a minus sign and others get a plus, giving strings
            // such as GMT-5, GMT+0 or GMT+5.
            return@rawOffset when (it < 0L) {
                true -> "$it"
                else -> "+$it"
            }
        }
        "GMT$tempRaw"
    },
    @Json(name = "referrer")
    val referrer: String = AppSettings.referrer
)
