/*
 * Loads support information when the view is created and turns it into the support section's
 * state. The use case runs on the base executor. On success the result is mapped to presentation
 * items, a trace is logged, and the state is copied with the items, the questions link and the
 * label visibility. On failure the same trace is logged and the error is passed to notifyError.
 */
package com.galdenix.residential.presentation.settings

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.settings3.ActiveFeatureMapper
import kotlinx.coroutines.CoroutineScope
import settings.sections.SupportSettingsViewState
import app.tracing.TraceLogger

class SupportSettingsViewModel(
    private val getSupportInformationUseCase: GetSupportInformationUseCase,
    private val supportInformationDomainToPresentationMapper: ActiveFeatureMapper,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState = SupportSettingsViewState()

    override fun onViewCreated() {
        getUseCaseExecutor().execute(getSupportInformationUseCase,
            {
                traceLogger.trace("MORE_SCREEN_TRACE", "SettingsSupport")
                val supportSettings = supportInformationDomainToPresentationMapper.toPresentation(it)
                // The cast assumes the state is still the SupportSettingsViewState from
                // initialState. The label shows only when the mapped list has at least one entry.
                updateState { oldState ->
                    (oldState as SupportSettingsViewState).copy(
                        supportSettings = supportSettings,
                        supportQuestionsUrl = it.supportQuestionsUrl,
                        isLabelVisible = supportSettings.isNotEmpty(),
                    )
                }
            },
            {
                // The same tag and message are logged as on success, so the trace is written
                // whether loading succeeds or fails.
                traceLogger.trace("MORE_SCREEN_TRACE", "SettingsSupport")
                notifyError(it)
            })
    }
}
