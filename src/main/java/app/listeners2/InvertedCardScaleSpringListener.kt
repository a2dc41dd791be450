package app.listeners2

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.facebook.rebound.Spring as SpringInstance
import com.facebook.rebound.SimpleSpringListener as SpringListener

class InvertedCardScaleSpringListener(private val card: NodeDetectionCard): SpringListener() {
    override fun onSpringUpdate(spring: SpringInstance) {
        // Scales inversely to the spring value, so a value of 0.2 gives a scale of 0.8.
        val scale: Float = (1.0f - spring.currentValue).toFloat()
        card.waveBottomView.scaleX = scale
        card.waveBottomView.scaleY = scale
    }
}
