/*
 * Sends a request to approve or block a host address and turns the result into navigation or a
 * dialog. Each request path sets loading on and builds a ModifyHostAddressRequest. It maps that
 * request with HostAddressRuleMapper into the use case input, then runs the approve or block use
 * case on the base executor. On success it navigates forward or back, as the caller chose. On
 * failure it calls notifyRequestOutcome, which picks a dialog command or the general error path
 * and then clears loading.
 */
package com.galdenix.torrenix.presentation.guardevents.viewmodel

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyApprovedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyBlockedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyExistsDomainException
import com.galdenix.torrenix.domain.usecase.ApproveHostAddressUseCase
import com.galdenix.torrenix.domain.usecase.BlockHostAddressUseCase
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.valranor.contract.ErrorState
import app.hostaddress.destination.ApproveOrBlockHostAddressPresentationDestination
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.filtermapping.HostAddressMapperInputs
import app.filtermapping.HostAddressRuleMapper
import app.choice.HostDialogCommand
import app.choice.ModifyHostAddressRequestPresentationModel as ModifyHostAddressRequest
import app.choice.Status
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2 as Logger
import app.torrenix.viewstate.ApproveOrBlockHostAddressViewState

class ApproveOrBlockHostAddressViewModel(
    private val approveHostAddressUseCase: ApproveHostAddressUseCase,
    private val blockHostAddressUseCase: BlockHostAddressUseCase,
    private val modifyHostAddressRequestPresentationToDomainModel: HostAddressRuleMapper,
    private val configFailureToDialogCommandMapper: HostAddressMapperInputs,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ApproveOrBlockHostAddressViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Starts from the view state's constructor defaults; isLoading is changed only through
     * enableLoading below.
     */
    override fun initialState(): ApproveOrBlockHostAddressViewState {
        return ApproveOrBlockHostAddressViewState()
    }

    fun requestApproveHostAddress(
        data: DataContextPresentationModel,
        hostAddress: String,
        hostAddressConfig: Status,
        forceApproveIfExists: Boolean,
        navigateOnSuccess: Boolean
    ) {
        // Loading is switched on here and switched off only in notifyRequestOutcome, so on the
        // success path it stays on while the screen navigates away.
        enableLoading(true)
        // The request is built as data, config, address, force, which is not this method's
        // parameter order; keep these positions in step with ModifyHostAddressRequest if either
        // side changes.
        getUseCaseExecutor().execute(
            approveHostAddressUseCase,
            modifyHostAddressRequestPresentationToDomainModel.map(
                ModifyHostAddressRequest(
                    data,
                    hostAddressConfig,
                    hostAddress,
                    forceApproveIfExists
                )
            ),
            onSuccess = {
                if (navigateOnSuccess) {
                    // With navigateOnSuccess true, the destination is built from the same data
                    // context and config; with false, the screen returns to the previous one
                    // instead.
                    navigate(ApproveOrBlockHostAddressPresentationDestination(data, hostAddressConfig))
                } else {
                    navigateBack()
                }
            },
            onError = {
                notifyRequestOutcome(hostAddress, hostAddressConfig, it)
            }
        )
    }

    /**
     * Mirrors requestApproveHostAddress step for step and differs only in running the block use
     * case; forceBlockIfExists fills the same request slot that forceApproveIfExists does.
     */
    fun requestBlockHostAddress(
        data: DataContextPresentationModel,
        hostAddress: String,
        hostAddressConfig: Status,
        forceBlockIfExists: Boolean,
        navigateOnSuccess: Boolean
    ) {
        enableLoading(true)
        getUseCaseExecutor().execute(
            blockHostAddressUseCase,
            modifyHostAddressRequestPresentationToDomainModel.map(
                ModifyHostAddressRequest(
                    data,
                    hostAddressConfig,
                    hostAddress,
                    forceBlockIfExists
                )
            ),
            onSuccess = {
                if (navigateOnSuccess) {
                    navigate(ApproveOrBlockHostAddressPresentationDestination(data, hostAddressConfig))
                } else {
                    navigateBack()
                }
            },
            onError = {
                notifyRequestOutcome(hostAddress, hostAddressConfig, it)
            }
        )
    }

    /**
     * Approves or blocks the host address by the list its config names (Alpha to Gamma approve,
     * Delta to Zeta block); an address already on the other list is not moved.
     */
    fun saveHostAddress(
        data: DataContextPresentationModel,
        hostAddressConfig: Status,
        hostAddress: String,
        navigateOnSuccess: Boolean
    ) = when (hostAddressConfig) {
        is Status.Alpha, is Status.Beta, is Status.Gamma ->
            requestApproveHostAddress(data, hostAddress, hostAddressConfig, false, navigateOnSuccess)
        else -> requestBlockHostAddress(data, hostAddress, hostAddressConfig, false, navigateOnSuccess)
    }

    /**
     * Copies the last state with only isLoading changed, so every other field of the view state
     * survives the update.
     */
    private fun enableLoading(isLoading: Boolean) = updateState { lastState ->
        lastState.copy(
            isLoading = isLoading
        )
    }

    /**
     * hostAddressConfig is nullable here although both callers pass a non-null Status; the mapper
     * input receives it as given.
     */
    private fun notifyRequestOutcome(
        hostAddress: String,
        hostAddressConfig: Status?,
        exception: DomainException
    ) {
        // The mapper runs for every exception, but its command is used only for the four exception
        // types checked in isNetworkException; for the rest it is computed and not used.
        val command =
            configFailureToDialogCommandMapper.map(
                HostAddressMapperInputs.MapperInput(
                    hostAddress,
                    hostAddressConfig,
                    exception
                )
            )
        // True for the three host-address conflict exceptions and UnprocessedDomainException,
        // which are the cases whose dialog is chosen by the mapper result.
        val isNetworkException =
            exception is HostAddressAlreadyExistsDomainException || exception is HostAddressAlreadyApprovedDomainException || exception is HostAddressAlreadyBlockedDomainException || exception is UnprocessedDomainException
        if (isNetworkException) {
            // When the mapper yields CancelDialogCommand, the exception is handed to notifyError
            // instead of a command being emitted. For example, an already-approved exception
            // mapped to CancelDialogCommand ends in notifyError, while any other mapped command is
            // emitted as is.
            if (command == HostDialogCommand.CancelDialogCommand) {
                notifyError(exception)
            } else {
                notify(command)
            }
        } else if (exception is PersonNotFoundDomainException) {
            // A missing person and a missing device get fixed commands, Retry and Dismiss, and the
            // mapper result is ignored for them.
            notify(HostDialogCommand.RetryDialogCommand)
        } else if (exception is DeviceNotFoundDomainException) {
            notify(HostDialogCommand.DismissDialogCommand)
        } else {
            notifyError(exception)
        }
        // Runs after every branch, so loading is cleared whichever way the failure was reported.
        enableLoading(false)
    }

}
