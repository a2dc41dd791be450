/*
 * Loads the security events summary each time a fragment view is created, turns it into screen
 * state, and cancels the request when the view is destroyed. The use case result arrives in the
 * executor's onSuccess callback. There the two mappers convert the unassigned-devices summary and
 * each person's summary into presentation models, and updateState copies them into the last state.
 * Failures go to notifyError. The job field is the only state the two lifecycle hooks share, so
 * view creation and destruction must alternate for cancellation to reach the running request.
 */
package com.galdenix.torrenix.presentation.securityeventssummary.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.GetLanreRiaEventsSummaryUseCase

import app.tracing.Logger2 as Logger

import kotlinx.coroutines.CoroutineScope as d0_2

import app.torrenix.DomainExceptionToPresentationExceptionMapper

import summarymapper.PersonSecurityEventsSummaryDomainToPresentationMapper
import summarymapper.UnassignedDevicesSecurityEventsSummaryDomainToPresentationMapper

import security.SecurityEventsSummaryViewState

/**
 * The executor provider, logger and exception mapper go to BaseViewModel, while the use case and
 * both mappers are kept as fields for the success callback.
 */
class SecurityEventsSummaryViewModel(
    private val getLanreRiaEventsSummaryUseCase: GetLanreRiaEventsSummaryUseCase,
    private val personSecurityEventsSummaryDomainToPresentationMapper: PersonSecurityEventsSummaryDomainToPresentationMapper,
    private val unassignedDevicesSecurityEventsSummaryDomainToPresentationMapper: UnassignedDevicesSecurityEventsSummaryDomainToPresentationMapper,
    useCaseExecutorProvider: (d0_2) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SecurityEventsSummaryViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Null until the view is first created.
     */
    private var job: UseCaseExecutor.CancellableJob? = null

    /**
     * This is the state before any summary arrives; onSuccess fills it later through copy, so
     * fields it does not set keep these defaults.
     */
    override fun initialState(): SecurityEventsSummaryViewState {
        return SecurityEventsSummaryViewState()
    }

    override fun onFragmentDestroyView() {
        // Cancels the summary request so its success callback cannot update state after the view
        // is gone; a no-op when no request was started.
        job?.cancel()
    }

    /**
     * An empty per-person list yields an empty peopleEventsSummary, while totalEvents is taken
     * unchanged from totalEventsCount.
     */
    override fun onFragmentViewCreated() {
        // Each view creation starts a new request and overwrites the handle, so only the latest
        // request is cancelled on destroy.
        job = getUseCaseExecutor().execute(
            getLanreRiaEventsSummaryUseCase,
            onSuccess = { eventsSummary ->
                updateState { lastState ->
                    lastState.copy(
                        totalEvents = eventsSummary.totalEventsCount,
                        unassignedDevicesEventsSummary = unassignedDevicesSecurityEventsSummaryDomainToPresentationMapper.toPresentation(
                            eventsSummary.unassignedDevicesSummary
                        ),
                        peopleEventsSummary = eventsSummary.eventsSummary.map { personEventsSummary ->
                            personSecurityEventsSummaryDomainToPresentationMapper.toPresentation(
                                personEventsSummary
                            )
                        }
                    )
                }
            },
            onError = {
                notifyError(it)
            }
        )
    }
}
