/*
 * Holds the state of the terms-and-conditions screen: it shows progress, loads the URL through the
 * use case executor once the view is created, and navigates back on close.
 */
package com.galdenix.authentication.presentation.termsandconditions

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.authentication.domain.usecase.GetTermsAndConditionsUrlUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import listener.DigitalSecuritySettingsListener as TorreNixSettingsListener

class TermsAndConditionsViewModel(
    private val getTermsAndConditionsUrlUseCase: GetTermsAndConditionsUrlUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<TermsAndConditionsState, ErrorState>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
),
    TorreNixSettingsListener {
    /**
     * This is the only place that resets inProgress, so whatever renders the URL must call it to
     * clear the indicator.
     */
    fun hideProgress() {
        updateState { it.copy(inProgress = false) }
    }

    override fun initialState() = TermsAndConditionsState()

    /**
     * Sets progress first so the indicator is up before the asynchronous load starts.
     */
    override fun onViewCreated() {
        updateState { it.copy(inProgress = true) }
        // Only a success callback is passed; on success it stores the URL but leaves inProgress
        // true.
        useCaseExecutor.execute(getTermsAndConditionsUrlUseCase, { url ->
            updateState { it.copy(termsAndConditionsUrl = url) }
        })
    }

    /**
     * Closing just navigates back; the state is not reset.
     */
    override fun onCloseAction() {
        navigateBack()
    }
}
