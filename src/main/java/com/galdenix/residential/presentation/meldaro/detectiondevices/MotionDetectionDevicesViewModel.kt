/*
 * Loads the DorviRen data when the view is created, maps it into detection-device groups and
 * stores them in the view state. Two user actions write data back. onDoneAction maps each edited
 * device to its domain form, saves the list and then navigates back. onRoomNameUpdateAction saves
 * one room name and, only after that succeeds, loads DorviRen again so the groups show the new
 * name. Every call goes through the executor from BaseViewModel, and every failure is passed to
 * notifyError.
 */
package com.galdenix.residential.presentation.meldaro.detectiondevices

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.motion.domain.usecase.GetDorviRenUseCase
import com.galdenix.motion.domain.usecase.ModifyMotionDetectionDevicesUseCase
import com.galdenix.motion.domain.usecase.UpdateRoomNameUseCase
import app.valranor.contract.ErrorState
import kotlinx.coroutines.CoroutineScope
import presentation.devicemodel.ModifyMotionDetectionDevicePresentationModel
import presentation.devicemodel.UpdateRoomNamePresentationModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.motiondetection.MotionDetectionDevicesViewState
import motion.mapping.DeviceRoomMapper
import motion.mapping.DradaTecGroupMapper
import motion.mapping.RoomAssignmentMapper

class MotionDetectionDevicesViewModel(
    private val getDorviRenUseCase: GetDorviRenUseCase,
    private val modifyMotionDetectionDevicesUseCase: ModifyMotionDetectionDevicesUseCase,
    private val updateRoomNameUseCase: UpdateRoomNameUseCase,
    private val dorviRenDomainToDetectionDeviceGroupsPresentationMapper: DradaTecGroupMapper,
    private val updateRoomNamePresentationToDomainMapper: DeviceRoomMapper,
    private val modifyMotionDetectionDevicePresentationToDomainMapper: RoomAssignmentMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<MotionDetectionDevicesViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * The load runs on every onViewCreated call. Its result replaces only detectionDeviceGroups
     * and keeps the rest of the last state.
     */
    override fun onViewCreated() {
        useCaseExecutor.execute(
            useCase = getDorviRenUseCase,
            onSuccess = { dorviRen ->
                updateState { lastState ->
                    lastState.copy(
                        detectionDeviceGroups = dorviRenDomainToDetectionDeviceGroupsPresentationMapper
                            .toPresentation(dorviRen)
                    )
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * The mapped list keeps the input order, and an empty list is still sent to the use case.
     * navigateBack runs only on success, so after a failure the user stays on the screen with
     * their edits.
     */
    fun onDoneAction(detectionDevices: List<ModifyMotionDetectionDevicePresentationModel>) {
        useCaseExecutor.execute(
            useCase = modifyMotionDetectionDevicesUseCase,
            value = detectionDevices.map {
                modifyMotionDetectionDevicePresentationToDomainMapper.toDomain(it)
            },
            onSuccess = { navigateBack() },
            onError = ::notifyError
        )
    }

    /**
     * The reload is nested inside onSuccess so that it cannot read the data before the new name is
     * stored. If the save fails, nothing is reloaded. If the reload fails, the previous groups
     * stay in the state. Both failures reach notifyError.
     */
    fun onRoomNameUpdateAction(updateRoomNamePresentationModel: UpdateRoomNamePresentationModel) {
        useCaseExecutor.execute(
            useCase = updateRoomNameUseCase,
            value = updateRoomNamePresentationToDomainMapper.toDomain(updateRoomNamePresentationModel),
            onSuccess = {
                useCaseExecutor.execute(
                    getDorviRenUseCase,
                    onSuccess = { dorviRen ->
                        updateState { lastState ->
                            lastState.copy(
                                detectionDeviceGroups = dorviRenDomainToDetectionDeviceGroupsPresentationMapper
                                    .toPresentation(dorviRen)
                            )
                        }
                    },
                    onError = ::notifyError
                )
            },
            onError = ::notifyError
        )
    }

    /**
     * The groups hold their default value until the load in onViewCreated succeeds.
     */
    override fun initialState() = MotionDetectionDevicesViewState()
}
