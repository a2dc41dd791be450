/*
 * Translates each domain LTE connection status into the presentation status of the same name, one
 * to one with no grouping.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteConnectionStatus as LteStatusUi
import network.domain.LteConnectionStatus as LteStatus

class LteStatusMapper : PresentationMapper<LteStatus, LteStatusUi>() {
    override fun map(input: LteStatus): LteStatusUi {
        // There is no else branch, so adding a status to the domain type breaks the build until a
        // matching branch is added here. Keep the names paired when renaming either side.
        return when (input) {
            LteStatus.OnboardingError -> LteStatusUi.OnboardingError
            LteStatus.OnboardingFailure -> LteStatusUi.OnboardingFailure
            LteStatus.Blank -> LteStatusUi.Blank
            LteStatus.SimCardError -> LteStatusUi.SimCardError
            LteStatus.SimError -> LteStatusUi.SimError
            LteStatus.CheckSpeed -> LteStatusUi.CheckSpeed
            LteStatus.CarrierError -> LteStatusUi.CarrierError
            LteStatus.ConnectionEstablished -> LteStatusUi.ConnectionEstablished
            LteStatus.ConnectionReady -> LteStatusUi.ConnectionReady
            LteStatus.Idle -> LteStatusUi.Idle
        }
    }
}
