package app.ads

import android.view.animation.Interpolator

class ElasticInterpolator(@JvmField var amplitude: Double, @JvmField var frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float {
        // At time 0 the result is 0, and it settles toward 1 with a decay set by the amplitude.
        return (-1 * Math.pow(Math.E, -time / amplitude) *
                Math.cos(frequency * time) + 1).toFloat()
    }
}
