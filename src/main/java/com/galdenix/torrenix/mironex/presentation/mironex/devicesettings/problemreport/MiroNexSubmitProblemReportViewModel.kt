/*
 * Submits a MiroNex problem report and shows a loading flag while the request runs. The submit
 * action turns loading on, runs the use case with no input, and sends its Boolean result or domain
 * error back here. A true result emits a ProblemReportSubmitted command, while a false result and
 * domain errors both go through notifyError. Every path turns loading off again.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import app.wiring.MiroNexSubmitProblemReportViewState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.exception.SubmitProblemReportPresentationException
import com.galdenix.mironex.domain.SubmitMiroNexProblemReportUseCase
import kotlinx.coroutines.CoroutineScope

class MiroNexSubmitProblemReportViewModel(
    private val miroNexProblemReportUseCase: SubmitMiroNexProblemReportUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Changes only isLoading on the MiroNexSubmitProblemReportViewState created by initialState,
     * and the typed lambda relies on that state type.
     */
    private fun enableLoading(isLoading: Boolean) =
        updateState { lastState: MiroNexSubmitProblemReportViewState ->
            lastState.copy(isLoading = isLoading)
        }

    /**
     * The job returned by execute is not kept, so the submission cannot be cancelled from this
     * ViewModel.
     */
    fun onSubmitProblemReportAction() {
        enableLoading(true)
        useCaseExecutor.execute(
            useCase = miroNexProblemReportUseCase,
            onSuccess = ::notifyProblemReportResult,
            onError = ::handleUseCaseError
        )
    }

    /**
     * A false result counts as a failure. Loading is cleared first, then either the success
     * command or SubmitProblemReportPresentationException is sent.
     */
    private fun notifyProblemReportResult(success: Boolean) {
        enableLoading(false)
        if (success) {
            notify(ProblemReportDialogCommand.ProblemReportSubmitted.INSTANCE)
        } else {
            notifyError(SubmitProblemReportPresentationException.INSTANCE)
        }
    }

    /**
     * Here the error is reported before loading is cleared, the reverse of the order in
     * notifyProblemReportResult.
     */
    private fun handleUseCaseError(e: DomainException) {
        notifyError(e)
        enableLoading(false)
    }

    override fun initialState(): ViewState {
        return MiroNexSubmitProblemReportViewState()
    }
}
