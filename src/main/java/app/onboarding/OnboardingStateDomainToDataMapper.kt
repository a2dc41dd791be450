/*
 * Encodes a domain onboarding checkpoint as a ViewState singleton.
 */
package app.onboarding

import util.reflect.DataMapper
import app.onboarding.domain.OnboardingCheckpoint
import onboarding.ViewState

class OnboardingStateDomainToDataMapper : DataMapper<OnboardingCheckpoint, ViewState>() {
    override fun mapToData(input: OnboardingCheckpoint): ViewState {
        // PodsAdded becomes EmptyState, Complete becomes LoadingState and Other becomes
        // ErrorState. ErrorState has no API checkpoint in OnboardingStateDataToApiMapper, which
        // throws for it.
        return when (input) {
            OnboardingCheckpoint.PodsAdded -> ViewState.EmptyState.instance
            OnboardingCheckpoint.Complete -> ViewState.LoadingState.instance
            OnboardingCheckpoint.Other -> ViewState.ErrorState.instance
        }
    }
}
