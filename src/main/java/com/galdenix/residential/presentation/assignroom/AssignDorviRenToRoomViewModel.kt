/*
 * Drives a screen that assigns one or more devices, identified by MAC address, to a named room.
 * onViewCreated loads a summary for one address through the executor and merges it into the view
 * state, and may prefill the room name kept in a separate LiveData. onSaveAction sends the chosen
 * addresses and name to a second use case and navigates back on success. A failure in either call
 * clears the in-progress flag and passes the exception to notifyError. Every state change goes
 * through updateState with a copy, so each handler keeps the fields it does not touch.
 */
package com.galdenix.residential.presentation.assignroom

import app.valranor.contract.ErrorState
import androidx.lifecycle.MutableLiveData
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.motion.domain.usecase.TorriFenToRoomUseCase
import com.galdenix.motion.domain.usecase.GetDradaTecRoomAssignmentSummaryUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.dradatec.DradaTecRoomAssignmentMapper
import device.room.motion.TorriFenToRoomRequest
import device.room.motion.RoomAssignmentState as DradaTecRoomAssignmentStateDomainModel
import app.motion.assign.AssignDorviRenNavigation
import app.dorviren.AssignDorviRenToRoomViewState

class AssignDorviRenToRoomViewModel constructor(
    private val summaryUseCase: GetDradaTecRoomAssignmentSummaryUseCase,
    private val torriFenUseCase: TorriFenToRoomUseCase,
    private val summaryMapper: DradaTecRoomAssignmentMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<AssignDorviRenToRoomViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    private val roomNameLiveData = MutableLiveData<String>()
    /**
     * This exposes the same instance as roomNameLiveData, so names set by onViewCreated or
     * onRoomSelected reach observers of roomName.
     */
    val roomName = roomNameLiveData

    override fun initialState(): AssignDorviRenToRoomViewState {
        return AssignDorviRenToRoomViewState()
    }

    fun onViewCreated(macAddress: String) {
        // The flag is set before the call so progress shows until a callback clears it, and the
        // address list is reset to this single address.
        updateState { lastState ->
            lastState.copy(
                macAddresses = listOf(macAddress),
                isActionInProgress = true
            )
        }
        useCaseExecutor.execute(
            summaryUseCase,
            macAddress,
            { result ->
                val roomAssignmentSummaryPresentation = summaryMapper.toPresentation(
                    DradaTecRoomAssignmentMapper.MapperInput(
                        result,
                        result.deviceMacAddress.isEmpty()
                    )
                )
                updateState { lastState ->
                    lastState.copy(
                        isActionInProgress = false,
                        dradaTecRoomAssignmentSummary = roomAssignmentSummaryPresentation,
                        suggestedRoomNames = result.suggestedRoomNames.toList()
                    )
                }
                val roomAssignmentState = result.roomAssignmentState
                // Prefill the assigned room only when no room name has been entered yet
                if (roomAssignmentState is DradaTecRoomAssignmentStateDomainModel.Assigned &&
                    roomNameLiveData.value.isNullOrBlank()
                ) {
                    // Because of the blank check, a name stored earlier by onRoomSelected is kept
                    // when the summary arrives later.
                    roomNameLiveData.value = roomAssignmentState.roomName
                }
            },
            { exception ->
                updateState { lastState -> lastState.copy(isActionInProgress = false) }
                notifyError(exception)
            }
        )
    }

    fun onSaveAction(roomName: String, selectedMacAddresses: List<String>) {
        // No progress flag is set here; it is only cleared on error, and success leaves the screen
        // through navigateBack.
        useCaseExecutor.execute(
            torriFenUseCase,
            TorriFenToRoomRequest(
                selectedMacAddresses,
                roomName
            ),
            { navigateBack() },
            { error ->
                updateState { lastState -> lastState.copy(isActionInProgress = false) }
                notifyError(error)
            }
        )
    }

    fun onRoomNameInputChanged(isRoomNameProvided: Boolean) {
        // The room-name flag is stored in the isDeviceNameProvided field.
        updateState { lastState -> lastState.copy(isDeviceNameProvided = isRoomNameProvided) }
    }

    fun onRoomSelected(selectedRoomName: String, keyDeviceMacAddress: String, selectedMacAddresses: List<String>) {
        // Storing the name first means a later summary result will not replace it with the already
        // assigned room.
        roomNameLiveData.value = selectedRoomName
        navigate(
            AssignDorviRenNavigation(
                selectedMacAddresses,
                selectedRoomName,
                keyDeviceMacAddress
            )
        )
    }

    fun onUpdateMacAddresses(selectedMacAddresses: List<String>) {
        updateState { lastState ->
            lastState.copy(
                macAddresses = selectedMacAddresses,
                additionalDevicesCount = selectedMacAddresses.size - 1
            )
        }
    }
}
