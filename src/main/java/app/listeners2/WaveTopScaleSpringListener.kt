/*
 * Sets waveTopView's scale on both axes to the spring's current value on every update, so a value
 * of 0.5 halves it.
 */
package app.listeners2

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.facebook.rebound.Spring
import com.facebook.rebound.SimpleSpringListener

class WaveTopScaleSpringListener(private val card: NodeDetectionCard): SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        val scale: Float = spring.currentValue.toFloat()
        card.waveTopView.scaleX = scale
        card.waveTopView.scaleY = scale
    }
}
