/*
 * Drives a screen that summarises a month of security events, keeping one mutable EventQuery that
 * each fetch sends to GetSecurityEventsMonthSummaryUseCase. A data context change rewrites the
 * query, refetches the summary with type counts, and separately loads the location time zone to
 * refresh the date range label through DateRangeStateUpdate. Selecting a statistic item rewrites
 * the query's filter, marks it as selected, and refetches without touching counts. Success
 * callbacks copy results into SecurityEventMonthSummaryState, while failures are mapped to
 * presentation errors and passed to notifyError.
 */
package com.galdenix.wifi.presentation.torrenix

import app.valranor.contract.ErrorState
import b01.DateRangeProvider
import b01.SecurityEventMonthSummaryState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import com.galdenix.wifi.domain.torrenix.usecase.GetSecurityEventsMonthSummaryUseCase
import com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCase
import com.galdenix.wifi.presentation.torrenix.model.DataContextPresentationModel
import com.galdenix.wifi.presentation.torrenix.model.SecurityEventFilterTypePresentationModel
import d01.DataContextPresentationToDomainMapper
import d01.SecurityEventFilterTypePresentationToDomainMapper
import d01.SecurityEventMonthSummaryDomainToPresentationMapper
import d01.SecurityEventTypeCountDomainToPresentationMapper
import e01.SecurityEventMonthSummaryPresentationModel
import app.tracing.Logger2 as ErrorLogger
import gw0.DataContext
import hw0.EventQuery
import java.util.Calendar
import app.tracing.TraceLogger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class SecurityEventMonthSummaryViewModel(
    private val traceLogger: TraceLogger,
    private val getSecurityEventsMonthSummaryUseCase: GetSecurityEventsMonthSummaryUseCase,
    private val securityEventMonthSummaryDomainToPresentationModel: SecurityEventMonthSummaryDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    private val securityEventTypeCountDomainToPresentationMapper: SecurityEventTypeCountDomainToPresentationMapper,
    private val dataContextPresentationToDomainMapper: DataContextPresentationToDomainMapper,
    private val getLocationTimeZoneUseCase: GetLocationTimeZoneUseCase,
    private val daysAgoToTodayDateRange: DateRangeProvider,
    private val securityEventFilterTypePresentationToDomainMapper: SecurityEventFilterTypePresentationToDomainMapper,
    errorLogger: ErrorLogger,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Shared by every fetch; time is the current epoch milliseconds as a string, captured once
     * when the view model is built, and limit stays 50 unless a copy changes it.
     */
    private var eventQuery: EventQuery = EventQuery(
        dataContext = DataContext.Default,
        filterType = SecurityEventFilterType.NONE,
        time = Calendar.getInstance().timeInMillis.toString(),
        limit = 50
    )

    override fun initialState(): ViewState {
        return SecurityEventMonthSummaryState()
    }

    fun onDataContextChanged(dataContext: DataContextPresentationModel) {
        // Replaced before the fetch below, because the use case is handed whatever eventQuery
        // holds at call time.
        eventQuery = eventQuery.copy(
            dataContext = dataContextPresentationToDomainMapper.toDomain(dataContext)
        )

        // True makes the success path also overwrite filterType with the fresh event type counts.
        executeGetHourlySecurityEventsUseCase(isDataContextChanged = true)

        useCaseExecutor.execute(
            getLocationTimeZoneUseCase,
            {
                // The time zone code delivered by the use case becomes the zone used for the
                // 30-day label.
                updateState(DateRangeStateUpdate(it))
                traceLogger.logEvent("Device Details Screen", "LocationTimezone")
                traceLogger.logEvent("Person Details Screen", "LocationTimezone")
            },
            {
                traceLogger.logEvent("Device Details Screen", "LocationTimezone")
                traceLogger.logEvent("Person Details Screen", "LocationTimezone")
                // A failed time zone lookup leaves dateRange at its previous value and reports the
                // mapped error.
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
            }
        )

    }

    fun onDataStatisticItemSelected(filterType: SecurityEventFilterTypePresentationModel) {
        val domainFilterType = securityEventFilterTypePresentationToDomainMapper.toDomain(filterType)
        // The filter is stored first so both the selectedIndex below and the refetch use the new
        // value.
        eventQuery = eventQuery.copy(filterType = domainFilterType)
        // selectedIndex is the domain filter's enum ordinal, so it follows the declaration order
        // of SecurityEventFilterType.
        updateState { lastState ->
            (lastState as SecurityEventMonthSummaryState).copy(selectedIndex = eventQuery.filterType.ordinal)
        }
        // False keeps the filterType counts from the last data context load and replaces only
        // monthSummary.
        executeGetHourlySecurityEventsUseCase(isDataContextChanged = false)
    }

    fun executeGetHourlySecurityEventsUseCase(isDataContextChanged: Boolean) {
        useCaseExecutor.execute(
            getSecurityEventsMonthSummaryUseCase,
            eventQuery,
            { result ->
                val eventMonthSummaryPM: SecurityEventMonthSummaryPresentationModel =
                    securityEventMonthSummaryDomainToPresentationModel.toPresentation(result)
                // Reads the state when the result arrives, so fields set in the meantime, such as
                // dateRange or selectedIndex, are kept in the copy.
                val newState: SecurityEventMonthSummaryState = (currentViewState() as SecurityEventMonthSummaryState).copy(
                    monthSummary = eventMonthSummaryPM
                )

                if (isDataContextChanged) {
                    updateState(
                        newState.copy(
                            filterType = securityEventTypeCountDomainToPresentationMapper.toPresentation(result.eventTypeCounts)
                        )
                    )
                } else {
                    updateState(newState)
                }

                // The same two trace events are logged on success and failure alike.
                traceLogger.logEvent("Device Details Screen", "HourlySecurityEvents")
                traceLogger.logEvent("Person Details Screen", "HourlySecurityEvents")
            },
            {
                traceLogger.logEvent("Device Details Screen", "HourlySecurityEvents")
                traceLogger.logEvent("Person Details Screen", "HourlySecurityEvents")
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(it))
            }
        )
    }
}
