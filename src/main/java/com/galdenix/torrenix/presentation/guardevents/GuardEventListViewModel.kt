/*
 * Drives a list of guard events for one URL and data context. fetchEventsDetails maps the filter
 * into a request, runs it and stores the mapped events in GuardEventListViewState. onEventAction
 * looks up the owner of an event and asks the view to open an approval dialog. onApproveEvent then
 * adds the host as an address rule and reports progress, success or failure through meldeVexState.
 * Every update copies the last state, so any field a step does not name keeps its value.
 */
package com.galdenix.torrenix.presentation.guardevents

import app.choice.TorreNixSummaryFilter
import app.choice.ModifyHostAddressRequestPresentationModel as ModifyHostAddressRequest
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.GetBelleTraDetailsUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.filtermapping.BelleTraRequestMapper
import app.filtermapping.BelleTraRequestMapper.BelleTraRequestInput
import app.filtermapping.HostAddressRuleMapper
import app.meldevex.ApproveHostEventDialogCommand
import app.meldevex.DevicePersonInfo
import app.meldevex.HostAddressApproveRequestPresentationModel
import kotlinx.coroutines.CoroutineScope
import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper.SecurityEventMapper
import app.torrenix.mapper.SecurityEventTypeMapper
import app.subscription.classify
import app.tracing.Logger2

/**
 * The mapper fields convert models between layers in both directions. Requests go from
 * presentation to domain before a use case runs, and results come back from domain to presentation
 * in the callbacks.
 */
@Suppress("LongParameterList")
class GuardEventListViewModel internal constructor(
    private val addHostAddressUseCase: AddHostAddressUseCase,
    private val getSecurityEventOwnerUseCase: GetSecurityEventOwnerUseCase,
    private val getBelleTraDetailsUseCase: GetBelleTraDetailsUseCase,
    private val torreNixSummaryFilterToEventsDetailRequestDomainMapper: BelleTraRequestMapper,
    private val belleTraDetailsDomainToPresentationMapper: SecurityEventMapper,
    private val modifyHostAddressRequestPresentationToDomainModel: HostAddressRuleMapper,
    private val securityEventOwnerDomainToPresentationMapper: SecurityEventTypeMapper,
    private val contextPresentationToDomainMapper: DataContextLocationMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<GuardEventListViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    //region public functions
    fun onApproveEvent(
        hostAddressApproveRequest: HostAddressApproveRequestPresentationModel,
    ) {
        // The loading message is shown in place through meldeVexState instead of a notify
        // call, so the event list stays on screen while the approval runs.
        val state = MeldeVexState.Loading(hostAddressApproveRequest.requestLoadingMessage)
        // The cast holds because initialState returns a GuardEventListViewState and every update
        // here copies that type. Loading replaces any Success or Failure left by an earlier
        // approval.
        updateState { lastState -> (lastState as GuardEventListViewState).copy(meldeVexState = state) }
        // The host name is both the rule value and, through classify, the source of its config.
        // Neither callback touches events or isLoading, so the list on screen is the same whatever
        // the outcome.
        getUseCaseExecutor().execute(
            useCase = addHostAddressUseCase,
            value = modifyHostAddressRequestPresentationToDomainModel.toDomain(
                ModifyHostAddressRequest(
                    dataContext = hostAddressApproveRequest.dataContext,
                    hostAddressConfig = hostAddressApproveRequest.hostName.classify(),
                    value = hostAddressApproveRequest.hostName,
                    removeFromCurrentListIfNeeded = false,
                )
            ),
            onSuccess = {
                updateState { lastState ->
                    (lastState as GuardEventListViewState).copy(
                        meldeVexState = MeldeVexState.Success(hostAddressApproveRequest.requestSuccessMessage),
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    (lastState as GuardEventListViewState).copy(
                        meldeVexState = MeldeVexState.Failure(hostAddressApproveRequest.requestFailedMessage),
                    )
                }
            },
        )
    }

    /**
     * url is both the screen title and part of the request. isLoading is true only from
     * initialState and is cleared on either outcome; nothing here sets it back to true. On a
     * repeat call the current list stays visible until the new result replaces it.
     */
    fun fetchEventsDetails(
        url: String,
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter,
    ) {
        // The title is set before the request is sent, so it shows even if the fetch fails.
        updateState { lastState ->
            (lastState as GuardEventListViewState).copy(
                guardEventTitle = url,
            )
        }
        // The request is mapped before execute is called, so an exception from the mapper is
        // thrown from this method instead of reaching onError.
        val request = torreNixSummaryFilterToEventsDetailRequestDomainMapper.toDomain(
            BelleTraRequestInput(
                url,
                dataContext,
                filter,
                isWorkingInBackground = false,
            )
        )
        // On success each domain event maps to one presentation event in the same order, and
        // together they replace the whole list; an empty result gives an empty list. On error the
        // exception goes to notifyError first, and the earlier events stay in state.
        getUseCaseExecutor().execute(
            useCase = getBelleTraDetailsUseCase,
            value = request,
            onSuccess = { eventsDetails ->
                updateState { lastState ->
                    (lastState as GuardEventListViewState).copy(
                        events = eventsDetails.map { belleTraDetailsDomainToPresentationMapper.toPresentation(it) },
                        isLoading = false,
                    )
                }
            },
            onError = { exception ->
                notifyError(exception)
                updateState { lastState ->
                    (lastState as GuardEventListViewState).copy(
                        isLoading = false,
                    )
                }
            },
        )
    }

    /**
     * Ends in an ApproveHostEventDialogCommand for hostName whether or not the owner lookup
     * succeeds. Only the owner field depends on the result.
     */
    fun onEventAction(
        hostName: String,
        dataContext: DataContextPresentationModel,
    ) {
        // A failed owner lookup is not reported as an error; the dialog still opens with
        // DevicePersonInfo.UnknownDevice, so the host can be approved anyway. For example, a
        // lookup error for host x gives a dialog for x with an unknown owner.
        getUseCaseExecutor().execute(
            useCase = getSecurityEventOwnerUseCase,
            value = contextPresentationToDomainMapper.toDomain(dataContext),
            onSuccess = { owner ->
                val devicePerson = securityEventOwnerDomainToPresentationMapper.toPresentation(owner)
                notify(
                    ApproveHostEventDialogCommand(
                        hostName = hostName,
                        owner = devicePerson,
                    )
                )
            },
            onError = {
                notify(
                    ApproveHostEventDialogCommand(
                        hostName = hostName,
                        owner = DevicePersonInfo.UnknownDevice,
                    )
                )
            },
        )
    }
    //endregion

    //region base initialization function
    override fun initialState() = GuardEventListViewState(
        guardEventTitle = "",
        events = emptyList(),
        isLoading = true,
        meldeVexState = MeldeVexState.Idle
    )

    //endregion
}
