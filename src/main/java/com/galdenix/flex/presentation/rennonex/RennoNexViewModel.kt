/*
 * Checks whether the RennoNex step succeeded and turns the outcome into navigation or an error.
 * The screen starts in the not-loading state. isRennoNexSuccessful runs the use case through the
 * executor, and on success it always emits the default RennoNex event. On any failure it records a
 * trace and reports a fixed policy-not-found exception.
 */
package com.galdenix.flex.presentation.rennonex

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.flex.domain.creatednetwork.usecase.GetIsRennoNexSuccessfulUseCase
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState

class RennoNexViewModel(
    private val getIsRennoNexSuccessfulUseCase: GetIsRennoNexSuccessfulUseCase,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return NotLoading.INSTANCE
    }

    fun isRennoNexSuccessful() {
        // The returned job is not kept, so this class never cancels it; the onError lambda ignores
        // the incoming exception, so every failure type maps to the same presentation exception.
        getUseCaseExecutor().execute(
            useCase = getIsRennoNexSuccessfulUseCase,
            onSuccess = { _: Boolean ->
                // Moves on whatever the result
                navigate(RennoNexEvent.RennoNexDefaultEvent.INSTANCE)
            },
            onError = {
                traceLogger.trace(
                    traceName = "FLEX_CORPORATE_INTEGRATION_SCREEN_TRACE",
                    jobName = "FlexRennoNex"
                )
                notifyError(exception = FlexPolicyNotFoundPresentationException.INSTANCE)
            })
    }
}
