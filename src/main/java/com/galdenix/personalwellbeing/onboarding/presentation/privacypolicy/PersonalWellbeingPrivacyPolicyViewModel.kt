/*
 * Backs the privacy-policy onboarding screen, which gets a privacy policy URL from the
 * support-information use case and tracks whether the page is still loading. onFragmentViewCreated
 * turns loading on and starts the use case. On success the URL is stored but loading stays on.
 * Loading ends only when the screen calls onPrivacyPolicyLoaded or onPageError, or when the use
 * case fails. The close callback from the listener interface navigates back.
 */
package com.galdenix.personalwellbeing.onboarding.presentation.privacypolicy

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.domain.support.model.PersonalWellbeingSupportInformationDomainModel
import com.galdenix.personalwellbeing.onboarding.domain.support.usecase.GetPersonalWellbeingSupportInformationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import listener.DigitalSecuritySettingsListener
import app.tracing.Logger2 as Logger
import privacypolicystate.PrivacyPolicyViewState
import app.valranor.contract.ViewState

class PersonalWellbeingPrivacyPolicyViewModel(
    private val personalWellbeingSupportInformationUseCase: GetPersonalWellbeingSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
), DigitalSecuritySettingsListener {

    /**
     * Starts with no URL and loading off, and the URL stays null until the use case succeeds.
     */
    override fun initialState(): ViewState = PrivacyPolicyViewState(
        privacyPolicyUrl = null, isLoading = false
    )

    /**
     * Logs the exception through the injected logger, then turns loading off and leaves any stored
     * URL as it was.
     */
    fun onPageError(exception: PresentationException) {
        logger.logException(exception)
        updateState { lastState: PrivacyPolicyViewState ->
            lastState.copy(isLoading = false)
        }
    }

    fun onPrivacyPolicyLoaded() {
        updateState { lastState: PrivacyPolicyViewState ->
            lastState.copy(isLoading = false)
        }
    }

    override fun onCloseAction() {
        navigateBack()
    }

    override fun onFragmentViewCreated() {
        updateState { lastState: PrivacyPolicyViewState ->
            lastState.copy(isLoading = true)
        }
        useCaseExecutor.execute(
            personalWellbeingSupportInformationUseCase,
            ::updatePrivacyPolicyUrl,
            { exception ->
                onPrivacyPolicyLoaded()
                notifyError(exception)
            }
        )
    }

    private fun updatePrivacyPolicyUrl(information: PersonalWellbeingSupportInformationDomainModel) {
        // Only the URL changes here, so isLoading stays true until the page reports that it loaded
        // or failed.
        updateState { lastState: PrivacyPolicyViewState ->
            lastState.copy(privacyPolicyUrl = information.privacyPolicyUrl)
        }
    }
}
