/*
 * Builds a month summary of security events for one query that callers edit in place. Selecting a
 * filter rewrites the query, stores that filter's ordinal in view state and reloads at once.
 * Changing the data context only edits the query, so a separate load call must follow. Each load
 * runs through BaseViewModel's use case executor. On success the result handler keeps per-day
 * series only for the selected category, maps per-type counts, writes both into
 * SecurityEventMonthSummaryViewState and logs two trace events. On failure it logs the same events
 * and hands the error to notifyError.
 */
package com.galdenix.torrenix.presentation.torrenix

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsMonthSummaryUseCase
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel
import com.galdenix.wifi.presentation.torrenix.mapper.SecurityEventMonthSummaryDomainToPresentationResolver
import app.valranor.contract.ViewState
import app.device.identity.Identity
import com.galdenix.common.model.DataContextPresentationModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper.FilterStatisticsMapper
import app.torrenix.mapper.SecurityEventFilterTypeToDomainMapper
import app.schedule2.SecurityEventMonthSummaryDomainModel
import app.meldevex.SecurityEventMonthSummaryPresentationModel as SecurityEventMonthSummary
import app.dorreren.SecurityEventsRequestDomainModel
import app.tracing.Logger2
import app.tracing.TraceLogger
import app.viewstate2.SecurityEventMonthSummaryViewState

class SecurityEventMonthSummaryViewModel(
    private val traceLogger: TraceLogger,
    private val getSecurityEventsMonthSummaryUseCase: GetSecurityEventsMonthSummaryUseCase,
    private val securityEventMonthDomainToPresentationResolver: SecurityEventMonthSummaryDomainToPresentationResolver,
    private val securityEventTypeCountDomainToPresentationMapper: FilterStatisticsMapper,
    private val dataContextPresentationToDomainMapper: DataContextLocationMapper,
    private val securityEventFilterTypePresentationToDomainMapper: SecurityEventFilterTypeToDomainMapper,
    logger: Logger2,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * The shared request behind every load. It starts with Identity.Empty as context, no filter,
     * the construction time in milliseconds as a string, and a limit of 50. Each handler swaps in
     * a copy instead of changing fields.
     */
    private var query: SecurityEventsRequestDomainModel =
        SecurityEventsRequestDomainModel(
            dataContext = Identity.Empty,
            eventFilter = SecurityEventFilterType.NONE,
            startTime = Calendar.getInstance().timeInMillis.toString(), limit = 50
        )

    fun onSecurityEventFilterSelected(filterType: SecurityEventFilterTypePresentationModel) {
        // The presentation filter is mapped to its domain constant before it enters the query.
        val domainType = securityEventFilterTypePresentationToDomainMapper.toDomain(filterType)
        query = query.copy(eventFilter = domainType)
        // View state keeps the domain enum's ordinal, read back from the query, so reordering
        // SecurityEventFilterType's constants changes the stored number.
        updateState<SecurityEventMonthSummaryViewState> { it.copy(selectedFilterType = query.eventFilter.ordinal) }
        // This reload is needed because the result handler reads query.eventFilter to decide which
        // series survive.
        loadSecurityEvents(useCache = true)
    }

    /**
     * Scopes later loads to the data context; nothing is fetched here.
     */
    fun onDataContextChanged(dataContext: DataContextPresentationModel) {
        // Only dataContext is replaced; the filter, start time and limit stay as they were.
        query = query.copy(dataContext = dataContextPresentationToDomainMapper.toDomain(dataContext))
    }

    /**
     * Fetches the month summary of the current query; the summary is never cached, so useCache
     * changes nothing.
     */
    fun loadSecurityEvents(useCache: Boolean) {
        // The query is passed by value at this call, so edits made afterwards only affect the next
        // load. Results go to onHourlySecurityEventsReceived.
        getUseCaseExecutor().execute(
            getSecurityEventsMonthSummaryUseCase, query,
            ::onHourlySecurityEventsReceived, { error ->
                with(traceLogger) {
                    // The same two screen and event names are logged here as after a successful
                    // load.
                    logEvent(
                        "DeviceDetailsScreen",
                        "HourlySecurityEvents"
                    )
                    logEvent(
                        "PersonDetailsScreen",
                        "HourlySecurityEvents"
                    )
                }
                // Logging finishes before the error reaches notifyError.
                notifyError(error)
            })
    }

    /**
     * The filter is read when the result arrives, not when the request was sent. The when below
     * has no else branch, so adding a constant to the SecurityEventFilterType enum stops this from
     * compiling until that constant is given a branch.
     */
    private fun onHourlySecurityEventsReceived(hourlyEvents: SecurityEventMonthSummaryDomainModel) {
        // Only the selected category keeps its counts; the others get empty data sets
        val dataSets =
            when (query.eventFilter) {
                // NONE, no filter (the all-events entry), is the only case that keeps every
                // category's counts.
                SecurityEventFilterType.NONE -> {
                    hourlyEvents.securityEventMonthCounts.run {
                        SecurityEventMonthSummary(
                            adBlockingSeries = this.adBlockingHourlyEventCountsPerDay,
                            lanreRiaSeries = this.lanreRiaHourlyEventCountsPerDay,
                            contentAccessSeries = this.contentAccessHourlyEventCountsPerDay,
                            anomalyDetectionSeries = this.anomalyDetectionHourlyEventCountsPerDay
                        )
                    }
                }
                // Example: with AD_BLOCKING selected, only adBlockingSeries carries counts and the
                // other three get the resolver's emptyDataSet.
                SecurityEventFilterType.AD_BLOCKING -> {
                    hourlyEvents.securityEventMonthCounts.run {
                        SecurityEventMonthSummary(
                            adBlockingSeries = this.adBlockingHourlyEventCountsPerDay,
                            lanreRiaSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            contentAccessSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            anomalyDetectionSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet
                        )
                    }
                }
                // ONLINE_PROTECTION keeps the lanreRia series and blanks the rest.
                SecurityEventFilterType.ONLINE_PROTECTION -> {
                    hourlyEvents.securityEventMonthCounts.run {
                        SecurityEventMonthSummary(
                            adBlockingSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            lanreRiaSeries = this.lanreRiaHourlyEventCountsPerDay,
                            contentAccessSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            anomalyDetectionSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet
                        )
                    }
                }
                // CONTENT_ACCESS keeps only contentAccessSeries.
                SecurityEventFilterType.CONTENT_ACCESS -> {
                    hourlyEvents.securityEventMonthCounts.run {
                        SecurityEventMonthSummary(
                            adBlockingSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            lanreRiaSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            contentAccessSeries = this.contentAccessHourlyEventCountsPerDay,
                            anomalyDetectionSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet
                        )
                    }
                }
                // REMOTE_CONNECTION has no category of its own here and is grouped with
                // ANOMALY_DETECTION.
                SecurityEventFilterType.ANOMALY_DETECTION, SecurityEventFilterType.REMOTE_CONNECTION -> {
                    hourlyEvents.securityEventMonthCounts.run {
                        SecurityEventMonthSummary(
                            adBlockingSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            lanreRiaSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            contentAccessSeries = securityEventMonthDomainToPresentationResolver.emptyDataSet,
                            anomalyDetectionSeries = this.anomalyDetectionHourlyEventCountsPerDay
                        )
                    }
                }
            }
        // Unlike the graph series, the per-type counts are mapped as delivered, with no filtering
        // by the selected category.
        val filterStatistics =
            securityEventTypeCountDomainToPresentationMapper.toPresentation(hourlyEvents.securityEventFilteredCounts)
        // The counts and the graph data go in through two updates, and each copy changes only its
        // own fields. The counts land first, then the series together with
        // isAdvancedSettingsAvailable.
        updateState<SecurityEventMonthSummaryViewState> { it.copy(securityEventTypeCount = filterStatistics) }
        updateState<SecurityEventMonthSummaryViewState> {
            it.copy(
                securityEventMonthSummaryGraphData = dataSets,
                isAdvancedSettingsAvailable = hourlyEvents.isAdvancedSettingsAvailable
            )
        }
        // Tracing happens only after both state updates have been issued.
        with(traceLogger) {
            logEvent(
                "DeviceDetailsScreen",
                "HourlySecurityEvents"
            )
            logEvent(
                "PersonDetailsScreen",
                "HourlySecurityEvents"
            )
        }
    }

    /**
     * BaseViewModel gets an empty SecurityEventMonthSummaryViewState as its start. The updateState
     * calls above cast to this type, so the state must remain this class.
     */
    override fun initialState(): ViewState = SecurityEventMonthSummaryViewState()
}
