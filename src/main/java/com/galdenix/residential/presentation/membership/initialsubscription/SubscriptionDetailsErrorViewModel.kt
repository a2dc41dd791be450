/*
 * Loads support contact details for an error dialog: when the dialog is created, the support
 * information use case runs and its email is copied into the view state, while failures are passed
 * to notifyError. The state starts with an empty email, so the view has no address to show until
 * the fetch succeeds.
 */
package com.galdenix.residential.presentation.membership.initialsubscription

import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.tracing.Logger2 as Logger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import kotlinx.coroutines.CoroutineScope

class SubscriptionDetailsErrorViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<SubscriptionDetailsErrorViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper,
) {

    fun onDialogCreated() {
        fetchSupportInformation()
    }

    private fun fetchSupportInformation() {
        start(
            useCase = getSupportInformationUseCase,
            onSuccess = { supportInfo ->
                updateState {
                    // copy keeps every other state field and replaces only supportEmail.
                    it.copy(supportEmail = supportInfo.supportEmail)
                }
            },
            onError = ::notifyError,
        )
    }

    override fun initialState() = SubscriptionDetailsErrorViewState()
}
