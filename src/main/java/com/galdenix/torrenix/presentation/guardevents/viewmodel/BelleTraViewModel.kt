/*
 * Backs the guard events screen. It loads an event summary through the use-case executor,
 * optionally widening the time period until the chosen event type has events, and turns the result
 * into view state. It also looks up the device or person name to show as the subject. Tapping a
 * summary group toggles its card, loading that group's details when it opens; approving a remote
 * connection reloads those details afterward. Group objects passed in by the caller are changed in
 * place and then put back into state. Navigation requests go through one throttled shared flow.
 */
package com.galdenix.torrenix.presentation.guardevents.viewmodel

import app.valranor.contract.ErrorState
import androidx.lifecycle.viewModelScope
import app.torrenix.mapper.SecurityEventMapper
import app.filtermapping.ApprovalPeriodMapper
import app.filtermapping.DataContextFilterMapper
import app.filtermapping.DataContextFilterInput
import app.filtermapping.BelleTraHistogramWithSummaryMapper
import app.filtermapping.BelleTraRequestMapper
import app.meldevex.Choice
import app.meldevex.HostEvent as TorreNixEventDetailsPresentationModel
import app.choice.Kind
import app.choice.Subject
import app.choice.SecurityEventGroup
import app.choice.TorreNixSummaryFilter
import app.torrenix.viewstate.BelleTraViewState
import app.subscription.TorreNixActionSheet2
import app.common.navigation.PresentationDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.tracing.Logger2
import com.galdenix.torrenix.presentation.guardevents.GuardEvent
import app.visibility.BelleTraSummaryDomainModel as BelleTraSummary
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.BelleTraSummaryUseCase
import com.galdenix.torrenix.domain.usecase.GetBelleTraDetailsUseCase
import com.galdenix.torrenix.domain.usecase.UpdateRemoteConnectionAccessUseCase
import com.galdenix.torrenix.presentation.guardevents.model.ApprovalPeriodPresentationModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.GetPersonUseCase
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * Each mapper either turns presentation input into a use-case request or turns a domain result
 * into presentation models. The executor provider, logger and exception mapper are handed straight
 * to BaseViewModel.
 */
class BelleTraViewModel internal constructor(
    private val getPersonUseCase: GetPersonUseCase,
    private val getDeviceUseCase: GetDeviceUseCase,
    private val belleTraSummaryUseCase: BelleTraSummaryUseCase,
    private val getBelleTraDetailsUseCase: GetBelleTraDetailsUseCase,
    private val updateRemoteConnectionAccessUseCase: UpdateRemoteConnectionAccessUseCase,
    private val eventsDetailsDomainToPresentationMapper: SecurityEventMapper,
    private val torreNixSummaryFilterToRequestDomainMapper: DataContextFilterMapper,
    private val eventsDetailRequestDomainMapper: BelleTraRequestMapper,
    private val eventsSummaryDomainToPresentationMapper: BelleTraHistogramWithSummaryMapper,
    private val remoteConnectionDetailsRequestDomainMapper: ApprovalPeriodMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<BelleTraViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * The flow has no replay, so a destination emitted while nothing collects is lost. The only
     * collector is the one started in init below.
     */
    private val eventsFlow = MutableSharedFlow<PresentationDestination>()

    init {
        viewModelScope.launch {
            // Conflated and spaced out so that rapid repeated navigation requests are not all delivered
            eventsFlow.conflate()
                .transform { value ->
                    emit(value)
                    // Example: taps A, B and C come within one second. A navigates at once, then
                    // the collector sleeps 1000 ms. During that time conflate keeps only C, so B
                    // is dropped and C follows after the pause.
                    delay(1000L)
                }
                .collect(::navigate)
        }
    }

    fun enqueueNavigation(destination: PresentationDestination) {
        // emit is a suspending call, so it runs in its own coroutine. The caller returns before
        // the destination is handled.
        viewModelScope.launch {
            eventsFlow.emit(destination)
        }
    }

    /**
     * Default view state that updateState copies from before the first load.
     */
    override fun initialState(): BelleTraViewState = BelleTraViewState()

    fun fetchEventsSummary(
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter,
        showSecondTimeSmartFilter: Boolean
    ) {
        // This is set before every request, including each widened retry below. It is cleared only
        // by presentEventsSummary or by handleException.
        updateState { it.copy(isLoading = true) }
        getUseCaseExecutor().execute(
            useCase = belleTraSummaryUseCase,
            value = torreNixSummaryFilterToRequestDomainMapper.toDomain(
                DataContextFilterInput(
                    dataContext = dataContext,
                    filter = filter
                )
            ),
            onSuccess = { summary ->
                if (showSecondTimeSmartFilter) {
                    // Each step moves to the next period: Third goes to First, and First goes to
                    // Second. Second is the last step, so enabled is false there and in the
                    // fallback branch, which stops the retries.
                    val (nextTimePeriod, enabled) = when (filter.timePeriod) {
                        Choice.Third.INSTANCE -> Choice.First.INSTANCE to true
                        Choice.First.INSTANCE -> Choice.Second.INSTANCE to true
                        Choice.Second.INSTANCE -> Choice.Second.INSTANCE to false
                        else -> Choice.Second.INSTANCE to false
                    }
                    val eventTypeCount = summary.countForEventType(
                        filter.eventType
                    )
                    // Example: a start at Third with zero events for the type reloads with First.
                    // Zero again reloads with Second. At Second the summary is shown even with
                    // zero events, so at most two extra requests follow the first. A nonzero count
                    // stops at once.
                    if (eventTypeCount == 0 && enabled) {
                        fetchEventsSummary(
                            dataContext = dataContext,
                            filter = TorreNixSummaryFilter(
                                timePeriod = nextTimePeriod,
                                protectionType = filter.protectionType,
                                eventType = filter.eventType
                            ),
                            showSecondTimeSmartFilter = true
                        )
                    } else {
                        // Passing true makes presentEventsSummary record the period actually shown
                        // as initialTimePeriod.
                        presentEventsSummary(
                            dataContext = dataContext,
                            summaryResult = summary,
                            filter = filter,
                            showSecondTimeSmartFilter = true
                        )
                    }
                } else {
                    // Without the smart filter, the initialTimePeriod already in state is kept.
                    presentEventsSummary(
                        dataContext = dataContext,
                        summaryResult = summary,
                        filter = filter,
                        showSecondTimeSmartFilter = false
                    )
                }
            },
            onError = { exception ->
                handleException(exception)
            }
        )
    }

    /**
     * Maps the filter's event type to its count in the summary. Gamma and any unlisted type fall
     * back to totalEventsCount. The smart filter uses this count to decide on a retry, and it is
     * stored as filterTypeEventsCount.
     */
    private fun BelleTraSummary.countForEventType(
        type: Kind
    ) = when (type) {
        Kind.Alpha.INSTANCE -> histogramSummary.adBlockingEventCount
        Kind.Beta.INSTANCE -> histogramSummary.advancedInternetOfThingsEventCount
        Kind.Gamma.INSTANCE -> totalEventsCount
        Kind.Delta.INSTANCE -> histogramSummary.contentAccessEventCount
        Kind.Epsilon.INSTANCE -> histogramSummary.lanreRiaEventCount
        Kind.Zeta.INSTANCE -> histogramSummary.remoteAccessProtectionEventCount
        else -> totalEventsCount
    }

    /**
     * selectedIndex must be a valid index into summaryEvents, or indexing throws. Only
     * onEventsDetailsAction checks the range before calling.
     */
    fun fetchEventsDetails(
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter,
        selectedIndex: Int,
        summaryEvents: List<SecurityEventGroup>
    ) {
        // toMutableList copies only the list. The group objects are the same ones the caller
        // passed, so the flag changes below also show through the caller's list.
        val mutableSummary = summaryEvents.toMutableList()
        mutableSummary[selectedIndex].isCardLoading = true
        updateState { dataState ->
            dataState.copy(summaryEvents = mutableSummary)
        }
        // The selected group's name is sent as the url. Groups of type IpAddressConnection are
        // requested as aggregated.
        getUseCaseExecutor().execute(
            useCase = getBelleTraDetailsUseCase,
            value = eventsDetailRequestDomainMapper.toDomain(
                BelleTraRequestMapper.BelleTraRequestInput(
                    url = mutableSummary[selectedIndex].name,
                    dataContext = dataContext,
                    filter = filter,
                    isAggregated = mutableSummary[selectedIndex] is SecurityEventGroup.IpAddressConnection,
                )
            ),
            onSuccess = { events ->
                mutableSummary[selectedIndex].events = events.map(eventsDetailsDomainToPresentationMapper::toPresentation)
                mutableSummary[selectedIndex].isCardLoading = false
                mutableSummary[selectedIndex].isCardExpanded = true
                updateState { viewState ->
                    viewState.copy(summaryEvents = mutableSummary)
                }
            },
            onError = { exception ->
                notifyError(exception)
                mutableSummary[selectedIndex].isCardLoading = false
                updateState { viewState ->
                    viewState.copy(summaryEvents = mutableSummary)
                }
            },
        )
    }

    /**
     * The subject lookup and the summary update run independently. The histogram and groups reach
     * state at once, while a device or person name arrives later, when its use case succeeds.
     */
    private fun presentEventsSummary(
        dataContext: DataContextPresentationModel,
        summaryResult: BelleTraSummary,
        filter: TorreNixSummaryFilter,
        showSecondTimeSmartFilter: Boolean
    ) {
        // The two location contexts need no lookup and set a fixed subject at once.
        when (dataContext) {
            DataContextPresentationModel.DeviceOwner.Location -> {
                updateFilterState(Subject.AnonymousSubject)
            }

            is DataContextPresentationModel.Device -> {
                // If the lookup fails, the error goes through handleException, which also clears
                // isLoading. The summary itself is still shown.
                getUseCaseExecutor().execute(
                    useCase = getDeviceUseCase,
                    value = dataContext.macAddress,
                    onSuccess = { device ->
                        updateFilterState(
                            Subject.Device(deviceMacAddress = dataContext.macAddress, deviceName = device.name)
                        )
                    },
                    onError = { exception -> handleException(exception) }
                )
            }

            is DataContextPresentationModel.DeviceOwner.Person -> {
                getUseCaseExecutor().execute(
                    useCase = getPersonUseCase,
                    value = dataContext.personId,
                    onSuccess = { person ->
                        updateFilterState(
                            Subject.Person(personId = dataContext.personId, personName = person.name)
                        )
                    },
                    onError = { exception -> handleException(exception) }
                )
            }

            DataContextPresentationModel.Location -> {
                updateFilterState(Subject.UnspecifiedSubject)
            }
        }
        // This update always runs, whichever branch was taken above, and it ends the loading
        // state.
        val summaryPresentationModel = eventsSummaryDomainToPresentationMapper.toPresentation(summaryResult)
        updateState { dataState ->
            dataState.copy(
                histogramSummary = summaryPresentationModel.histogramSummary,
                summaryEvents = summaryPresentationModel.summaryEvents,
                timePeriod = filter.timePeriod,
                initialTimePeriod = if (showSecondTimeSmartFilter) {
                    // Only the smart-filter path overwrites initialTimePeriod, so it holds the
                    // period that the widening settled on.
                    filter.timePeriod
                } else dataState.initialTimePeriod,
                hasFirstTimeSmartFilter = summaryResult.isFlexLocation,
                filterTypeEventsCount = summaryResult.countForEventType(filter.eventType),
                isMiroNexEnabled = summaryResult.isMiroNexEnabled,
                isLoading = false
            )
        }
    }

    /**
     * showDconfirmation is sent as isApprovedAllDevices.
     */
    fun onApproveConnectionConfirmationAction(
        approvalPeriod: ApprovalPeriodPresentationModel,
        showDconfirmation: Boolean,
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter,
        selectedIndex: Int,
        summaryEvents: List<SecurityEventGroup>
    ) {
        // This assumes the selected group has at least one event and that the first one is a
        // RemoteConnection. first() throws on an empty list, and the cast throws on any other
        // type.
        val remoteAccessEvent = summaryEvents[selectedIndex].events.first() as
                TorreNixEventDetailsPresentationModel.RemoteConnection
        // On success, the details are fetched again with the same list and index. This re-expands
        // the card with the updated events. On failure, only an error is notified.
        getUseCaseExecutor().execute(
            useCase = updateRemoteConnectionAccessUseCase,
            value = remoteConnectionDetailsRequestDomainMapper.toDomain(
                ApprovalPeriodMapper.ApprovalPeriodMapperInput(
                    remoteConnection = remoteAccessEvent,
                    approvalPeriod = approvalPeriod,
                    isApprovedAllDevices = showDconfirmation,
                )
            ),
            onSuccess = {
                fetchEventsDetails(dataContext, filter, selectedIndex, summaryEvents)
            },
            onError = { exception -> notifyError(exception) }
        )
    }

    /**
     * Toggles a group's card. An open card is closed without a request, and its loaded events are
     * kept. A closed card triggers a details fetch, which opens it on success.
     */
    fun onEventsDetailsAction(
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter,
        selectedIndex: Int,
        summaryEvents: List<SecurityEventGroup>
    ) {
        val mutableSummary = summaryEvents.toMutableList()
        // An out-of-range index is ignored with no state change.
        if (selectedIndex < 0 || selectedIndex >= mutableSummary.size) return
        if (mutableSummary[selectedIndex].isCardExpanded) {
            mutableSummary[selectedIndex].isCardExpanded = false
            updateState { viewState ->
                viewState.copy(summaryEvents = mutableSummary)
            }
        } else {
            // The original list is passed, and fetchEventsDetails makes its own copy.
            fetchEventsDetails(dataContext, filter, selectedIndex, summaryEvents)
        }
    }

    // The Guard events list's taps (GuardEventsListFragment), each to the destination of the same name in
    // TorreNixActionSheet2, through the throttled navigation above.
    fun onViewMoreAction(url: String, dataContext: DataContextPresentationModel, filter: TorreNixSummaryFilter) =
        enqueueNavigation(TorreNixActionSheet2.TorreNixGuardEventList(url, dataContext, filter))

    fun onMoreOptionsAction(dataContext: DataContextPresentationModel) =
        enqueueNavigation(TorreNixActionSheet2.BelleTraActionSheet(dataContext))

    fun onAddHostAddressAction(dataContext: DataContextPresentationModel) =
        enqueueNavigation(TorreNixActionSheet2.TorreNixAddHostAddressActionSheet(dataContext))

    fun onEventFilterAction(timePeriod: Choice, dataContext: DataContextPresentationModel) =
        enqueueNavigation(TorreNixActionSheet2.EventFilter(timePeriod, dataContext))

    fun onEventDetailsUrlAction(url: String) = enqueueNavigation(TorreNixActionSheet2.EventDetailsUrlActionSheet(url))

    /**
     * Used for summary and subject-lookup failures. Device-not-found and person-not-found are sent
     * as GuardEvent notifications, while every other exception is sent as an error.
     */
    private fun handleException(e: DomainException) {
        when (e) {
            is DeviceNotFoundDomainException -> notify(GuardEvent.GuardEnabled.INSTANCE)
            is PersonNotFoundDomainException -> notify(GuardEvent.GuardDisabled.INSTANCE)
            else -> notifyError(e)
        }
        // This runs for every exception type, so a failed summary or lookup never leaves the
        // screen loading.
        updateState { dataState ->
            dataState.copy(isLoading = false)
        }
    }

    /**
     * Stores the resolved subject in the state's dataContext field, which the view reads as the
     * filter's subject.
     */
    private fun updateFilterState(
        subject: Subject
    ) = updateState { dataState ->
        dataState.copy(dataContext = subject)
    }
}
