/*
 * Fetches upsell information when the fragment is created and stores the result as the link in the
 * upsell subscription state. The use case runs on the base class's executor. Success copies the
 * current state with the new value, and failure goes straight to notifyError.
 */
package com.galdenix.residential.presentation.settings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.home.usecase.GetUpsellInformationUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import settings.sections.UpsellSubscriptionViewState
import app.tracing.Logger2 as ErrorLogger

class UpsellSubscriptionViewModel(
    private val getUpsellInformationUseCase: GetUpsellInformationUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState = UpsellSubscriptionViewState()

    override fun onFragmentCreate() {
        getUseCaseExecutor().execute(getUpsellInformationUseCase,
            {
                // The cast relies on the state still being the UpsellSubscriptionViewState set by
                // initialState; the use case result is stored unchanged.
                updateState { oldState ->
                    (oldState as UpsellSubscriptionViewState).copy(
                        upsellSubscriptionInformationUrl = it,
                    )
                }
            },
            this::notifyError
        )
    }
}
