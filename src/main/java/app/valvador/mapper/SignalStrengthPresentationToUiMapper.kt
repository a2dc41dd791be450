package app.valvador.mapper

import com.galdenix.wifi.ui.devicedetails.widget.ConnectionStrengthView.SignalBadge
import device.presentation2.Phase
import app.common.mapper2.UiMapper

/**
 * Maps a Phase to a SignalBadge; input that is not a Phase throws ClassCastException.
 */
class SignalStrengthPresentationToUiMapper : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        // Phase is a Java class, so the when needs an else; an unmapped value throws.
        return when (input as Phase) {
            Phase.Starting.INSTANCE -> SignalBadge.ExcellentSignal
            Phase.Running.INSTANCE -> SignalBadge.FairSignal
            Phase.Stopping.INSTANCE -> SignalBadge.GoodSignal
            else -> error("unknown phase $input")
        }
    }
}
