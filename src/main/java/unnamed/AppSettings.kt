/*
 * Keeps app-wide settings in SharedPreferences through property delegates: strings and booleans
 * use stringPref and booleanPref, and structured values use jsonPref, which reads and writes them
 * as JSON with codecs built from MoshiHelper. The alias properties delegate to other properties,
 * so reading or writing an alias reads or writes the same stored value as the original.
 * defaultModel and focusFlow are in-memory flows for UI signals and are not stored. deviceId
 * caches ANDROID_ID in cachedString on first use.
 */
package unnamed

import android.content.SharedPreferences
import android.provider.Settings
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
    /** Signals that the chat model setting (isCustomModel) changed; TalkActivity then shows or hides reset. */
    val defaultModel = kotlinx.coroutines.flow.MutableStateFlow(0)
    /** Asks the chat input to take the focus (onFocus). */
    val focusFlow = kotlinx.coroutines.flow.MutableSharedFlow<FocusRequest>(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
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
    var lastPolicyDate by stringPref()
    var isCustomModel by booleanPref(false)
    var adultEnabled by booleanPref(false)
    var cachedString by stringPref()

    /** The device id sent with requests: ANDROID_ID, read once and then kept in cachedString. */
    val deviceId: String
        get() = cachedString.ifEmpty {
            // If ANDROID_ID is null, an empty string is stored, so ifEmpty runs again and the
            // lookup is retried on the next read.
            Settings.Secure.getString(PreferencesOwner.context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
                .also { cachedString = it }
        }

    // Other names callers read these settings under.
    var appUser2 by this::appUser
    var system2 by this::system
    var accountToken2 by this::accountToken
    var translateCode2 by this::translateCode
    var nsfw2 by this::nsfw
    var rewardConfig2 by this::rewardConfig
    var searchHistory by this::searchHis
    var referrer by this::referrerString
    var pushToken by this::fcmToken
    var animEnabled by this::animOn
    /**
     * This shares animOn with animEnabled, so changing either one changes both.
     */
    var extraDecoderEnabled by this::animOn
    var umpEnabled by this::showUMPSetting
    var isNotificationAsked by this::hasShowNotifyDialog
    var isNoRemindWhenGenerateResource by this::remind
    var lifeDialogDate by this::showedVipDate
    var funnyDialogDate by this::showedActivityDate
    /**
     * This shares showedActivityDate with funnyDialogDate, so both read and write one value.
     */
    var lastDialog by this::showedActivityDate
    var newUiHintShown by this::designNew

    /**
     * A new formatter is built on each read, so no SimpleDateFormat instance is shared between
     * threads; the result follows the device's current date and default locale.
     */
    val today: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * The lazy value is taken on the first read and kept for the life of the process, so later
     * writes to referrerString do not change it.
     */
    val REFERRER_STRING: String by lazy { referrerString.orEmpty() }

    // Stores the value as JSON; missing or unreadable data falls back to the default.
    private inline fun <reified T> jsonPref() = PreferenceDelegate<T?>(
        { _: SharedPreferences, key: String, default: T? ->
            val json = PreferencesOwner.sharedPreferences.getString(key, "") ?: ""
            // Any failure, whether building the codec or parsing the stored text, gives null, so
            // the delegate's default is returned.
            runCatching {
                // Reading resolves the full generic type through TypeHolder, while writing uses
                // only T's erased class.
                DelegatingJsonCodec(
                    JsonMapper(MoshiHelper.builder()).codecFor<T>(object : TypeHolder<T>() {}.type)
                ).fromJson(json)
            }.getOrNull() ?: default
        },
        { _: SharedPreferences, key: String, value: T? ->
            val editor = PreferencesOwner.sharedPreferences.edit()
            // If serialization throws, the stack trace is printed and an empty string is stored,
            // so the next read falls back to the default.
            val result = runCatching {
                DelegatingJsonCodec(
                    JsonMapper(MoshiHelper.builder()).codecForAnnotated<T>(T::class.java, emptySet(), null)
                ).toJson(value)
            }
            result.exceptionOrNull()?.printStackTrace()
            editor.putString(key, result.getOrDefault(""))
            // apply writes to disk asynchronously, so the call returns before the value is saved.
            editor.apply()
        }
    )
}
