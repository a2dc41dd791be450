/*
 * Loads a device's details, plus the access rights of the person linked to it, into view state,
 * and runs delete and remove-from-room requests for the device. onViewCreated fetches the details,
 * then fetchAccessRights either maps them at once or first fetches access rights, and in both
 * cases replaces the whole view state. Each of the two actions raises its own pending flag, calls
 * one use case through useCaseExecutor, and then lowers the flag. On success, the delete action
 * emits a notification and the remove action navigates. All failures go to notifyError.
 */
package com.galdenix.residential.presentation.devicedetails

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.motion.domain.usecase.RemoveDeviceFromRoomUseCase
import app.device.details.DeviceDetails as DeviceDetailsDomainModel
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCase
import com.galdenix.wifi.domain.device.usecase.DeleteDeviceUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonAccessRightsUseCase
import devicedetailsdialogs.DeleteDeviceSuccess as DeviceDeleted
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import devicemapping2.DeviceDetailsMapper
import devicemapping2.MapperInput
import person.domain.Outcome
import device.room.motion.RemoveDeviceFromRoomRequest
import app.device.DeviceDetailsActionViewState

class DeviceDetailsActionViewModel(
    private val getDeviceDetailsUseCase: GetDeviceDetailsUseCase,
    private val getPersonAccessRightsUseCase: GetPersonAccessRightsUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val removeDeviceFromRoomUseCase: RemoveDeviceFromRoomUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    private val deviceDetailsDomainToPresentationModelMapper: DeviceDetailsMapper,
) : BaseViewModel<DeviceDetailsActionViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper,
) {

    /**
     * This default state stays in place until the details load in onViewCreated succeeds, so
     * actions called before then work against its default deviceDetails.
     */
    override fun initialState(): DeviceDetailsActionViewState = DeviceDetailsActionViewState()

    /**
     * On success this emits DeviceDeleted as a one-off notification through notify instead of
     * changing the destination, so the screen reacting to it decides what follows a deletion.
     */
    fun onDeleteDeviceAction(macAddress: String) {
        updateState {
            // isDeleteDevicePending is set for the length of the delete request and cleared on both success
            // and error, so it never stays set after the call ends.
            it.copy(deviceDetails = it.deviceDetails.copy(isDeleteDevicePending = true))
        }
        useCaseExecutor.execute(
            useCase = deleteDeviceUseCase,
            value = macAddress,
            onSuccess = {
                updateState {
                    it.copy(deviceDetails = it.deviceDetails.copy(isDeleteDevicePending = false))
                }
                notify(DeviceDeleted)
            },
            onError = {
                updateState {
                    it.copy(deviceDetails = it.deviceDetails.copy(isDeleteDevicePending = false))
                }
                notifyError(it)
            }
        )
    }

    /**
     * The room sent with the request is the roomName held in state when this is called, not a
     * parameter. Before onViewCreated has loaded the details, it is whatever the initial state
     * holds.
     */
    fun onRemovingAssignedDeviceAction(macAddress: String) {
        updateState {
            // isRemoveAssignedRoomPending is set for the length of the remove-from-room request and cleared on
            // both outcomes.
            it.copy(deviceDetails = it.deviceDetails.copy(isRemoveAssignedRoomPending = true))
        }
        // Success navigates to DeviceDetailsAction2.OnDismissAction, so the screen is left once
        // the device is out of its room.
        useCaseExecutor.execute(
            useCase = removeDeviceFromRoomUseCase,
            value = RemoveDeviceFromRoomRequest(macAddress, currentViewState().deviceDetails.roomName),
            onSuccess = {
                updateState {
                    it.copy(deviceDetails = it.deviceDetails.copy(isRemoveAssignedRoomPending = false))
                }
                navigate(DeviceDetailsAction2.OnDismissAction)
            },
            onError = {
                updateState {
                    it.copy(deviceDetails = it.deviceDetails.copy(isRemoveAssignedRoomPending = false))
                }
                notifyError(it)
            }
        )
    }

    /**
     * The two requests are chained: access rights are only asked for after the details arrive. A
     * failure at either step only reports the error and leaves the current state as it was.
     */
    fun onViewCreated(macAddress: String) {
        useCaseExecutor.execute(
            useCase = getDeviceDetailsUseCase,
            value = macAddress,
            onSuccess = { fetchAccessRights(it) },
            onError = { notifyError(it) }
        )
    }

    private fun fetchAccessRights(deviceDetails: DeviceDetailsDomainModel) {
        // With no linked person there are no access rights to fetch. The mapper gets
        // Outcome.Succeeded.INSTANCE as its access input and the stored personId becomes an empty
        // string.
        if (deviceDetails.personId == null) {
            updateState {
                DeviceDetailsActionViewState(
                    deviceDetailsDomainToPresentationModelMapper.toPresentation(
                        input = MapperInput(deviceDetails, Outcome.Succeeded.INSTANCE)
                    ),
                    personId = deviceDetails.personId ?: "",
                )
            }
            return
        }

        // For a linked person, the view state is only built after the rights lookup succeeds,
        // using its accessType. If it fails, no details are shown even though they were loaded.
        useCaseExecutor.execute(
            useCase = getPersonAccessRightsUseCase,
            value = deviceDetails.personId ?: "",
            onSuccess = { accessRights ->
                updateState {
                    // The whole state is replaced rather than copied, so any isDeleteDevicePending or
                    // isRemoveAssignedRoomPending flag still set by an action in flight is reset.
                    DeviceDetailsActionViewState(
                        deviceDetailsDomainToPresentationModelMapper.toPresentation(
                            input = MapperInput(
                                deviceDetails = deviceDetails,
                                accessType = accessRights.accessType,
                            )
                        ),
                        personId = deviceDetails.personId ?: "",
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }
}
