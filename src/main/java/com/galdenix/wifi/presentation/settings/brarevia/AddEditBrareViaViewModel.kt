/*
 * Holds the state of a screen that adds or edits a device's address reservation and nickname, and
 * runs each user action as a use case through the inherited useCaseExecutor. loadBrareVia fills
 * the state for a given MAC, the onUpdate methods change one field at a time, and the edit clicks
 * open editors seeded from the current state. Save and delete take their values as arguments
 * rather than reading the state. Both call navigateBack when they succeed.
 */
package com.galdenix.wifi.presentation.settings.brarevia

import app.valranor.contract.ErrorState
import network.domain2.AddEditBrareViaDomainModel as BrareViaDomainModel
import network.domain2.UpdateBrareViaRequestDomainModel
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.advancedsettings.exception.DuplicateBrareViaDomainException
import com.galdenix.wifi.domain.advancedsettings.usecase.DeleteBrareViaUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.GetBrareViaSettingsUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateBrareViaUseCase
import com.galdenix.wifi.domain.device.usecase.RenameDeviceUseCase
import app.device.models.DeviceRenameDomainModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import wifi.portforwarding.mapping.PortForwardingDetailsMapper as AddEditBrareViaMapper
import app.ipaddress.IpAddressEditorPresentationDestination
import presentation.destination4.EditMacAddressPresentationDestination
import app.settings.portforwarding.DuplicateIpAddressErrorDialogCommand
import app.brarevia.state.AddEditBrareViaViewState
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger

class AddEditBrareViaViewModel(
    private val getBrareViaSettingsUseCase: GetBrareViaSettingsUseCase,
    private val deleteBrareViaUseCase: DeleteBrareViaUseCase,
    private val updateBrareViaUseCase: UpdateBrareViaUseCase,
    private val renameDeviceUseCase: RenameDeviceUseCase,
    private val addEditBrareViaDomainToAddEditPresentationModelMapper: AddEditBrareViaMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
    userCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<AddEditBrareViaViewState, ErrorState>(userCaseExecutorProvider, errorLogger) {

    /**
     * Starts with empty fields and reservationExists false, which is the state an add flow keeps
     * when loadBrareVia gets no MAC.
     */
    override fun initialState(): AddEditBrareViaViewState {
        return AddEditBrareViaViewState(
            nickname = "",
            macAddress = "",
            ipAddress = "",
            portAssignments = emptyList(),
            isDataLoading = false,
            hasNewChanges = false,
            reservationExists = false
        )
    }

    // Renames the device first; the IP reservation is updated only once the rename succeeds.
    fun saveReservation(
        name: String,
        ipAddress: String,
        macAddress: String
    ) = with(useCaseExecutor) {
        // The inner execute runs only in the rename's onSuccess and uses the same executor through
        // with(useCaseExecutor). A failed rename therefore skips the update and shows the mapped
        // error. If the rename succeeds and the update then fails, nothing here undoes the rename.
        execute(
            useCase = renameDeviceUseCase,
            value = DeviceRenameDomainModel(
                macAddress = macAddress,
                newName = name
            ),
            onSuccess = {
                execute(
                    useCase = updateBrareViaUseCase,
                    value = UpdateBrareViaRequestDomainModel(
                        macAddress = macAddress,
                        ipAddress = ipAddress
                    ),
                    onSuccess = { navigateBack() },
                    onError = { brareViaException ->
                        when (brareViaException) {
                            is DuplicateBrareViaDomainException -> {
                                notify(DuplicateIpAddressErrorDialogCommand(ipAddress))
                            }

                            else -> {
                                // Other update failures reach notifyError as received, without the
                                // domain-to-presentation mapper that the rename path uses.
                                notifyError(brareViaException)
                            }
                        }
                    }
                )
            },
            onError = { deviceRenameException ->
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(deviceRenameException))
            }
        )
    }

    fun loadBrareVia(macAddress: String?) {
        // A null MAC, as in an add flow, returns before any use case runs, so the state keeps the
        // empty fields from initialState.
        macAddress ?: return
        useCaseExecutor.execute(
            getBrareViaSettingsUseCase,
            macAddress,
            { brareVia: BrareViaDomainModel ->
                val presentation =
                    addEditBrareViaDomainToAddEditPresentationModelMapper.toPresentation(brareVia)
                // Only the loaded fields and isDataLoading are replaced. hasNewChanges keeps its
                // current value, so loading does not mark the form as edited. On a load error the
                // state is left unchanged.
                updateState { lastValue ->
                    lastValue.copy(
                        nickname = presentation.name,
                        ipAddress = presentation.ipAddress,
                        macAddress = presentation.macAddress,
                        portAssignments = presentation.portForwardingDetails,
                        reservationExists = presentation.reservationExists,
                        isDataLoading = false
                    )
                }
            },
            { exception -> notifyError(generalDomainToPresentationExceptionMapper.toPresentation(exception)) }
        )
    }

    fun deleteBrareVia(macAddress: String) {
        // A delete failure is passed to notifyError unmapped, as in the update path.
        useCaseExecutor.execute(
            deleteBrareViaUseCase,
            macAddress,
            { navigateBack() },
            { exception -> notifyError(exception) }
        )
    }

    /**
     * Each onUpdate method sets hasNewChanges to true on every call, even when the new value
     * equals the old one. Nothing here sets it back to false.
     */
    fun onUpdateIpAddress(newIpAddress: String) {
        updateState { value ->
            value.copy(ipAddress = newIpAddress, hasNewChanges = true)
        }
    }

    fun onUpdateMacAddress(macAddress: String) {
        updateState { oldValue -> oldValue.copy(macAddress = macAddress, hasNewChanges = true) }
    }

    fun onUpdateNickName(newNickName: String) {
        updateState { value ->
            value.copy(nickname = newNickName, hasNewChanges = true)
        }
    }

    /**
     * Opens the MAC address editor with the address shown now.
     */
    fun onEditMacAddressClicked() {
        // The state is read at click time, so the editor opens with the latest value from
        // onUpdateMacAddress or loadBrareVia.
        navigate(EditMacAddressPresentationDestination(currentViewState().macAddress))
    }

    /**
     * Opens the IP address editor with the address shown now.
     */
    fun onEditIpAddressClicked() {
        navigate(IpAddressEditorPresentationDestination(currentViewState().ipAddress))
    }
}
