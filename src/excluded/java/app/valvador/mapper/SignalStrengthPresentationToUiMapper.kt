package app.valvador.mapper

import com.galdenix.wifi.ui.devicedetails.widget.ConnectionStrengthView.SignalBadge
import device.presentation2.Phase
import app.common.mapper2.UiMapper

/**
 * Maps a Phase to a SignalBadge; input that is not a Phase throws ClassCastException.
 */
class SignalStrengthPresentationToUiMapper : UiMapper() {
    override fun mapInput(input: Any): Any {
        // The when has no else, so adding a Phase value stops this compiling until it is mapped.
        return when (input as Phase) {
            Phase.Starting -> SignalBadge.ExcellentSignal
            Phase.Running -> SignalBadge.FairSignal
            Phase.Stopping -> SignalBadge.GoodSignal
        }
    }
}
