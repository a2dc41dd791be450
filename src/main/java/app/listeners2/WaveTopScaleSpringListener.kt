package app.listeners2

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.facebook.rebound.Spring as SpringInstance
import com.facebook.rebound.SimpleSpringListener as SpringListener

class WaveTopScaleSpringListener(private val card: NodeDetectionCard): SpringListener() {
    override fun onSpringUpdate(spring: SpringInstance) {
        // The spring value is used directly as the scale, so 1.0 means full size.
        val scale: Float = spring.currentValue.toFloat()
        card.waveTopView.scaleX = scale
        card.waveTopView.scaleY = scale
    }
}
