/*
 * Lists every device returned by the device settings use case as presentation models. The fetch
 * starts when the fragment view is created. Its Cancellable is kept so that destroying the view
 * can stop it. Until the first result arrives, the state holds an empty list.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.alldevices

import app.valranor.contract.ErrorState
import shared.MiroNexViewAllDevicesViewState
import app.domain.repository.Cancellable
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.mironex.domain.GetJalroLioDeviceSettingsUseCase
import presentation.torrenix.mapper.DeviceProtectionPresentationMapper
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.jalrolio.domain.JalroLioDeviceSettingsDomainModel
import app.tracing.Logger2
import app.valranor.contract.ViewState

class MiroNexViewAllDevicesViewModel(
    private val getJalroLioDeviceSettingsUseCase: GetJalroLioDeviceSettingsUseCase,
    private val deviceToPresentationMapper: DeviceProtectionPresentationMapper,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    logger: Logger2,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the no-op object whenever no fetch is tracked, so the field is never null and cancel
     * needs no check.
     */
    private var devicesCancellable: Cancellable = NO_OP_CANCELLABLE

    override fun initialState(): ViewState {
        return MiroNexViewAllDevicesViewState(emptyList())
    }

    override fun onFragmentDestroyView() {
        devicesCancellable.cancel()
        // After this reset, a repeated destroy call cancels only the no-op object.
        devicesCancellable = NO_OP_CANCELLABLE
    }

    override fun onFragmentViewCreated() {
        devicesCancellable = useCaseExecutor.execute(getJalroLioDeviceSettingsUseCase, ::updateDevices, ::notifyError)
    }

    private fun updateDevices(jalroLioDeviceSettings: JalroLioDeviceSettingsDomainModel) = updateState {
        // Each result replaces the whole state, with devices mapped one by one in order, so an
        // empty device list gives the same state as the start.
        MiroNexViewAllDevicesViewState(miroNexDevices = jalroLioDeviceSettings.devices.map(deviceToPresentationMapper::toPresentation))
    }

    // Stands in while no device fetch is running
    object NO_OP_CANCELLABLE : Cancellable {
        override fun cancel() = Unit
    }
}
