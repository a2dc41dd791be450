/*
 * Chooses an OnlineState from three flags, checking quarantine before frozen. The online flag is
 * always carried into the result.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import device.presentation2.OnlineState

class DeviceDetailsStateMapper : PresentationMapper<DeviceDetailsStateMapper.MapperInput, OnlineState>() {

    data class MapperInput(
        val isFrozen: Boolean,
        val isOnline: Boolean,
        val isQuarantine: Boolean
    )

    override fun map(input: MapperInput) = with(input) {
        /**
         * A device that is both quarantined and frozen gives Quarantined, and one with neither
         * flag gives Regular.
         */
        when {
            isQuarantine -> OnlineState.Quarantined(isOnline)
            isFrozen -> OnlineState.Frozen(isOnline)
            else -> OnlineState.Regular(isOnline)
        }
    }
}
