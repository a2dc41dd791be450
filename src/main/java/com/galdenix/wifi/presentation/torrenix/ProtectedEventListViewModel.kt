/*
 * Runs a security-events list screen. It builds paged requests from filterCommand, runs them
 * through the use-case executor and publishes the result into state, either as a Refresh or as an
 * Append. It also approves a host address and then refetches, and it looks up a device owner to
 * open an approval dialog. Every list fetch goes through the private fetchSecurityEvents, which
 * cancels the job held in currentJob before starting a new one. A first fetch yields hasMoreEvents
 * and lastEventTime, and the caller passes them back into loadMore.
 */
package com.galdenix.wifi.presentation.torrenix

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCase
import com.galdenix.torrenix.presentation.torrenix.FilterChangedCommand
import app.device.identity.Identity
import app.schedule2.GetSecurityEventsUseCaseResult as SecurityEventsResult
import eventliststate.ProtectedEventListState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import torrenix.ModifyHostAddressRequestDomainModel as AddHostAddressRequest
import app.tracing.Logger2 as Logger
import app.torrenix.mapper.DataContextLocationMapper as DataContextPresentationToDomainMapper
import app.torrenix.mapper.HostAddressTypeToDomainMapper as HostAddressTypePresentationToDomainMapper
import mapper.SecurityEventInfoDomainToPresentationMapper
import app.torrenix.mapper.SecurityEventTypeMapper as SecurityEventOwnerDomainToPresentationMapper
import app.torrenix.mapper.CategoryTypeMapper as SecurityEventTypePresentationToDomainMapper
import app.meldevex.HostAddressApproveRequestPresentationModel as HostAddressApproveRequest
import app.meldevex.DevicePersonInfo
import app.valranor.contract.ErrorState as ErrorType
import app.dorreren.SecurityEventsRequestDomainModel as SecurityEventsRequest
import protectedevents.ProtectedEventListViewState
import securityevent.HostAddressApprovalCommand
import securityevent.ProtectedEventsPresentation
import securityevent.SecurityEventPresentation as SecurityEventApprovalInfo
import com.galdenix.common.domain.base.usecase.UseCaseExecutor.CancellableJob as RunningUseCase

/**
 * Two constructor parameters share the DataContextPresentationToDomainMapper type:
 * dataContextPresentationToDomainMapper serves list fetches and contextPresentationToDomainMapper
 * serves host approval.
 */
class ProtectedEventListViewModel(
    private val getSecurityEventsUseCase: GetSecurityEventsUseCase,
    private val addHostAddressUseCase: AddHostAddressUseCase,
    private val dataContextPresentationToDomainMapper: DataContextPresentationToDomainMapper,
    private val getSecurityEventOwnerUseCase: GetSecurityEventOwnerUseCase,
    private val securityEventOwnerDomainToPresentationMapper: SecurityEventOwnerDomainToPresentationMapper,
    private val securityEventInfoDomainToPresentationMapper: SecurityEventInfoDomainToPresentationMapper,
    private val securityEventTypePresentationToDomainMapper: SecurityEventTypePresentationToDomainMapper,
    private val hostAddressTypePresentationToDomainMapper: HostAddressTypePresentationToDomainMapper,
    private val contextPresentationToDomainMapper: DataContextPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ProtectedEventListState, ProtectedEventListViewModel.Error>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * This is read afresh on every fetchSecurityEvents and loadMore call, so a replaced filter
     * takes effect only on the next request.
     */
    var filterCommand = FilterChangedCommand()

    /**
     * Tracks the running events fetch, which is used both for cancellation and for the loading
     * check in loadMore.
     */
    private var currentJob: RunningUseCase? = null

    override fun initialState(): ProtectedEventListState = ProtectedEventListViewState()

    /**
     * The limit is clamped to 0..DEFAULT_EVENTS_LIMIT, and anything outside falls back to 50: a
     * filter limit of 30 stays 30, while 120 or -1 both become 50.
     */
    fun fetchSecurityEvents() {
        fetchSecurityEvents(
            request = SecurityEventsRequest(
                dataContext = dataContextPresentationToDomainMapper.toDomain(filterCommand.dataContext),
                eventFilter = filterCommand.securityEventFilterType,
                startTime = filterCommand.startTime,
                limit = filterCommand.limit.takeIf { it in 0..DEFAULT_EVENTS_LIMIT } ?: DEFAULT_EVENTS_LIMIT
            )
        ) { result ->
            updateState {
                // A fresh state object is built rather than a copy, so any other fields of the
                // previous state are reset to their defaults.
                ProtectedEventListViewState(
                    presentation = ProtectedEventsPresentation.Refresh(
                        events = result.events.map(securityEventInfoDomainToPresentationMapper::toPresentation)
                    ),
                    hasMoreEvents = result.shouldLoadMore,
                    lastEventTime = result.loadMoreFromTimestamp
                )
            }
        }
    }

    fun approveHostAddress(hostAddressApproveRequest: HostAddressApproveRequest) {
        // Progress is shown before the request starts. On success the whole list is refetched with
        // the current filter so the approval shows up. The host is always added to the APPROVED
        // list, with removeFromCurrentListIfNeeded set to false.
        notifyProgress(hostAddressApproveRequest.requestLoadingMessage)
        useCaseExecutor.execute(
            useCase = addHostAddressUseCase,
            value = AddHostAddressRequest(
                dataContext = contextPresentationToDomainMapper.toDomain(hostAddressApproveRequest.dataContext),
                listType = HostAddressesListType.APPROVED,
                hostAddress = hostAddressApproveRequest.hostName,
                hostAddressType = hostAddressTypePresentationToDomainMapper.toDomain(hostAddressApproveRequest.hostAddressType),
                eventType = securityEventTypePresentationToDomainMapper.toDomain(hostAddressApproveRequest.eventType),
                source = hostAddressApproveRequest.source,
                removeFromCurrentListIfNeeded = false
            ),
            onSuccess = {
                notifySuccess(hostAddressApproveRequest.requestSuccessMessage)
                fetchSecurityEvents()
            },
            onError = { notifyFailure(hostAddressApproveRequest.requestFailedMessage, it) }
        )
    }

    /**
     * The owner is looked up by the event's device MAC address. Both success and error open the
     * dialog, and a failed lookup falls back to DevicePersonInfo.UnknownDevice.
     */
    fun getSecurityEventOwnerAndNotifyApproveDialog(approvalInfo: SecurityEventApprovalInfo) {
        useCaseExecutor.execute(
            useCase = getSecurityEventOwnerUseCase,
            value = Identity.Device(approvalInfo.info.deviceMacAddress),
            onSuccess = {
                notifyApproveDialog(approvalInfo, securityEventOwnerDomainToPresentationMapper.toPresentation(it))
            },
            onError = {
                notifyApproveDialog(approvalInfo, DevicePersonInfo.UnknownDevice)
            }
        )
    }

    private fun notifyApproveDialog(
        approvalInfo: SecurityEventApprovalInfo,
        owner: DevicePersonInfo
    ) {
        // The command copies host name, event type and event id from the approval info, so the
        // dialog can act on that event without further lookups.
        notify(
            HostAddressApprovalCommand(
                owner = owner,
                hostName = approvalInfo.info.hostName,
                securityEventType = approvalInfo.info.securityEventType,
                eventId = approvalInfo.info.eventId
            )
        )
    }


    /**
     * ApproveHostAddress is the only subtype declared here.
     */
    abstract class Error : ErrorType() {
        data object ApproveHostAddress : Error()
    }

    companion object {
        /**
         * This is the page size and the upper bound for any requested limit.
         */
        private const val DEFAULT_EVENTS_LIMIT = 50
    }

    /**
     * lastEventTime and eventCount come from the current state. The remaining budget is the filter
     * limit minus events already shown: with limit 100 and 60 shown it requests 40. With 30 shown,
     * 70 exceeds the cap, so it requests 50. If more than 100 are shown, the difference is
     * negative and it also requests 50.
     */
    fun loadMore(hasMore: Boolean, lastEventTime: Long, eventCount: Int) {
        // A null job counts as not loading.
        val isLoading = currentJob?.isRunning() == true
        // A loadMore while a fetch is running is skipped rather than queued, so it never cancels
        // an in-flight refresh or page.
        if (hasMore && isLoading.not()) {
            fetchSecurityEvents(
                SecurityEventsRequest(
                    dataContext = dataContextPresentationToDomainMapper.toDomain(filterCommand.dataContext),
                    eventFilter = filterCommand.securityEventFilterType,
                    startTime = lastEventTime.toString(),
                    limit = (filterCommand.limit - eventCount).takeIf { it in 0..DEFAULT_EVENTS_LIMIT }
                        ?: DEFAULT_EVENTS_LIMIT
                )
            ) { result ->
                updateState {
                    // Append is used so the new page is added to the events already displayed
                    // instead of replacing them.
                    ProtectedEventListViewState(
                        presentation = ProtectedEventsPresentation.Append(
                            events = result.events.map(securityEventInfoDomainToPresentationMapper::toPresentation)
                        ),
                        hasMoreEvents = result.shouldLoadMore,
                        lastEventTime = result.loadMoreFromTimestamp
                    )
                }
            }
        }
    }

    private fun fetchSecurityEvents(
        request: SecurityEventsRequest,
        onResult: (SecurityEventsResult) -> Unit
    ) {
        // Only one events fetch is tracked at a time, so a refresh started while a page loads
        // cancels that page.
        currentJob?.cancel() // Cancel the previous request, if any
        // The returned job is stored so that loadMore can check whether a fetch is still running.
        // Failures go to notifyError and leave the state unchanged.
        currentJob = useCaseExecutor.execute(
            useCase = getSecurityEventsUseCase,
            value = request,
            onSuccess = onResult,
            onError = ::notifyError
        )
    }

}
