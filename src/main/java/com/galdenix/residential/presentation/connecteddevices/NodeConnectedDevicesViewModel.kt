/*
 * Loads the devices connected to one node and turns them into screen state. fetchDevices runs the
 * use case with the node id. On success it maps each domain device, together with the node's
 * people-capable flag, into presentation form, then copies those devices and the node name into
 * the current state. A NodeNotFoundDomainException produces a no-op effect instead of an error,
 * while any other failure goes through notifyError. The cast inside updateState needs the current
 * state to still be the NodeConnectedDevicesViewState that initialState supplies.
 */
package com.galdenix.residential.presentation.connecteddevices

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import com.galdenix.wifi.domain.node.usecase.GetNodeConnectedDevicesUseCase
import app.node.mapper.DeviceDetailsMapper
import app.model.NoopEffect
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import app.devices.state.NodeConnectedDevicesViewState
import app.valranor.contract.ViewState

class NodeConnectedDevicesViewModel(
    private val getNodeConnectedDevicesUseCase: GetNodeConnectedDevicesUseCase,
    private val deviceDomainToPresentationMapper: DeviceDetailsMapper,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    fun fetchDevices(nodeId: String) {
        start(
            useCase = getNodeConnectedDevicesUseCase,
            value = nodeId,
            onSuccess = { domainModel ->
                updateState { lastState ->
                    lastState as NodeConnectedDevicesViewState
                    // Only devices and nodeName are replaced, and every other field of the last
                    // state is kept. Each device is mapped with the same node-level
                    // isPeopleCapable value, so on a node whose flag is false every mapped device
                    // receives false.
                    lastState.copy(
                        devices = domainModel.connectedDevices.map { device ->
                            deviceDomainToPresentationMapper.toPresentation(
                                DeviceDetailsMapper.MapperInput(
                                    deviceDetails = device,
                                    isPeopleCapable = domainModel.isPeopleCapable,
                                )
                            )
                        },
                        nodeName = domainModel.nodeName
                    )
                }
            },
            onError = { exception ->
                when (exception) {
                    is NodeNotFoundDomainException -> notify(NoopEffect.INSTANCE)
                    else -> notifyError(exception = exception)
                }
            }
        )
    }

    override fun initialState(): ViewState = NodeConnectedDevicesViewState()
}
