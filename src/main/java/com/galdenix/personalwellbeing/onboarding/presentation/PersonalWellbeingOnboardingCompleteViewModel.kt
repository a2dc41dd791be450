/*
 * Handles the onboarding completion screen. It holds the NotLoading state and never changes it. It
 * emits OnboardingCompleteEvent both when the fragment view is created and each time
 * onOnboardingCompleteClicked is called.
 */
package com.galdenix.personalwellbeing.onboarding.presentation

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.NotLoading.INSTANCE as InitialViewState
import app.valranor.contract.ViewState
import com.galdenix.personalwellbeing.onboarding.presentation.navigation.OnboardingCompleteEvent
import kotlinx.coroutines.CoroutineScope

class PersonalWellbeingOnboardingCompleteViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalExceptionMapper) {

    override fun initialState(): ViewState {
        return InitialViewState
    }

    override fun onFragmentViewCreated() {
        super.onFragmentViewCreated()
        // Fires on every view creation, so a recreated view emits the event again, in addition to
        // any events from clicks.
        notify(OnboardingCompleteEvent)
    }

    /**
     * The completion notice is shown again each time the completion action is tapped.
     */
    fun onOnboardingCompleteClicked() {
        notify(OnboardingCompleteEvent)
    }
}
