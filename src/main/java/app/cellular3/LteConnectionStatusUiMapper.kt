/*
 * Maps the domain LTE connection status inside an LteConnectionState to its UI status, with one
 * branch per domain value. Only the established and ready branches use the state's
 * isCurrentlyInUse flag; every other branch ignores it.
 */
package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteConnectionStatus
import lte.usage.LteConnectionStatus as LteConnectionStatusDomainModel

class LteConnectionStatusUiMapper : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val state = input as LteConnectionState
        return when (state.run { lteConnectionStatus }) {
            // The two onboarding and the two SIM domain values map to different UI states:
            // OnboardingFailure goes to OnboardingErrorState2 and SimError to
            // AlternateSimErrorState.
            LteConnectionStatusDomainModel.OnboardingError -> LteConnectionStatus.OnboardingErrorState
            LteConnectionStatusDomainModel.OnboardingFailure -> LteConnectionStatus.OnboardingErrorState2
            LteConnectionStatusDomainModel.Blank -> LteConnectionStatus.Blank
            LteConnectionStatusDomainModel.SimCardError -> LteConnectionStatus.SimErrorState
            LteConnectionStatusDomainModel.SimError -> LteConnectionStatus.AlternateSimErrorState
            LteConnectionStatusDomainModel.CheckSpeed -> LteConnectionStatus.CheckSpeed
            LteConnectionStatusDomainModel.CarrierError -> LteConnectionStatus.CarrierErrorState
            // Established and ready statuses carry the in-use flag, so the same status can render
            // differently depending on current use.
            LteConnectionStatusDomainModel.ConnectionEstablished -> LteConnectionStatus.ConnectionEstablished(
                state.isCurrentlyInUse
            )
            LteConnectionStatusDomainModel.ConnectionReady -> LteConnectionStatus.ConnectionReady(
                state.isCurrentlyInUse
            )
            LteConnectionStatusDomainModel.Idle -> LteConnectionStatus.Idle
        }
    }
}
