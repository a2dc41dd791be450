/*
 * Loads outage statistics for a history card over two periods, the last 30 days and the year, and
 * fetches event lists for sharing. Each load action first marks the card as loading with a
 * period-specific loading state, then runs its use case through the base view model's start. On
 * success the domain result is mapped to presentation and copied into the latest state. On error
 * the loading flag is cleared and the exception is forwarded through notifyError. Share results
 * skip the card state and go out as a one-off notification.
 */
package com.galdenix.wifi.presentation.sollerel

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelLast30DaysUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelYearlyUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.usage.presentation.DailyStatsListMapper
import app.usage.presentation.EventsListMapper
import app.usage.presentation.MonthlyStatsMapper
import app.usage.presentation.PeriodTypeToDomainMapper
import outage.presentation.SolleRelLoadingState
import outage.presentation.SolleRelPeriod
import outage.presentation.SharingOutageState
import networkoutagestate.SolleRelHistoryCardState

class SolleRelHistoryCardViewModel(
    private val getSolleRelLast30DaysUseCase: GetSolleRelLast30DaysUseCase,
    private val getSolleRelYearlyUseCase: GetSolleRelYearlyUseCase,
    private val getSolleRelEventsUseCase: GetSolleRelEventsUseCase,
    private val last30DaysStatsDomainToPresentationMapper: DailyStatsListMapper,
    private val yearlyDomainToPresentationMapper: MonthlyStatsMapper,
    private val solleRelEventsDomainToPresentationMapper: EventsListMapper,
    private val periodPresentationToDomainMapper: PeriodTypeToDomainMapper,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<SolleRelHistoryCardState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState() = SolleRelHistoryCardState()

    /**
     * After success, isLoading stays true only when showShare is true and every mapped day has no
     * outage durations; otherwise it becomes false. Example: showShare true with 30 days all empty
     * gives isLoading true, while the same input with showShare false gives false.
     */
    fun onLast30DaysSolleRelEventsAction(showShare: Boolean) {
        // Loading is flagged before the use case starts, so the card shows progress for the 30-day
        // period while it runs.
        updateState { lastState ->
            lastState.copy(
                loadingState = SolleRelLoadingState.Last30DaysLoading,
                isLoading = true
            )
        }

        // The state's showShare is computed from the unmapped domain statistics rather than the
        // mapped ones: it is true if any day has at least one outage duration.
        start(
            useCase = getSolleRelLast30DaysUseCase,
            onSuccess = { solleRelDailyStatistics ->
                val last30Days =
                    last30DaysStatsDomainToPresentationMapper.toPresentation(solleRelDailyStatistics)
                val isEmpty = showShare && last30Days.dailyOutages.all { it.outageDurations.isEmpty() }
                updateState { lastState ->
                    lastState.copy(
                        last30Days = last30Days,
                        isLoading = isEmpty,
                        showShare = solleRelDailyStatistics.dailyOutages.any { it.outageDurations.isNotEmpty() }
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(
                        isLoading = false
                    )
                }
                notifyError(it)
            }
        )
    }

    /**
     * Maps the UI period to its domain form, loads events, maps each event to a list and flattens
     * these into a single list for sharing; neither the loading flag nor the card state is
     * touched.
     */
    fun onShareEventsAction(period: SolleRelPeriod) {
        start(
            useCase = getSolleRelEventsUseCase,
            value = periodPresentationToDomainMapper.toDomain(period),
            onSuccess = { solleRelEvents ->
                val list =
                    solleRelEvents.map { solleRelEventsDomainToPresentationMapper.toPresentation(it) }
                        .flatten()
                notify(SharingOutageState.SharingOutageList(list))
            },
            onError = {
                notifyError(it)
            }
        )
    }

    /**
     * Works like the 30-day load, but isLoading always returns to false on success. showShare is
     * true when any month has positive total outage minutes, so monthly totals of 0, 0 and 15 give
     * true.
     */
    fun onYearlySolleRelEventsAction() {
        updateState { lastState ->
            lastState.copy(
                loadingState = SolleRelLoadingState.YearlyLoading,
                isLoading = true
            )
        }

        start(
            useCase = getSolleRelYearlyUseCase,
            onSuccess = { solleRelMonthlyDailyStatistics ->
                val last = yearlyDomainToPresentationMapper.toPresentation(solleRelMonthlyDailyStatistics)
                updateState { lastState ->
                    lastState.copy(
                        yearly = last,
                        isLoading = false,
                        showShare = solleRelMonthlyDailyStatistics.monthlyOutages.any { it.totalOutageTimeInMinutes > 0 }
                    )
                }
            },
            onError = {
                updateState { lastState -> lastState.copy(isLoading = false) }
                notifyError(it)
            }
        )
    }
}
