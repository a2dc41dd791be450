/*
 * Shows the prompt state for assigning stationary devices to rooms and lets the user turn that
 * prompt off. On view creation it runs the prompt-state use case. The domain result passes through
 * the mapper into stationaryDeviceRoomAssignmentState in the view state. Closing runs the disable
 * use case and fetches the prompt state again only on success, so the view follows the stored
 * setting. Both paths report failures through notifyError.
 */
package com.galdenix.residential.presentation.motion

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import device.room.motion.MotionDetectionState2 as StationaryDorviRenRoomAssignmentPromptStateDomainModel
import com.galdenix.motion.domain.usecase.DisablePromptStationaryDeviceAssignmentToRoomUseCase
import com.galdenix.motion.domain.usecase.GetStationaryDorviRenRoomAssignmentPromptStateUseCase
import com.galdenix.residential.presentation.motion.mapper.MotionDetectionStateDomainToPresentationMapper as DevicesRoomAssignmentPromptStateDomainToPresentationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import motionstate.AssignStationaryDevicesViewState

class AssignStationaryDevicesViewModel(
    private val getStationaryDorviRenRoomAssignmentPromptStateUseCase: GetStationaryDorviRenRoomAssignmentPromptStateUseCase,
    private val disablePromptStationaryDeviceAssignmentToRoomUseCase: DisablePromptStationaryDeviceAssignmentToRoomUseCase,
    private val devicesRoomAssignmentPromptStateDomainToPresentationMapper: DevicesRoomAssignmentPromptStateDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<AssignStationaryDevicesViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper
) {
    override fun initialState() = AssignStationaryDevicesViewState()

    override fun onViewCreated() {
        fetchRoomAssignmentPromptState()
    }

    /**
     * If disabling fails, no reload happens and the view keeps its previous prompt state.
     */
    fun onCloseAction() {
        // Once the prompt is disabled, reload its state
        getUseCaseExecutor().execute(
            useCase = disablePromptStationaryDeviceAssignmentToRoomUseCase,
            onSuccess = { fetchRoomAssignmentPromptState() },
            onError = ::notifyError
        )
    }

    /**
     * Shared by onViewCreated and onCloseAction, so both load and map the prompt state the same
     * way.
     */
    private fun fetchRoomAssignmentPromptState() {
        getUseCaseExecutor().execute(
            useCase = getStationaryDorviRenRoomAssignmentPromptStateUseCase,
            onSuccess = ::updateStationaryDorviRen,
            onError = ::notifyError
        )
    }

    /**
     * Converts the domain prompt state with the mapper and replaces only the
     * stationaryDeviceRoomAssignmentState field, keeping every other field from lastState.
     */
    private fun updateStationaryDorviRen(promptState: StationaryDorviRenRoomAssignmentPromptStateDomainModel) {
        val stationaryDeviceRoomAssignmentState =
            devicesRoomAssignmentPromptStateDomainToPresentationMapper.toPresentation(promptState)
        updateState { lastState ->
            lastState.copy(stationaryDeviceRoomAssignmentState = stationaryDeviceRoomAssignmentState)
        }
    }
}
