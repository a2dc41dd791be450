/*
 * Drives the subnet edit screen. Each edit re-checks every octet against its allowed range to
 * toggle the save button. Save first verifies the address, then either asks for confirmation or
 * discards. Only a confirmed save writes the subnet and leaves the screen. Verification and update
 * run as separate use cases, so onSaveConfirmedAction is expected to follow a ConfirmSave notice.
 */
package com.galdenix.wifi.presentation.settings.ipsubnet

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateSubnetUseCase
import com.galdenix.wifi.domain.subnet.usecase.VerifySubnetAddressUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import subnet.EditSubnetViewState
import subnet.IpAddressV4
import app.subnet.SubnetAction
import domain.subnet.ValidationResult
import domain.subnet.VerifySubnetAddressRequestDomainModel as VerifySubnetAddressRequest
import app.tracing.Logger2

class EditSubnetViewModel(
    private val updateSubnetUseCase: UpdateSubnetUseCase,
    private val verifySubnetAddressUseCase: VerifySubnetAddressUseCase,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2
) : BaseViewModel<EditSubnetViewState, SubnetAction>(
    useCaseExecutorProvider, logger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Save stays disabled until a valid value has been entered.
     */
    override fun initialState() = EditSubnetViewState(isSaveButtonEnabled = false)

    fun onSubnetValueChange(value: IpAddressV4?, octetRanges: List<IntRange>) {
        updateState { lastState ->
            // Saving is only possible when every octet lies within its allowed range
            lastState.copy(
                isSaveButtonEnabled = value != null && (octetRanges.size >= 4 &&
                        value.octet1 in octetRanges[0] &&
                        value.octet2 in octetRanges[1] &&
                        value.octet3 in octetRanges[2] &&
                        value.octet4 in octetRanges[3])
            )
        }
    }

    fun onSaveAction(ipAddressV4: IpAddressV4) {
        // Only Active leads to ConfirmSave and Idle to Discard; any other result notifies nothing.
        useCaseExecutor.execute(
            useCase = verifySubnetAddressUseCase,
            value = VerifySubnetAddressRequest(ipAddressV4.toString()),
            onSuccess = {
                if (ValidationResult.Active.INSTANCE == it)
                    notify(SubnetAction.ConfirmSave(ipAddressV4))
                else if (ValidationResult.Idle.INSTANCE == it)
                    notify(SubnetAction.Discard)
            },
            onError = {
                notifyError(it)
            }
        )
    }

    fun onSaveConfirmedAction(newSubnet: String) {
        // The screen closes only after the update succeeds; on failure it stays open and shows the
        // error.
        useCaseExecutor.execute(
            useCase = updateSubnetUseCase,
            value = newSubnet,
            onSuccess = {
                navigateBack()
            },
            onError = {
                notifyError(it)
            }
        )
    }
}
