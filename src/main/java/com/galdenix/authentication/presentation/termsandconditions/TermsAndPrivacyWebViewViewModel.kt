/*
 * Holds the loading and error flags of a terms or privacy policy web view, which the screen drives
 * by calling the three event methods as a page starts, finishes or fails. Each method replaces the
 * current state with a copy that changes only the flags that method sets.
 */
package com.galdenix.authentication.presentation.termsandconditions

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import terms.TermsAndPrivacyPolicyWebViewViewState

class TermsAndPrivacyWebViewViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper,
) {

    override fun initialState(): ViewState = TermsAndPrivacyPolicyWebViewViewState()

    fun onPageError(presentationException: PresentationException) {
        notifyError(presentationException)
        updateState {
            // The cast holds because initialState supplies this type and every update here keeps
            // it; any other ViewState would throw ClassCastException.
            with(it as TermsAndPrivacyPolicyWebViewViewState) {
                copy(
                    isLoading = false,
                    isErrorOccurred = true
                )
            }
        }
    }

    /**
     * Resets isErrorOccurred, so a reload no longer shows an earlier failure.
     */
    fun onStartLoading() {
        updateState {
            with(it as TermsAndPrivacyPolicyWebViewViewState) {
                copy(
                    isLoading = true,
                    isErrorOccurred = false
                )
            }
        }
    }

    /**
     * Leaves isErrorOccurred untouched, so a page that failed still shows its error once loading
     * ends.
     */
    fun onUpdateLoadingState() {
        updateState {
            with(it as TermsAndPrivacyPolicyWebViewViewState) {
                copy(
                    isLoading = false
                )
            }
        }
    }
}
