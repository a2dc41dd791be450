package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.SignalStrength

/**
 * Maps the reported cellular signal level (0 = none, 1 weak ... 4 and up excellent) to the card's
 * signal strength.
 */
class SignalStrengthUiMapper : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val level = input as Int
        return when {
            level <= 0 -> SignalStrength.NoSignal
            level == 1 -> SignalStrength.Poor
            level == 2 -> SignalStrength.Fair
            level == 3 -> SignalStrength.Good
            else -> SignalStrength.Excellent
        }
    }
}
