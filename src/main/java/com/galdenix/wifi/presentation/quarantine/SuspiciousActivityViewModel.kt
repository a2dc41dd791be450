/*
 * Drives the suspicious-activity screen. fetchDevice loads a device by MAC address, maps it to a
 * quarantined-device model and stores it in the view state. unquarantineDevice then sends a
 * state-change request for that stored device. Both run through the base class's use-case executor
 * and map any thrown error to a presentation exception before reporting it. fetchDevice should
 * succeed first, because unquarantineDevice checks its id against the device held in state.
 */
package com.galdenix.wifi.presentation.quarantine

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.devices2.DeviceDomainToPresentationMapper
import app.devices2.DeviceStateUiMapper
import app.logging.legacy.LegacyLogger
import app.security.SuspiciousActivityViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetDeviceUseCase
import com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCase
import kotlinx.coroutines.CoroutineScope
import quarantine3.QuarantinedDevicePresentationModel

class SuspiciousActivityViewModel(
    private val quarantineDeviceUseCase: UnquarantineDeviceUseCase,
    private val getDeviceUseCase: GetDeviceUseCase,
    private val generalDomainToPresentationExceptionMapper: app.torrenix.DomainExceptionToPresentationExceptionMapper,
    private val deviceToQuarantinedDeviceDomainToPresentationMapper: DeviceDomainToPresentationMapper,
    private val quarantineDeviceRequestPresentationToDomainMapper: DeviceStateUiMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger
) : BaseViewModel<SuspiciousActivityViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Sends DeviceMismatchCommand and makes no request when deviceId differs from the MAC address
     * of the device in state, such as an id left over after another device was fetched. The
     * limited flag is passed as the request's isActive value.
     */
    fun unquarantineDevice(deviceId: String, limited: Boolean) {
        if (deviceId != currentViewState().quarantinedDevice.macAddress) {
            notify(SuspiciousActivityCommand.DeviceMismatchCommand)
            return
        }
        // On success, the command carrying limited is sent before navigateBack. On failure, no
        // navigation happens and only the mapped error is reported.
        getUseCaseExecutor()
            .execute(
                useCase = quarantineDeviceUseCase,
                value = quarantineDeviceRequestPresentationToDomainMapper.toDomain(
                    DeviceStateUiMapper.DeviceWithState(
                        device = currentViewState().quarantinedDevice,
                        isActive = limited
                    )
                ),
                onSuccess = {
                    notify(SuspiciousActivityCommand.SuspiciousDeviceUnquarantinedCommand(limited))
                    navigateBack()
                },
                onError = { throwable ->
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(throwable))
                }
            )
    }

    /**
     * Looks up the device for macAddress and replaces quarantinedDevice in the current state with
     * its mapped model.
     */
    fun fetchDevice(macAddress: String) {
        getUseCaseExecutor()
            .execute(
                useCase = getDeviceUseCase,
                value = macAddress,
                onSuccess = { device ->
                    val quarantinedDevice =
                        deviceToQuarantinedDeviceDomainToPresentationMapper.toPresentation(device) as QuarantinedDevicePresentationModel
                    if (!quarantinedDevice.isInQuarantine) {
                        // No return follows, so a device that is not in quarantine still gets the
                        // image command and is stored in state.
                        notify(SuspiciousActivityCommand.DeviceNotQuarantinedCommand)
                    }
                    notify(command = SuspiciousActivityCommand.SuspiciousDeviceImageCommand(quarantinedDevice))
                    updateState(
                        currentViewState().copy(
                            quarantinedDevice = quarantinedDevice
                        )
                    )
                },
                onError = { throwable ->
                    notifyError(generalDomainToPresentationExceptionMapper.toPresentation(throwable))
                }
            )
    }

    /**
     * Until fetchDevice succeeds, unquarantineDevice compares against the quarantinedDevice held
     * in this default state.
     */
    override fun initialState(): SuspiciousActivityViewState =
        SuspiciousActivityViewState()
}
