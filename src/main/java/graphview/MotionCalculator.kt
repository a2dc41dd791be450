package graphview

import kotlin.math.PI
import kotlin.math.sin

/**
 * One wave of the live motion graph: each update advances the wave by [step] radians, and the
 * current value is the wave scaled by the intensity last set.
 */
class MotionCalculator(private val step: Float = DEFAULT_STEP) {
    private var phase = 0f
    private var intensity = 0f

    fun setIntensity(value: Float) {
        intensity = value
    }

    fun update() {
        phase = ((phase + step) % (2 * PI)).toFloat()
    }

    fun currentValue(): Float = intensity * sin(phase)

    companion object {
        const val DEFAULT_STEP = 0.2f
    }
}
