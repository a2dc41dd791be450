/*
 * Sends device timeout reads, updates and clears to a remote service, using injected mappers to
 * convert models. Reads and updates both pass the service's timeout through the same state mapper,
 * so callers always get a DeviceTimeoutStateDataModel back. Updates pick a service call by the
 * timeout's kind: custom timeouts send a mapped request, while template and indefinite timeouts
 * use the template freeze call.
 */
package com.galdenix.common.data.timeout.remote

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.wifi.domain.timeout.usecase.exception.IllegalDeviceFreezeDomainException
import timeoutmapper.ClearDeviceTimeoutRequestDataMapper
import app.timeout.mapping2.TimeoutInputMapper
import app.backoff.ClearDeviceTimeoutRequestDataModel
import app.backoff.DeviceTimeout
import app.dispatch4.DeviceTimeoutRemoteSource
import app.timeout3.DeviceTimeoutStateMapper

class DeviceTimeoutRemoteDataSource(
    private val deviceTimeoutService: DeviceTimeoutService,
    private val deviceTimeoutRequestDataToApiMapper: TimeoutInputMapper,
    private val deviceTimeoutResponseToStateMapper: DeviceTimeoutStateMapper,
    private val clearDeviceTimeoutDataToApiRequestMapper: ClearDeviceTimeoutRequestDataMapper
) : DeviceTimeoutRemoteSource {
    override suspend fun fetchState(macAddress: String): DeviceTimeoutStateDataModel {
        // Only the timeout part of the service response is mapped; any other fields in it are
        // dropped.
        val timeoutState = deviceTimeoutService.fetchState(macAddress).timeout
        return deviceTimeoutResponseToStateMapper.mapToData(timeoutState)
    }

    override suspend fun updateState(state: DeviceTimeout): DeviceTimeoutStateDataModel {
        // This when is an expression with no else branch, so it must cover every DeviceTimeout
        // subtype, and a new subtype needs a branch here.
        val timeout = when (state) {
            is DeviceTimeout.CustomTimeout ->
                deviceTimeoutService.setState(
                    deviceMacAddress = state.macAddress,
                    request = deviceTimeoutRequestDataToApiMapper.map(state)
                )

            is DeviceTimeout.TemplateTimeout -> try {
                deviceTimeoutService.freezeDeviceWithTemplate(state.macAddress, state.templateId)
            } catch (ex: UnprocessedDomainException) {
                // An unprocessed template freeze is rethrown as the freeze exception, keeping the
                // cause; custom timeouts get no such wrapping.
                throw IllegalDeviceFreezeDomainException(ex.throwable)
            }

            // An indefinite freeze is requested through the "forever" template.
            is DeviceTimeout.IndefiniteTimeout -> try {
                deviceTimeoutService.freezeDeviceWithTemplate(state.macAddress, "forever")
            } catch (ex: UnprocessedDomainException) {
                // The same wrapping as the template branch applies here.
                throw IllegalDeviceFreezeDomainException(ex.throwable)
            }
        }
        // The same mapper turns the timeout from any of the three branches into the returned
        // state.
        return deviceTimeoutResponseToStateMapper.mapToData(timeout)
    }

    override suspend fun clearState(requestData: ClearDeviceTimeoutRequestDataModel) {
        // The clear request is mapped to the service's form, and any response is discarded.
        deviceTimeoutService.deleteTimeout(clearDeviceTimeoutDataToApiRequestMapper.map(requestData))
    }

}
