package device.presentation.mapper

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import device.presentation2.Phase

/**
 * Every ConnectionStrengthType is listed, so the when needs no else branch and a new enum value
 * breaks compilation here until it is mapped.
 */
class SignalStrengthMapper : PresentationMapper<ConnectionStrengthType, Phase>() {

    override fun map(input: ConnectionStrengthType) = when (input) {
        ConnectionStrengthType.SIGNAL_NO_DATA -> Phase.Starting
        // The four UNKNOWN strengths and SIGNAL_GOOD all collapse to the same phase.
        ConnectionStrengthType.SIGNAL_STRENGTH_UNKNOWN_FAIL,
        ConnectionStrengthType.SIGNAL_STRENGTH_UNKNOWN_POOR,
        ConnectionStrengthType.SIGNAL_STRENGTH_UNKNOWN_FAIR,
        ConnectionStrengthType.SIGNAL_STRENGTH_UNKNOWN_GOOD,
        ConnectionStrengthType.SIGNAL_GOOD -> Phase.Stopping
        ConnectionStrengthType.SIGNAL_STRENGTH_UNKNOWN_READY -> Phase.Running
    }
}
