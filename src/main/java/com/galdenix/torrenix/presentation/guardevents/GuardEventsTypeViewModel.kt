/*
 * Lets a guard event type screen approve a host and look up an event owner without keeping any
 * screen data. Its state stays NotLoading, and every result leaves through one-off notify calls.
 * onEventAction fetches the owner and asks the view to show an approval dialog. onApproveEvent
 * sends the approved host name as a new address rule and reports progress, then success or
 * failure. Both methods run their use case through the executor that BaseViewModel builds from the
 * scope provider.
 */
package com.galdenix.torrenix.presentation.guardevents

import app.choice.ModifyHostAddressRequestPresentationModel as ModifyHostAddressRequest
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.usecase.AddHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCase
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.filtermapping.HostAddressRuleMapper
import app.meldevex.ApproveHostEventDialogCommand
import app.meldevex.DevicePersonInfo
import app.meldevex.HostAddressApproveRequestPresentationModel
import kotlinx.coroutines.CoroutineScope
import app.torrenix.mapper.DataContextLocationMapper
import app.torrenix.mapper.SecurityEventTypeMapper
import app.subscription.classify
import app.tracing.Logger2

/**
 * Unlike the list view model, this one keeps no events, so approval progress goes out through
 * notify calls instead of a state field.
 */
@Suppress("LongParameterList")
class GuardEventsTypeViewModel(
    private val addHostAddressUseCase: AddHostAddressUseCase,
    private val getSecurityEventOwnerUseCase: GetSecurityEventOwnerUseCase,
    private val modifyHostAddressRequestPresentationToDomainModel: HostAddressRuleMapper,
    private val securityEventOwnerDomainToPresentationMapper: SecurityEventTypeMapper,
    private val contextPresentationToDomainMapper: DataContextLocationMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper,
) {

    //region public functions
    fun onApproveEvent(
        hostAddressApproveRequest: HostAddressApproveRequestPresentationModel,
    ) {
        // Progress is posted before the use case starts, so the loading message is already out
        // when a result arrives. The same request object carries the loading, success and failure
        // texts, so the caller supplies all three.
        notifyProgress(hostAddressApproveRequest.requestLoadingMessage)
        // removeFromCurrentListIfNeeded is false so a new rule is added rather than an existing one changed; the
        // failure path passes the domain exception along with the message.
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
                notifySuccess(hostAddressApproveRequest.requestSuccessMessage)
            },
            onError = { domainException ->
                notifyFailure(hostAddressApproveRequest.requestFailedMessage, domainException)
            },
        )
    }

    /**
     * The lookup only decides which owner the dialog shows. Either outcome sends
     * ApproveHostEventDialogCommand for hostName, and a failure falls back to
     * DevicePersonInfo.UnknownDevice without any call to notifyError.
     */
    fun onEventAction(
        hostName: String,
        dataContext: DataContextPresentationModel,
    ) {
        // dataContext is mapped to its domain form before execute is called, so a mapping
        // exception is thrown here instead of reaching onError.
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
    override fun initialState() = NotLoading.INSTANCE
    //endregion
}
