/*
 * Scales the card's waveBottomView on both axes to one minus the spring's current value, so a
 * spring value of 0.3 gives 0.7.
 */
package app.listeners2

import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.facebook.rebound.Spring
import com.facebook.rebound.SimpleSpringListener

class InvertedCardScaleSpringListener(private val card: NodeDetectionCard): SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        val scale: Float = (1.0f - spring.currentValue).toFloat()
        card.waveBottomView.scaleX = scale
        card.waveBottomView.scaleY = scale
    }
}
