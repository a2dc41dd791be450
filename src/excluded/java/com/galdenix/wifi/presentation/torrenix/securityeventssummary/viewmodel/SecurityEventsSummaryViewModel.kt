/*
 * Loads an online protection events summary when the fragment's view is created and turns it into
 * screen state. The executor returns a Cancellable, which is kept in subscription and cancelled in
 * onFragmentDestroyView, so that call pairs with onFragmentViewCreated. Success goes to
 * presentSecurityEventsSummary, where two mappers convert the domain summary into presentation
 * models and copy them into SecurityEventsSummaryViewState. Failures go to notifyError.
 */
package com.galdenix.wifi.presentation.torrenix.securityeventssummary.viewmodel

import app.valranor.contract.ErrorState
import app.domain.repository.Cancellable
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.onlineprotectioneventssummary.usecase.GetLanreRiaEventsSummaryUseCase
import app.tracing.Logger2 as ErrorLogger
import eventssummary.OnlineProtectionEventsSummary
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import summarymapper.PersonSecurityEventsSummaryMapper
import summarymapper.UnassignedDevicesSecurityEventsSummaryMapper
import summarystate.SecurityEventsSummaryViewState
import app.valranor.contract.ViewState

class SecurityEventsSummaryViewModel(
    private val getLanreRiaEventsSummaryUseCase: GetLanreRiaEventsSummaryUseCase,
    private val personSecurityEventsSummaryDomainToPresentationMapper: PersonSecurityEventsSummaryMapper,
    private val unassignedDevicesSecurityEventsSummaryDomainToPresentationMapper: UnassignedDevicesSecurityEventsSummaryMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    /**
     * This is null until the view is first created, so cancelling before then does nothing.
     */
    private var subscription: Cancellable? = null

    override fun initialState(): ViewState = SecurityEventsSummaryViewState()

    override fun onFragmentDestroyView() {
        // This stops results arriving for a view that no longer exists.
        subscription?.cancel()
    }

    override fun onFragmentViewCreated() {
        // Each view creation overwrites the stored subscription with the new request.
        subscription = useCaseExecutor.execute(
            getLanreRiaEventsSummaryUseCase,
            ::presentSecurityEventsSummary,
            ::notifyError
        )
    }

    private fun presentSecurityEventsSummary(eventSummary: OnlineProtectionEventsSummary) {
        // The cast relies on the state being the SecurityEventsSummaryViewState from initialState,
        // or it throws. People summaries are mapped one by one in list order, so an empty list
        // yields an empty peopleEventsSummary.
        updateState { lastState ->
            (lastState as SecurityEventsSummaryViewState).copy(
                securityEventsCount = eventSummary.totalCount,
                unassignedDevicesEventsSummary = unassignedDevicesSecurityEventsSummaryDomainToPresentationMapper.toPresentation(
                    eventSummary.unassignedDevicesEventsSummary
                ),
                peopleEventsSummary = eventSummary.peopleEventsSummary.map { personSummary ->
                    personSecurityEventsSummaryDomainToPresentationMapper.toPresentation(personSummary)
                }
            )
        }
    }
}
