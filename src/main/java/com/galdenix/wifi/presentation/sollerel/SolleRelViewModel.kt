/*
 * Fetches outage events for a chosen period and either shows them in SolleRelViewState or emits a
 * NoOutages event. onSolleRelEvents first records the period and flag in state. It then converts
 * the presentation period to its domain form for the use case, and on success flattens the mapped
 * events into one list. Errors clear the loading flag and are passed to notifyError.
 */
package com.galdenix.wifi.presentation.sollerel

import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import outage.presentation.SolleRelPeriod
import outage.presentation.SharingOutageState
import app.sollerel.state.SolleRelViewState
import app.tracing.Logger2
import app.usage.presentation.EventsListMapper
import app.usage.presentation.PeriodTypeToDomainMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCase
import kotlinx.coroutines.CoroutineScope

class SolleRelViewModel(
    private val getSolleRelEventsUseCase: GetSolleRelEventsUseCase,
    private val solleRelEventsDomainToPresentationMapper: EventsListMapper,
    private val periodPresentationToDomainMapper: PeriodTypeToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SolleRelViewState, SharingOutageState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = SolleRelViewState()

    fun onSolleRelEvents(solleRelPeriod: SolleRelPeriod, notifyOnNoOutages: Boolean) {
        // Stored before the request starts, so the state reflects the requested period even while
        // events are still loading.
        updateState { oldState -> (oldState as SolleRelViewState).copy(period = solleRelPeriod, notifyOnNoOutages = notifyOnNoOutages) }
        start(getSolleRelEventsUseCase, periodPresentationToDomainMapper.toDomain(solleRelPeriod),
            onSuccess = { events ->
                if (notifyOnNoOutages && events.isEmpty()) {
                    // Emitted only when the caller asked for it and the list is empty; this branch
                    // leaves state untouched, including any events from an earlier period.
                    notify(SharingOutageState.NoOutages)
                } else {
                    // Each domain event maps to a list of presentation items, which flatten
                    // concatenates: two events yielding 2 and 3 items give 5 entries.
                    val allEvents = events.map { event ->
                        solleRelEventsDomainToPresentationMapper.toPresentation(event)
                    }.flatten()
                    // notifyOnNoOutages is reset, so once a list has been shown the stored state
                    // no longer asks for the empty-result event.
                    updateState { oldState ->
                        (oldState as SolleRelViewState).copy(
                            events = allEvents,
                            notifyOnNoOutages = false,
                            loading = false
                        )
                    }
                }
            },
            onError = { exception ->
                updateState { oldState -> (oldState as SolleRelViewState).copy(loading = false) }
                notifyError(exception)
            }
        )
    }
}
