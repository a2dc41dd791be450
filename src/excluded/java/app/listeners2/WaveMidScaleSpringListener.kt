package app.listeners2

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import spring.SpringInstance
import spring.SpringListener

class WaveMidScaleSpringListener(private val card: NodeDetectionCard): SpringListener() {
    override fun onSpringUpdate(spring: SpringInstance) {
        // The spring value is used directly as the scale, so 1.0 means full size.
        val scale: Float = spring.currentState.value.toFloat()
        card.waveMidView.scaleX = scale
        card.waveMidView.scaleY = scale
    }
}
