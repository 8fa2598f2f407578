/*
 * Handler named "katana_proxy_auth" that turns a request into candidate intents and tries them in
 * order. k gathers request fields and builds one intent per entry in c62.b through c62.e. It then
 * records the e2e value and calls q on each intent until one is accepted. It returns that intent's
 * one-based position, or 0 if none is accepted. CREATOR lets instances be restored from a Parcel.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class rh1 : a62 {
    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    override fun describeContents(): Int = 0

    override fun e(): String = "katana_proxy_auth"

    override fun k(request: zm1.c): Int {
        val credentials = request.a
        // Prefetch is allowed only when com.facebook.g.r is set, pa0.a() is non-null and the
        // request's credentials flag e is true.
        val prefetchAllowed = com.facebook.g.r && pa0.a() != null && credentials.e
        val e2e = zm1.b.a()
        d().e()
        val authId = request.d
        val permissions = request.b
        val requestFlag = request.a()
        val behavior = request.c ?: ub0.NONE
        val clientState = c(request.n)
        val previousAccessToken = request.q
        val loginType = request.s
        val nativeLogin = request.t
        val skipDedup = request.v
        val resetState = request.w
        val pageId = request.z
        request.C?.name
        val nonce = request.e
        val codeChallenge = request.f
        val familyLogin = request.x
        val redirectValue = request.y

        // Build one intent per known handler unless the builder is marked as crashing.
        var intents: List<Intent>? = null
        if (!m60.a.contains(c62::class.java)) {
            try {
                val result = ArrayList<Intent>()
                for (handler in c62.b) {
                    val intent = c62.e(
                        c62.a, handler, authId, permissions, e2e, requestFlag, behavior,
                        clientState, previousAccessToken, prefetchAllowed, loginType, nativeLogin,
                        jn1.FACEBOOK, skipDedup, resetState, pageId, nonce, codeChallenge,
                        familyLogin, redirectValue, 1048576
                    )
                    if (intent != null) {
                        result.add(intent)
                    }
                }
                intents = result
            } catch (e: Throwable) {
                // A failure anywhere in the loop discards every intent built so far; the error is
                // handed to m60.a, intents stays null and k returns 0.
                m60.a(c62::class.java, e)
            }
        }

        a("e2e", e2e)

        var index = 0
        // Returns the one-based index of the first intent q accepts; e.g. if only the second
        // succeeds, k returns 2.
        for (intent in intents ?: return 0) {
            index++
            m.a(1)
            if (q(intent)) {
                return index
            }
        }
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<rh1> = object : Parcelable.Creator<rh1> {
            override fun createFromParcel(parcel: Parcel): rh1 =
                rh1(parcel)

            override fun newArray(size: Int): Array<rh1?> =
                arrayOfNulls(size)
        }
    }
}
