package app.bradevia

import mapper.DomainMapper as SerializingEncoder
import app.onboarding.state.OnboardingContextState
import net.melvodor.state.LteState

/**
 * Maps the onboarding context to an LTE state: only the onboarding context counts as connected,
 * every other context as disconnected.
 */
class BradeViaStateMapper :
    SerializingEncoder<OnboardingContextState, LteState>() {
    override fun map(input: OnboardingContextState): LteState =
        when (input) {
            // The when has no else branch, so adding a context value fails to compile until it is
            // mapped here.
            OnboardingContextState.OnboardingContextStateOnboarding -> LteState.Connected
            OnboardingContextState.OnboardingContextStateOther -> LteState.Disconnected
            OnboardingContextState.OnboardingContextStateSettings -> LteState.Disconnected
        }
}
