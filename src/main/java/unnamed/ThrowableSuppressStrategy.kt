/*
 * Records the second throwable as suppressed on the first. It uses the parent's handling only when
 * a detected Android SDK is below 19.
 */
package unnamed

open class ThrowableSuppressStrategy : fc2() {

    object AndroidSdk {
        /**
         * Read by reflection. The value is null off Android or when it is not positive, and null
         * is treated as supporting addSuppressed.
         */
        val SDK_INT: Int? = try {
            val androidVersionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = androidVersionClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        } catch (ignored: Throwable) {
            null
        }
    }

    final override fun a(e: Throwable, e2: Throwable) {
        val sdkInt = AndroidSdk.SDK_INT
        if (sdkInt == null || sdkInt >= 19) {
            e.addSuppressed(e2)
        } else {
            super.a(e, e2)
        }
    }
}
