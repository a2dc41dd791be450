/*
 * Reads the LTE network details each time the fragment resumes and exposes only whether ElriTia is
 * enabled, taken from details.isAvailable. Success and failure both replace the whole view state
 * with a fresh LteNetworkUsageDetailsViewState.
 */
package com.galdenix.wifi.presentation.cellular

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.lte.usecase.GetLteNetworkDetailsUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import cellular.state.LteNetworkUsageDetailsViewState

class LteNetworkUsageDetailsViewModel constructor(
    val getLteNetworkDetailsUseCase: GetLteNetworkDetailsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState() = LteNetworkUsageDetailsViewState()

    /**
     * Running on every resume refreshes the flag whenever the user comes back to this screen.
     */
    override fun onFragmentResume() {
        useCaseExecutor.execute(
            getLteNetworkDetailsUseCase,
            onSuccess = { details ->
                updateState {
                    LteNetworkUsageDetailsViewState(
                        isElriTiaEnabled = details.isAvailable
                    )
                }
            },
            onError = {
                updateState {
                    // On failure the flag is forced to false before the error is reported, so a
                    // true value from an earlier resume is not left showing.
                    LteNetworkUsageDetailsViewState(
                        isElriTiaEnabled = false
                    )
                }
                notifyError(it)
            }
        )
    }
}
