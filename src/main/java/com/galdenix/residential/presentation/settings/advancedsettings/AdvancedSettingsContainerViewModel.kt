/*
 * Finds out whether the current location is a Flex location once the fragment's view exists, and
 * turns that boolean into the tab state of the container's view state. The use case runs on the
 * executor supplied by BaseViewModel. A success goes to updateTabs, and a failure stops the
 * container trace and reports the error. The returned job is kept so that onFragmentDestroyView
 * can cancel a lookup still running.
 */
package com.galdenix.residential.presentation.settings.advancedsettings

import app.valranor.contract.ErrorState
import app.advancedsettings.ui.AdvancedSettingsContainerViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.flex.domain.advancedsettings.GetIsFlexLocationUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.mapping8.BooleanToStateMapper
import app.tracing.Logger2 as Logger
import app.tracing.TraceLogger

class AdvancedSettingsContainerViewModel(
    private val getIsFlexLocationUseCase: GetIsFlexLocationUseCase,
    private val flexProvisionedStateDomainToPresentationMapper: BooleanToStateMapper,
    private val traceLogger: TraceLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    logger: Logger,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<AdvancedSettingsContainerViewState, ErrorState>(
    userCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Set by each onFragmentViewCreated call, so only the most recent lookup can be cancelled.
     */
    private var pendingExecution: UseCaseExecutor.CancellableJob? = null

    override fun initialState() = AdvancedSettingsContainerViewState()

    override fun onFragmentViewCreated() {
        pendingExecution = getUseCaseExecutor().execute(getIsFlexLocationUseCase, onSuccess = ::updateTabs, onError = { domainException ->
            traceLogger.stopTrace("ADVANCED_SETTINGS_CONTAINER", "AdvancedSettingsContainer")
            notifyError(domainException)
        })
    }

    private fun updateTabs(hasFlex: Boolean) {
        // The copy keeps every other field of the last state and replaces only
        // advancedSettingsState with the mapper's result for hasFlex.
        updateState { lastState ->
            lastState.copy(
                advancedSettingsState = flexProvisionedStateDomainToPresentationMapper.toPresentation(
                    input = hasFlex
                )
            )
        }
    }

    /**
     * The ?. skips the cancel when onFragmentViewCreated never ran and no job was stored.
     */
    override fun onFragmentDestroyView() {
        pendingExecution?.cancel()
    }
}
