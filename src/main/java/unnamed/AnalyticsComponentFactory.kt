/*
 * Exposes the analytics connector component to a container, and appends any value to a
 * StringBuilder.
 */
package unnamed

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

public open class AnalyticsComponentFactory : TaskValue {
    public override fun create(container: ComponentRegistrar): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    internal companion object {
        @JvmStatic
        public fun appendValue(builder: StringBuilder, value: Any?, transform: ValueFunction?) {
            // A transform wins; its result must be a CharSequence or null, or the cast throws.
            if (transform != null) {
                builder.append(transform.invoke(value) as CharSequence?)
                return
            }
            // Without a transform, CharSequence and Char values are appended as they are, and
            // other values go through toString.
            when (value) {
                null -> builder.append(null as CharSequence?)
                is CharSequence -> builder.append(value)
                is Char -> builder.append(value)
                else -> builder.append(value.toString())
            }
        }
    }
}
