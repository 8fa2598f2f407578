/*
 * An accelerometer listener that calls a.a() whenever the acceleration magnitude exceeds 2.3 g.
 * Both callbacks are skipped while this listener is in m60.a_4, and errors are passed to m60.a.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class cf3() : SensorEventListener {
    @JvmField
    var a: gy? = null
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (m60.a_4.contains(this)) {
            return
        }
        try {
            return
        } catch (e: Throwable) {
            m60.a(this, e)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (m60.a_4.contains(this)) {
            return
        }
        try {
            val listener = a
            if (listener != null) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // Each axis is divided by standard gravity, so the readings are in g.
                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()
                val gForce = Math.sqrt(gZ * gZ + (gY * gY + gX * gX))
                // For example, x = 23.5 m/s² with y = z = 0 gives about 2.4 g and fires, while a
                // device at rest reads about 1 g and does not.
                if (gForce > 2.3) listener.a()
            }
        } catch (e: Throwable) {
            m60.a(this, e)
        }
    }
}
