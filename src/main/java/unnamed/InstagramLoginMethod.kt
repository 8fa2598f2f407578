/*
 * Login handler that starts authorization through the Instagram app by gathering the request's
 * settings into a native login intent and trying to launch it. tryAuthorize is the entry point and
 * returns 1 when tryStartActivity reports a launch, else 0. The class is Parcelable, so CREATOR
 * and the Parcel constructor rebuild it from whatever the parent writes.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.facebook.FacebookSdk

internal class InstagramLoginMethod : LoginHandler {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adds no fields of its own, so the parcel holds only the parent's state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun loginSource(): LoginBehavior? {
        return LoginBehavior.INSTAGRAM_APPLICATION_WEB
    }

    override fun methodName(): String? {
        return "instagram_login"
    }

    override fun tryAuthorize(request: LoginRequestParams): Int {
        // A new end-to-end id for each attempt; it goes into the intent and is also stored as the
        // "e2e" logging extra below.
        val e2e: String = LoginRequestHelper.getE2E()
        // Uses the application context when the login client has no activity.
        val context = loginClient.activityContext ?: FacebookSdk.getApplicationContext()
        val callbackApplicationId = request.applicationId
        val permissions = request.permissions
        val isRerequest = request.isRerequest()
        // A missing audience is sent as NONE.
        val defaultAudience = request.defaultAudience ?: DefaultAudience.NONE
        val codeChallenge = codeChallengeFor(request.codeChallenge)
        val authType = request.authType
        val messengerPageId = request.messengerPageId
        val resetMessengerState = request.resetMessengerState
        val isFamilyLogin = request.isFamilyLogin
        val shouldSkipAccountDedupe = request.isSkipDedupe

        var nativeIntent: Intent? = null
        // 崩溃保护：已记录崩溃的类不再调用
        if (!CrashShield.reportedObjects.contains(LoginIntentBuilder::class.java)) {
            try {
                nativeIntent = LoginIntentBuilder.resolveActivityIntent(
                    context,
                    LoginIntentBuilder.buildLoginIntent(
                        LoginIntentBuilder.InstagramAppInfo(),
                        callbackApplicationId,
                        permissions,
                        e2e,
                        isRerequest,
                        defaultAudience,
                        codeChallenge,
                        authType,
                        false,
                        messengerPageId,
                        resetMessengerState,
                        NativeTarget.INSTAGRAM,
                        isFamilyLogin,
                        shouldSkipAccountDedupe,
                        "",
                        null,
                        null,
                        false,
                        null
                    )
                )
            } catch (e: Throwable) {
                // Recording the failure makes later attempts skip the builder; nativeIntent stays
                // null this time.
                CrashShield.handleCrash(LoginIntentBuilder::class.java, e)
            }
        }

        addLoggingExtra("e2e", e2e)
        RequestCodeOffset.toRequestCode(1)

        return if (tryStartActivity(nativeIntent)) 1 else 0
    }

    /**
     * Used by CREATOR to restore the state that writeToParcel wrote through the parent.
     */
    constructor(parcel: Parcel) : super(parcel)

    constructor()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramLoginMethod?> =
            object : Parcelable.Creator<InstagramLoginMethod?> {
                override fun createFromParcel(parcel: Parcel): InstagramLoginMethod? {
                    return InstagramLoginMethod(parcel)
                }

                override fun newArray(size: Int): Array<InstagramLoginMethod?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
