/*
 * Maps an onboarding context state to an LTE state. Only the onboarding case gives Connected;
 * Other, Settings and any unmatched subtype give Disconnected.
 */
package app.bradevia

import mapper.DomainMapper
import app.marker2.OnboardingContextState
import net.melvodor.state.LteState

class BradeViaStateMapper :
    DomainMapper<OnboardingContextState, LteState>() {
    override fun map(input: OnboardingContextState): LteState =
        when (input) {
            is OnboardingContextState.OnboardingContextStateOnboarding -> LteState.Connected.INSTANCE
            is OnboardingContextState.OnboardingContextStateOther -> LteState.Disconnected.INSTANCE
            is OnboardingContextState.OnboardingContextStateSettings -> LteState.Disconnected.INSTANCE
            else -> LteState.Disconnected.INSTANCE
        }
}
