package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteStatusUi
import network.domain.LteStatus

class LteStatusMapper : PresentationMapper<LteStatus, LteStatusUi>() {
    override fun map(input: LteStatus): LteStatusUi {
        // Each LteStatus maps to the same-named LteStatusUi value; adding a domain value requires
        // a matching branch.
        return when (input) {
            LteStatus.Idle -> LteStatusUi.Idle
            LteStatus.Connecting -> LteStatusUi.Connecting
            LteStatus.Connected -> LteStatusUi.Connected
            LteStatus.Disconnected -> LteStatusUi.Disconnected
            LteStatus.Unknown -> LteStatusUi.Unknown
            LteStatus.NotSupported -> LteStatusUi.NotSupported
            LteStatus.Unavailable -> LteStatusUi.Unavailable
            LteStatus.Error -> LteStatusUi.Error
            LteStatus.Timeout -> LteStatusUi.Timeout
            LteStatus.Other -> LteStatusUi.Other
        }
    }
}
