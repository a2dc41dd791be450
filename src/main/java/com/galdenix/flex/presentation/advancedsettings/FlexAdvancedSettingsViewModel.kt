/*
 * Loads the Flex advanced network settings when the fragment view is created and exposes them as
 * view state. Loading first sets the state's leading flag to true, then the settings use case runs
 * through the executor. On success the domain model is mapped to presentation fields and the flag
 * is set back to false; on failure a trace is recorded and the domain exception is reported. The
 * running job is kept so that destroying the view can cancel it.
 */
package com.galdenix.flex.presentation.advancedsettings

import app.valranor.contract.ErrorState
import app.presentation.flex.FlexAdvancedSettingsDomainToPresentationMapper
import app.presentation.flex.FlexAdvancedSettingsViewState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.flex.domain.advancedsettings.GetFlexAdvancedSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import garrivia.FlexAdvancedSettingsDomainModel
import app.valranor.contract.ViewState

class FlexAdvancedSettingsViewModel(
    private val getFlexAdvancedSettingsUseCase: GetFlexAdvancedSettingsUseCase,
    private val flexAdvancedSettingsDomainToPresentationMapper: FlexAdvancedSettingsDomainToPresentationMapper,
    private val traceLogger: TraceLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    logger: Logger,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, ErrorState>(
    userCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {
    // Running settings request, cancelled when the view goes away
    private var getFlexAdvancedSettingsExecution: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return FlexAdvancedSettingsViewState()
    }

    override fun onFragmentViewCreated() {
        getFlexAdvancedSettings()
    }

    override fun onFragmentDestroyView() {
        getFlexAdvancedSettingsExecution?.cancel()
    }

    /**
     * copy is called with positional arguments, so their order must match the state's constructor;
     * only the first argument changes here, while the networking mode, subnet and both DNS values
     * are carried over from the old state.
     */
    private fun getFlexAdvancedSettings() {
        updateState { oldState: FlexAdvancedSettingsViewState ->
            oldState.copy(
                true,
                oldState.networkingMode,
                oldState.subnet,
                oldState.primaryDns,
                oldState.secondaryDns
            )
        }
        // The returned job replaces any earlier reference and is the one onFragmentDestroyView
        // cancels.
        getFlexAdvancedSettingsExecution = getUseCaseExecutor().execute(
            useCase = getFlexAdvancedSettingsUseCase,
            onSuccess = ::updateSettingsState,
            onError = { domainException: DomainException ->
                traceLogger.trace(
                    traceName = "FLEX_ADVANCED_SETTINGS_TRACE",
                    jobName = "FlexAdvancedSettings"
                )
                notifyError(exception = domainException)
            })
    }

    private fun updateSettingsState(settings: FlexAdvancedSettingsDomainModel) {
        // All four settings fields come from the mapped presentation object and replace whatever
        // the state held before, while the leading flag goes back to false.
        val settingsPresentation = flexAdvancedSettingsDomainToPresentationMapper.toPresentation(settings)
        updateState { lastState: FlexAdvancedSettingsViewState ->
            lastState.copy(
                false,
                settingsPresentation.networkingMode,
                settingsPresentation.subnet,
                settingsPresentation.primaryDns,
                settingsPresentation.secondaryDns
            )
        }
    }
}
