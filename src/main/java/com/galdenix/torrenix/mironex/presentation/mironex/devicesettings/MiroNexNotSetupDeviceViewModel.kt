/*
 * Backs the screen for a device that is not set up yet: it loads the device name for a MAC address
 * and decides how a person gets invited to that device. Each call runs a use case through the
 * executor and sends success either as a new state or as a one-off notify event, while failures go
 * to notifyError. Only the device-details lookup is kept, so a new invite action or destroying the
 * view can cancel it.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.devicesettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.mironex.domain.FetchMiroNexSettingsUseCase
import com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCase
import app.device.details.DeviceDetails
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.presentation.protection.InvitePersonState
import kotlinx.coroutines.CoroutineScope
import selvaria.state.MiroNexNotSetupDeviceViewState
import app.jalrolio.domain.JalroLioDeviceState as MiroNexDeviceSettingsDomainModel
import app.tracing.Logger2
import app.valranor.contract.ViewState

class MiroNexNotSetupDeviceViewModel(
    private val getDeviceDetailsUseCase: GetDeviceDetailsUseCase,
    private val fetchMiroNexSettingsUseCase: FetchMiroNexSettingsUseCase,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    override fun initialState(): ViewState = MiroNexNotSetupDeviceViewState()

    /**
     * Null until the first invite action; after that it keeps the last lookup, even once that
     * lookup has finished.
     */
    private var deviceDetailsCancellable: UseCaseExecutor.CancellableJob? = null

    fun fetchMiroNexSetting(macAddress: String) {
        useCaseExecutor.execute(
            fetchMiroNexSettingsUseCase,
            macAddress,
            onSuccess = { settings ->
                updateState {
                    // The settings must be the NotSetUp case, because the cast throws for any
                    // other case; the new state carries only the device name.
                    MiroNexNotSetupDeviceViewState(
                        deviceName = (settings as MiroNexDeviceSettingsDomainModel.NotSetUp).deviceName
                    )
                }
            },
            onError = ::notifyError
        )
    }

    fun onInvitePersonAction(macAddress: String) {
        // Cancelling the earlier lookup means rapid repeated taps produce an event only from the
        // latest one.
        deviceDetailsCancellable?.cancel()
        deviceDetailsCancellable = useCaseExecutor.execute(
            getDeviceDetailsUseCase,
            macAddress,
            onSuccess = { device: DeviceDetails ->
                device.personId?.let {
                    // A device already linked to a person leads to confirming that person's email;
                    // otherwise a new invite starts, using the MAC address from the returned
                    // details.
                    notify(InvitePersonState.InvitePersonConfirmEmail(personId = it))
                } ?: notify(InvitePersonState.InviteNewPerson(macAddress = device.macAddress))
            },
            onError = ::notifyError
        ) as UseCaseExecutor.CancellableJob
    }

    /** The app bar's skip action: the screen is done, and closes (the same as back). */
    fun onDoneAction() = navigateBack()

    override fun onFragmentDestroyView() {
        deviceDetailsCancellable?.cancel()
    }
}
