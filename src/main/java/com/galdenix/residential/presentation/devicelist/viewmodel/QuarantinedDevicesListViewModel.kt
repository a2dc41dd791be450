/*
 * Loads the devices in quarantined access mode each time the screen resumes and publishes them
 * into the view state in presentation form. onResume passes the use case, a Quarantined access
 * mode and two callbacks to the executor from BaseViewModel. Success goes to
 * updateQuarantinedDevicesList and failure goes to notifyError.
 */
package com.galdenix.residential.presentation.devicelist.viewmodel

import app.valranor.contract.ErrorState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.device.models.DeviceDomainModel
import app.logging.legacy.LegacyLogger
import app.mappers2.DeviceDetailsMapper
import app.sorting.QuarantinedDevicesListViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetAllPredefinedGroupDevicesUseCase
import kotlinx.coroutines.CoroutineScope

class QuarantinedDevicesListViewModel(
    private val getAllPredefinedGroupDevicesUseCase: GetAllPredefinedGroupDevicesUseCase,
    private val quarantinedDevicesDomainToPresentationMapper: DeviceDetailsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger
) : BaseViewModel<QuarantinedDevicesListViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalExceptionMapper) {

    /**
     * Starts from the state's default constructor; the list is filled only after a load started in
     * onResume succeeds.
     */
    override fun initialState(): QuarantinedDevicesListViewState {
        return QuarantinedDevicesListViewState()
    }

    override fun onResume() {
        // Runs on every resume, so coming back to the screen fetches the list again rather than
        // reusing the last one.
        getUseCaseExecutor().execute(
            getAllPredefinedGroupDevicesUseCase,
            DeviceDomainModel.AccessMode.Quarantined(),
            ::updateQuarantinedDevicesList,
            ::notifyError
        )
    }

    // Leaves the screen once no quarantined devices remain, but still refreshes the list.
    private fun updateQuarantinedDevicesList(devices: List<DeviceDomainModel>) {
        if (devices.isEmpty()) navigateBack()
        updateState { lastState ->
            val quarantinedDevices = devices.map {
                // Maps each device in the order the use case returned them; three domain models
                // give three presentation entries in the same order.
                quarantinedDevicesDomainToPresentationMapper.toPresentation(it)
            }
            // copy replaces only quarantinedDevices and keeps every other field of the previous
            // state.
            lastState.copy(quarantinedDevices = quarantinedDevices)
        }
    }
}
