/*
 * Maps a ConnectionStrengthType to a Phase: UNKNOWN gives Starting, CALCULATING gives Running, and
 * not-connected or any measured strength gives Stopping.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import device.presentation2.Phase

class SignalStrengthMapper : PresentationMapper<ConnectionStrengthType, Phase>() {

    /**
     * This when has no else, so as an expression it must cover every enum constant, and adding a
     * new constant breaks compilation here, unlike ConnectionStrengthMapper.
     */
    override fun map(input: ConnectionStrengthType) = when (input) {
        ConnectionStrengthType.UNKNOWN -> Phase.Starting.INSTANCE
        ConnectionStrengthType.NOT_CONNECTED,
        ConnectionStrengthType.POOR,
        ConnectionStrengthType.FAIR,
        ConnectionStrengthType.GOOD,
        ConnectionStrengthType.EXCELLENT -> Phase.Stopping.INSTANCE
        ConnectionStrengthType.CALCULATING -> Phase.Running.INSTANCE
    }
}
