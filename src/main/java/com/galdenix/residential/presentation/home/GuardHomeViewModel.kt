/*
 * Drives the guard home screen. Each resume starts three requests: the security summary, the
 * basic-mode flag and the MiroNex enabled flag. Each success handler copies one field into
 * GuardHomeViewState through updateState, and every failure goes to notifyError. The summary path
 * also completes the "HomeScreen"/"TorreNix" trace on both outcomes. Only the summary and
 * basic-mode jobs are kept in fields, which onFragmentDestroyView cancels. openFilter and
 * onActionClicked only emit navigation events.
 */
package com.galdenix.residential.presentation.home

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.GetTorreNixSummaryUseCase
import com.galdenix.mironex.domain.GetIsMiroNexEnabledUseCase
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel as FilterType
import statemapping2.DeviceStateMapper
import guardnavigation.GuardHomeNavigationEvent
import app.defaults2.GuardHomeViewState
import app.layout.LayoutActionEvent
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as P2Logger
import app.tracing.TraceLogger
import jalrolio.mapping.MiroNexExceptionMapper
import app.visibility.TorreNixSummaryDomainModel as DigitalSecuritySummaryDomainModel
import app.securitysummary.TorreNixSummary as TorreNixSummaryPresentation

class GuardHomeViewModel(
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val getTorreNixSummaryUseCase: GetTorreNixSummaryUseCase,
    private val getIsMiroNexEnabledUseCase: GetIsMiroNexEnabledUseCase,
    private val torreNixSummaryDomainToPresentationMapper: DeviceStateMapper,
    private val traceLogger: TraceLogger,
    domainToPresentationExceptionMapper: MiroNexExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: P2Logger
) : BaseViewModel<GuardHomeViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    domainToPresentationExceptionMapper
) {

    private var basicModeRequest: UseCaseExecutor.CancellableJob? = null
    private var summaryRequest: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): GuardHomeViewState = GuardHomeViewState()

    override fun onFragmentResume() {
        // Earlier jobs are not cancelled here; each resume just overwrites the stored references
        // with the newly started jobs.
        summaryRequest = useCaseExecutor.execute(
            useCase = getTorreNixSummaryUseCase,
            onSuccess = ::updateOnlineEvents,
            onError = { domainException ->
                traceLogger.completeTrace("HomeScreen", "TorreNix")
                notifyError(domainException)
            }
        )
        basicModeRequest = useCaseExecutor.execute(
            useCase = getIsBasicModeUseCase,
            onSuccess = ::updateBasicModeStatus,
            onError = ::notifyError
        )
        // The returned job is discarded, so this request is outside the cancellation done in
        // onFragmentDestroyView.
        useCaseExecutor.execute(
            useCase = getIsMiroNexEnabledUseCase,
            onSuccess = ::updateMiroNexEnabledState,
            onError = ::notifyError
        )
    }

    fun openFilter(filterType: FilterType) {
        // The filter always opens in the Location data context; only the filter type comes from
        // the caller.
        navigate(GuardHomeNavigationEvent.OpenFilter(DataContextPresentationModel.Location, filterType))
    }

    fun onActionClicked() {
        navigate(GuardHomeNavigationEvent.ActionClicked)
    }

    override fun onFragmentDestroyView() {
        // Only the two stored jobs are cancelled; the fields keep their references.
        basicModeRequest?.cancel()
        summaryRequest?.cancel()
    }

    private fun updateOnlineEvents(summary: DigitalSecuritySummaryDomainModel) {
        // Completing the trace before mapping ends it even if the cast in the state update throws.
        traceLogger.completeTrace("HomeScreen", "TorreNix")
        updateState { lastState ->
            lastState.copy(
                torreNixSummary = torreNixSummaryDomainToPresentationMapper.toPresentation(summary) as TorreNixSummaryPresentation
            )
        }
    }

    private fun updateBasicModeStatus(basicMode: Boolean) {
        // The check compares against the state before the copy, so ClearLayoutAction is sent only
        // when the flag flips. For example, false then true sends it once, and a repeated true on
        // the next resume sends nothing.
        updateState { lastState ->
            if (lastState.isBasicMode != basicMode) notify(LayoutActionEvent.ClearLayoutAction.INSTANCE)
            lastState.copy(isBasicMode = basicMode)
        }
    }

    private fun updateMiroNexEnabledState(enabled: Boolean) {
        // The flag is overwritten on every result; unlike basic mode, no event is sent when it
        // changes.
        updateState { lastState -> lastState.copy(isProtectionStateEnabled = enabled) }
    }
}
