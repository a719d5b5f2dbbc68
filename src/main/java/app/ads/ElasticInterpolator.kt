package app.ads

import android.view.animation.Interpolator

class ElasticInterpolator(amplitude: Double, @JvmField var frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float {
        // At time 0 the result is 0, and it settles toward 1 with a fixed decay of 0.2.
        return (-1 * Math.pow(Math.E, -time / 0.2) *
                Math.cos(frequency * time) + 1).toFloat()
    }
}
