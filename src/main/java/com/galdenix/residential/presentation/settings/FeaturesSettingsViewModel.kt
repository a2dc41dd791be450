/*
 * Fetches the settings-capable features and turns them into the features screen's view state.
 * Loading is not tied to a lifecycle override: onViewReady is a plain public method, so the owning
 * view must call it. Until then the state stays the empty FeaturesSettingsViewState from
 * initialState. On success the mapper's presentation model becomes the only constructor argument
 * of a fresh state; on failure the error goes to notifyError and the state is left as it was.
 */
package com.galdenix.residential.presentation.settings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.settings.usecase.GetSettingsCapableFeaturesUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import app.settings3.EnabledFeaturesMapper
import settings.sections.FeaturesSettingsViewState
import app.tracing.TraceLogger
import app.valranor.contract.ViewState

/**
 * View model for features settings to represent [FeaturesSettingsViewState].
 *
 * @property getLocationSettingsUseCase The use case to request the settings capable features.
 * @param generalDomainToPresentationExceptionMapper Maps general domain exceptions to presentation exceptions.
 */
class FeaturesSettingsViewModel(
    private val getLocationSettingsUseCase: GetSettingsCapableFeaturesUseCase,
    private val locationSettingsDomainToPresentationMapper: EnabledFeaturesMapper,
    private val traceLogger: TraceLogger,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState {
        return FeaturesSettingsViewState()
    }

    /**
     * Each call starts another fetch, and the job handle is not kept. Because every success
     * replaces the whole state, the last result to arrive decides what is shown.
     */
    fun onViewReady() {
        useCaseExecutor.execute(getLocationSettingsUseCase, { settings ->
            traceLogger.trace("MORE_SCREEN_TRACE", "FeaturesSettings")
            // The lambda ignores the previous state, so any earlier value is fully replaced rather
            // than merged.
            updateState {
                FeaturesSettingsViewState(
                    locationSettingsDomainToPresentationMapper.toPresentation(
                        settings
                    )
                )
            }
        },
            {
                // The trace is written on failure too, matching the success branch, so the
                // screen's trace entry appears whatever the outcome.
                traceLogger.trace("MORE_SCREEN_TRACE", "FeaturesSettings")
                // Failure leaves the current view state untouched; only the error is reported.
                notifyError(it)
            })
    }
}
