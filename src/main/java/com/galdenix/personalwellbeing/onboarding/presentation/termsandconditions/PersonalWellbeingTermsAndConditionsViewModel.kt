/*
 * Drives the terms-and-conditions screen: once the view exists it shows progress and loads support
 * information, keeping only the terms-and-conditions URL in state. Progress is cleared only by
 * hideProgress or by onPageError, which also logs the page's exception. Closing simply navigates
 * back.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.termsandconditions

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.domain.support.usecase.GetPersonalWellbeingSupportInformationUseCase
import kotlinx.coroutines.CoroutineScope
import listener.DigitalSecuritySettingsListener
import app.tracing.Logger2 as Logger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import com.galdenix.personalwellbeing.onboarding.domain.support.model.PersonalWellbeingSupportInformationDomainModel
import state.PersonalWellbeingTermsAndConditionsState
import app.valranor.contract.ViewState

class PersonalWellbeingTermsAndConditionsViewModel(
    private val personalWellbeingSupportInformationUseCase: GetPersonalWellbeingSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper),
    DigitalSecuritySettingsListener {

    /**
     * Every updateState lambda here takes this state type, so the initial state must be a
     * PersonalWellbeingTermsAndConditionsState.
     */
    override fun initialState(): ViewState = PersonalWellbeingTermsAndConditionsState()

    override fun onFragmentViewCreated() {
        // Progress is set before the load starts, and the success path leaves it on, so it stays
        // on until hideProgress or onPageError runs.
        updateProgressState(true)
        useCaseExecutor.execute(
            personalWellbeingSupportInformationUseCase
        , onSuccess = { personalWellbeingSupportInformation: PersonalWellbeingSupportInformationDomainModel ->
            updateState { lastState: PersonalWellbeingTermsAndConditionsState ->
                lastState.copy(supportInformation = personalWellbeingSupportInformation.termsAndConditionsUrl)
            }
        })
    }

    override fun onCloseAction() {
        navigateBack()
    }

    /**
     * Logs first, then clears progress directly with copy, which matches what
     * updateProgressState(false) would do.
     */
    fun onPageError(exception: PresentationException) {
        logger.logError(exception)
        updateState { lastState: PersonalWellbeingTermsAndConditionsState ->
            lastState.copy(inProgress = false)
        }
    }

    fun hideProgress() {
        updateProgressState(false)
    }

    /**
     * Copies the last state with only inProgress changed, so the stored URL survives each toggle.
     */
    private fun updateProgressState(inProgress: Boolean) {
        updateState { lastState: PersonalWellbeingTermsAndConditionsState ->
            lastState.copy(inProgress = inProgress)
        }
    }
}
