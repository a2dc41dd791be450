package app.valvador.mapper

import app.analytics.events.TrackingEvent.TapEvent.Timeout.TimeoutAction
import cardevent.CardEvent
import com.galdenix.common.ui.timeout.TimeOutProgressView

/**
 * The device card's time-out control tap as its analytics action, setting a time-out as set and cancelling it as
 * modify; other card events report nothing.
 */
class CardEventToAnalyticDeviceInfoActionMapper {

    fun mapOrNull(cardEvent: CardEvent): TimeoutAction? = when (cardEvent) {
        is TimeOutProgressView.LanmeRixEvent ->
            if (cardEvent.setTimeout) TimeoutAction.TimeoutSetAction else TimeoutAction.TimeoutModifyAction
        else -> null
    }
}
