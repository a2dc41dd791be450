/*
 * Edits a device's nickname, keyed by MAC address. onViewCreate loads the device and puts its
 * current name into the view state. onSaveAction sends the MAC and the new name to the rename use
 * case, and only when it succeeds does it store the name and navigate back. Both requests run
 * through start and send failures to notifyError.
 */
package com.galdenix.wifi.presentation.devicedetails

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.device.usecase.RenameDeviceUseCase
import app.valranor.contract.ViewState
import app.device.models.DeviceRenameDomainModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import device.viewstate.UpdateDeviceNicknameViewState
import app.tracing.Logger2

class UpdateDeviceNicknameViewModel(
    private val getDeviceUseCase: GetDeviceUseCase,
    private val renameDeviceUseCase: RenameDeviceUseCase,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<UpdateDeviceNicknameViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * The field shown comes from the loaded device's name property.
     */
    fun onViewCreate(macAddress: String) {
        start(
            getDeviceUseCase,
            value = macAddress,
            onSuccess = {
                updateState { lastState ->
                    lastState.copy(deviceNickname = it.name)
                }
            },
            onError = ::notifyError
        )
    }

    /**
     * The name passed in is sent unchanged, with no trimming or empty check in this class.
     */
    fun onSaveAction(macAddress: String, deviceName: String) {
        // On failure the state keeps its previous nickname and the screen stays open.
        start(
            renameDeviceUseCase,
            value = DeviceRenameDomainModel(
                macAddress = macAddress,
                newName = deviceName
            ),
            onSuccess = {
                updateState { lastState -> lastState.copy(deviceNickname = deviceName) }
                navigateBack()
            },
            onError = ::notifyError
        )
    }

    /**
     * Starts from the default view state until onViewCreate's request fills in the nickname.
     */
    override fun initialState(): UpdateDeviceNicknameViewState = UpdateDeviceNicknameViewState()
}
