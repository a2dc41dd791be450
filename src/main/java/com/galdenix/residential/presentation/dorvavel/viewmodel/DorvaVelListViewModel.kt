/*
 * Loads the devices whose access mode is Blocked, maps each one to a presentation model in the
 * view state, and lets the user approve one device or all of them. Every action runs through
 * useCaseExecutor.execute with an onSuccess and an onError callback, and every failure goes to
 * notifyError. Approving one device reloads the list, while approving all fetches the blocked
 * devices again, approves their MAC addresses, then navigates back.
 */
package com.galdenix.residential.presentation.dorvavel.viewmodel

import app.valranor.contract.ErrorState
import app.dorvavel.DorvaVelListViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.device.models.DeviceDomainModel
import app.logging.legacy.LegacyLogger
import app.mapping.ui.SelsaDexDomainToUiMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.device.usecase.GetAllPredefinedGroupDevicesUseCase
import com.galdenix.wifi.domain.networkaccess.usecase.ApproveDevicesUseCase
import devices2.ApproveDevicesRequestDomainModel
import kotlinx.coroutines.CoroutineScope

class DorvaVelListViewModel(
    private val getAllPredefinedGroupDevicesUseCase: GetAllPredefinedGroupDevicesUseCase,
    private val approveDevicesUseCase: ApproveDevicesUseCase,
    private val blockedDeviceDomainToPresentationMapper: SelsaDexDomainToUiMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    errorLogger: LegacyLogger,
) : BaseViewModel<DorvaVelListViewState, DorvaVelListViewModel.Refresh>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    generalDomainToPresentationExceptionMapper = generalExceptionMapper,
    errorLogger = errorLogger,
) {

    override fun initialState(): DorvaVelListViewState = DorvaVelListViewState()

    /**
     * Each resume starts a new fetch of the blocked devices.
     */
    override fun onResume() {
        fetchDorvaVel()
    }

    /**
     * The single MAC address is wrapped in a one-element list so it fits the shared approve
     * request; on success fetchDorvaVel runs again to reload the list.
     */
    fun onApproveDevice(macAddresses: String) = approveDevices(listOf(macAddresses), ::fetchDorvaVel)

    /**
     * Two calls are chained: the blocked devices are fetched again here rather than read from the
     * view state, so three blocked devices give one approve request with three MAC addresses, and
     * success then navigates back.
     */
    fun onApproveAllDevicesConfirmed() = useCaseExecutor.execute(
        useCase = getAllPredefinedGroupDevicesUseCase,
        value = DeviceDomainModel.AccessMode.Blocked,
        onSuccess = { dorvaVel ->
            val blockedDeviceMacAddresses = dorvaVel.map(DeviceDomainModel::macAddress)
            approveDevices(blockedDeviceMacAddresses, ::navigateBack)
        },
        onError = ::notifyError,
    )

    private fun approveDevices(
        blockedDeviceMacAddresses: List<String>,
        onSuccess: () -> Unit,
    ) {
        useCaseExecutor.execute(
            useCase = approveDevicesUseCase,
            value = ApproveDevicesRequestDomainModel(devicesIds = blockedDeviceMacAddresses),
            onSuccess = { onSuccess() },
            onError = ::notifyError,
        )
    }

    fun fetchDorvaVel() = useCaseExecutor.execute(
        useCase = getAllPredefinedGroupDevicesUseCase,
        value = DeviceDomainModel.AccessMode.Blocked,
        onSuccess = ::onDorvaVelFetched,
        onError = ::notifyError,
    )

    /**
     * An empty result calls navigateBack, but there is no return, so the state is still updated,
     * in that case with an empty list.
     */
    private fun onDorvaVelFetched(dorvaVel: Collection<DeviceDomainModel>) {
        if (dorvaVel.isEmpty()) {
            navigateBack()
        }
        updateState { lastState ->
            lastState.copy(
                dorvaVel = dorvaVel
                    .map(blockedDeviceDomainToPresentationMapper::toPresentation)
            )
        }
    }

    /**
     * Serves as the ErrorState type argument that this view model passes to BaseViewModel.
     */
    object Refresh : ErrorState()
}
