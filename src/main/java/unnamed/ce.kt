/*
 * A value object pairing a with b. Its text labels them appId and androidAppInfo, alongside the
 * device model, the OS release, a fixed session SDK version and the log environment.
 */
package unnamed

import android.os.Build

class ce(@JvmField val a: String, @JvmField val b: e8) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // Two instances are equal exactly when their a values and b values are equal.
        if (this !== other) {
            if (other is ce) {
                if (a == other.a) {
                    val s = Build.MODEL
                    if (s == s) {
                        val s1 = Build.VERSION.RELEASE
                        if (s1 == s1 && b == other.b) {
                            return true
                        }
                    }
                }
                return false
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = a.hashCode() * 31
        // The model, release and log environment are the same throughout the process, so equal a
        // and b still give equal hashes.
        val hash = ViewUtils.hashCombine(((Build.MODEL.hashCode() + i) * 31 + 47594041) * 31, 31, Build.VERSION.RELEASE)
        val i1 = (fm1.LOG_ENVIRONMENT_PROD.hashCode() + hash) * 31
        return b.hashCode() + i1
    }

    override fun toString(): String {
        return "ApplicationInfo(appId=" + a + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=2.0.3, osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + fm1.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + b + ')'
    }
}
