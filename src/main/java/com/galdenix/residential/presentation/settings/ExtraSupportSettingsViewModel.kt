/*
 * Loads support information once the view is created and publishes it as the screen's view state.
 * The single use-case call has two outcomes. On success, the settings mapper turns the domain
 * result into an ExtraSupportSettingsViewState. On failure, the error goes to notifyError. Both
 * branches first write the same trace entry, so the trace is recorded whether the load succeeds or
 * fails.
 */
package com.galdenix.residential.presentation.settings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings3.SettingsMapper as SupportInformationMapper
import settings.sections.ExtraSupportSettingsViewState as ExtraSupportViewState
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

/**
 * View model for extra support.
 *
 * @param generalDomainToPresentationExceptionMapper Maps general domain exceptions to presentation exceptions.
 */
class ExtraSupportSettingsViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val extraSupportInformationDomainToPresentationMapper: SupportInformationMapper,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * This is the empty default shown until the support information arrives; the success branch
     * replaces it with a new state rather than merging into it.
     */
    override fun initialState(): ViewState = ExtraSupportViewState()

    override fun onViewCreated() {
        // The returned job is not stored, so nothing in this class cancels the fetch once started.
        useCaseExecutor.execute(getSupportInformationUseCase, { supportInformation ->
            traceLogger.trace("MORE_SCREEN_TRACE", "ExtraSupportSettings")
            updateState {
                val presentationModel = extraSupportInformationDomainToPresentationMapper.toPresentation(supportInformation)
                ExtraSupportViewState(extraSupportSettings = presentationModel)
            }
        },
            {
                // This uses the same tag and label as the success path, so one identical trace
                // entry marks that the load finished either way.
                traceLogger.trace("MORE_SCREEN_TRACE", "ExtraSupportSettings")
                notifyError(it)
            })
    }
}
