/*
 * Fetches the connected devices when the view is created, sorts them, and stores each one's
 * presentation form in FlexConnectedDevicesViewState.connectedDevices. A failed fetch goes to
 * notifyError and leaves the last state in place. Sorting runs on the domain models before
 * mapping, so the mapper receives devices already in their final order and the displayed list
 * keeps that order.
 */
package com.galdenix.residential.presentation.flex.connecteddevices

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.domain.flex.connecteddevices.usecase.GetFlexConnectedDevicesUseCase
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import velrivex.FlexConnectedDevicesDomainToPresentationMapper
import drasano.FlexConnectedDeviceDomainModel
import kotlinx.coroutines.CoroutineScope
import sorting.CaseInsensitiveNameComparator
import sorting.CaseInsensitiveTieBreakComparator
import sorting.ConnectedDeviceComparator
import sorting.ConnectedDeviceTieBreakComparator
import sorting.FlexConnectedDevicesViewState
import app.tracing.Logger2

class FlexConnectedDevicesViewModel(
    private val getFlexConnectedDevicesUseCase: GetFlexConnectedDevicesUseCase,
    private val flexConnectedDevicesDomainToPresentationMapper: FlexConnectedDevicesDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger, generalExceptionMapper
) {

    override fun initialState(): ViewState {
        return FlexConnectedDevicesViewState()
    }

    override fun onFragmentViewCreated() {
        // The base class's onFragmentViewCreated runs before the fetch starts; every new view
        // starts a new fetch.
        super.onFragmentViewCreated()
        fetchFlexConnectedDevices()
    }

    private fun fetchFlexConnectedDevices() {
        useCaseExecutor.execute(
            useCase = getFlexConnectedDevicesUseCase,
            onError = ::notifyError,
            onSuccess = ::presentConnectedDevices
        )
    }

    private fun presentConnectedDevices(devices: Collection<FlexConnectedDeviceDomainModel>) {
        updateState { lastState: FlexConnectedDevicesViewState ->
            lastState.copy(
                connectedDevices = devices.sortedWith(
                    CaseInsensitiveNameComparator(
                        ConnectedDeviceTieBreakComparator(
                            CaseInsensitiveTieBreakComparator(
                                ConnectedDeviceComparator()
                            )
                        )
                    )
                ).map { connectedDevice ->
                    flexConnectedDevicesDomainToPresentationMapper.toPresentation(connectedDevice)
                }
            )
        }
    }

}
