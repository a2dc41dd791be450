/*
 * Drives a screen listing devices with pending connection requests, keeping them in the view state
 * as presentation models built by the mapper. Single-device approve or block calls its use case
 * and then refetches the list. Approve-all and block-all first refetch the devices to collect
 * their MAC addresses, act on all of them in one call and then navigate back. Every use case call
 * reports failures through notifyError, and an empty fetch result closes the screen.
 */
package com.galdenix.residential.presentation.connectionrequests.viewmodel

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetPredefinedGroupDevicesUseCase
import com.galdenix.wifi.domain.networkaccess.blockdevices.BlockDevicesUseCase
import com.galdenix.wifi.domain.networkaccess.usecase.ApproveDevicesUseCase
import app.device.models.DeviceDomainModel
import app.device.models.PredefinedGroupDevicesRequestDomainModel
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.logging.legacy.LegacyLogger
import mapper.ConnectionRequestDevicesDomainToPresentationMapper
import devices2.ApproveDevicesRequestDomainModel
import devices2.BlockDevicesDomainModel
import connectionrequests.ConnectionRequestDevicesListViewState as ConnectionRequestDeviceListViewState
import app.valranor.contract.ErrorState

class ConnectionRequestDeviceListViewModel(
    private val getPredefinedGroupDevicesUseCase: GetPredefinedGroupDevicesUseCase,
    private val approveDevicesUseCase: ApproveDevicesUseCase,
    private val blockDevicesUseCase: BlockDevicesUseCase,
    private val connectionRequestDevicesDomainToPresentationMapper: ConnectionRequestDevicesDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger
) : BaseViewModel<ConnectionRequestDeviceListViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {

    override fun initialState() = ConnectionRequestDeviceListViewState()

    /**
     * The list is reloaded each time onResume runs, and this is the only place the first load
     * starts.
     */
    override fun onResume() {
        fetchConnectionRequestDevices()
    }

    /**
     * The onSuccess callback lets callers pick the follow-up step: a refetch for a single device,
     * or navigateBack for the bulk paths.
     */
    private fun approveDevices(
        macAddresses: Collection<String>,
        onSuccess: () -> Unit
    ) {
        useCaseExecutor.execute(
            useCase = approveDevicesUseCase,
            value = ApproveDevicesRequestDomainModel(devicesIds = macAddresses),
            onSuccess = { onSuccess() },
            onError = ::notifyError
        )
    }

    private fun blockDevices(
        macAddresses: Collection<String>,
        onSuccess: () -> Unit
    ) {
        useCaseExecutor.execute(
            useCase = blockDevicesUseCase,
            value = BlockDevicesDomainModel(macAddresses),
            onSuccess = { onSuccess() },
            onError = ::notifyError
        )
    }

    private fun fetchConnectionRequestDevices() {
        useCaseExecutor.execute(
            useCase = getPredefinedGroupDevicesUseCase,
            value = PredefinedGroupDevicesRequestDomainModel(),
            onSuccess = ::updateStateWithRequestDevices,
            onError = ::notifyError
        )
    }

    private fun updateStateWithRequestDevices(
        devices: Collection<DeviceDomainModel>
    ) {
        // No pending requests left, so the screen is closed
        if (devices.isEmpty()) {
            // navigateBack does not return early, so the state below is still updated, here with
            // an empty list.
            navigateBack()
        }

        updateState { lastState ->
            lastState.copy(
                connectionRequestDevices = devices.map(
                    connectionRequestDevicesDomainToPresentationMapper::toPresentation
                )
            )
        }
    }

    /**
     * The MAC addresses come from a fresh fetch rather than from the current view state, so a bulk
     * action covers the devices the use case returns at that moment. For example, a fetch
     * returning devices A and B calls onSuccess with [A, B] and navigateBack, so the bulk call
     * closes the screen once it succeeds.
     */
    private fun fetchDevicesMacAddresses(
        onSuccess: (
            macAddresses: Collection<String>,
            onSuccess: () -> Unit
        ) -> Unit
    ) {
        useCaseExecutor.execute(
            useCase = getPredefinedGroupDevicesUseCase,
            value = PredefinedGroupDevicesRequestDomainModel(),
            onSuccess = { connectionRequestDevices ->
                val macAddresses = connectionRequestDevices.map { it.macAddress }
                onSuccess(
                    macAddresses,
                    ::navigateBack
                )
            },
            onError = ::notifyError
        )
    }

    fun onApproveDevice(
        macAddress: String
    ) {
        // Refetching after approval drops the approved device from the list, and when none remain,
        // updateStateWithRequestDevices navigates back.
        approveDevices(
            macAddresses = listOf(macAddress),
            onSuccess = ::fetchConnectionRequestDevices
        )
    }

    /**
     * The function reference ::approveDevices fits the callback type because it takes the address
     * collection and a success lambda.
     */
    fun onApproveAllDevicesConfirmed() {
        fetchDevicesMacAddresses(
            onSuccess = ::approveDevices
        )
    }

    fun onBlockDevice(
        macAddress: String
    ) {
        blockDevices(
            macAddresses = listOf(macAddress),
            onSuccess = ::fetchConnectionRequestDevices
        )
    }

    fun onBlockAllDevicesConfirmed() {
        fetchDevicesMacAddresses(
            onSuccess = ::blockDevices
        )
    }

    object DeviceListErrorState : ErrorState()
}
