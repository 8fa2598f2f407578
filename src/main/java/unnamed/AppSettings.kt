package unnamed

import android.content.SharedPreferences
import com.tellevia.talky.account.AppUser
import com.tellevia.talky.bean.LifePrice
import com.tellevia.talky.bean.Reward
import com.tellevia.talky.bean.SystemConfig
import com.tellevia.talky.helper.TalkDesign
import com.tellevia.talky.moshi.MoshiHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppSettings : PreferencesOwner {
    var referrerString by stringPref()
    var accountToken by stringPref()
    var appUser: AppUser? by jsonPref<AppUser>()
    var system: SystemConfig? by jsonPref<SystemConfig>()
    var notice by stringPref()
    var nsfw by booleanPref(false)
    var fcmToken by stringPref()
    var agreeRestricted by booleanPref(false)
    var translateCode by stringPref()
    var autoTranslate by booleanPref(false)
    var searchHis by stringPref()
    var rewardConfig: Reward? by jsonPref<Reward>()
    var showCheckInDay by stringPref()
    var hasShowNotifyDialog by booleanPref(false)
    var needShowCardTip by booleanPref(true)
    var showedVipDate by stringPref()
    var showedActivityDate by stringPref()
    var lifeConfig: List<Any>? by jsonPref<List<Any>>()
    var lifePrice: LifePrice? by jsonPref<LifePrice>()
    var talkDesign: TalkDesign? by jsonPref<TalkDesign>()
    var remind by booleanPref(false)
    var animOn by booleanPref(true)
    var designNew by booleanPref(true)
    var showUMPSetting by booleanPref(false)

    /**
     * Formatted on every read with the default locale, so the value follows the current day; a
     * fresh formatter each call means no SimpleDateFormat instance is shared.
     */
    val today: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * Captured once on first access; later writes to referrerString are not reflected here.
     */
    val REFERRER_STRING: String by lazy { referrerString.orEmpty() }

    // Stores the value as JSON; missing or unreadable data falls back to the default.
    private inline fun <reified T> jsonPref() = PreferenceDelegate<T?>(
        { _: SharedPreferences, key: String, default: T? ->
            val json = PreferencesOwner.sharedPreferences.getString(key, "") ?: ""
            runCatching {
                // The anonymous TypeHolder subclass keeps the full reified type, so generic types
                // such as List<Any> decode with their type arguments.
                DelegatingJsonCodec(
                    JsonMapper(MoshiHelper.builder()).codecFor<T>(object : TypeHolder<T>() {}.type)
                ).fromJson(json)
            }.getOrNull() ?: default
        },
        { _: SharedPreferences, key: String, value: T? ->
            val editor = PreferencesOwner.sharedPreferences.edit()
            val result = runCatching {
                DelegatingJsonCodec(
                    JsonMapper(MoshiHelper.builder()).codecForAnnotated(T::class.java, emptySet(), null)
                ).toJson(value)
            }
            result.exceptionOrNull()?.printStackTrace()
            // A failed encode stores an empty string, which the reader cannot parse and so turns
            // into the default.
            editor.putString(key, result.getOrDefault(""))
            editor.apply()
        }
    )
}
