/*
 * Looks up one device by MAC address in the device lists that DeviceSource emits, and sends freeze
 * enable, disable and suspend requests to the device service. The one-shot lookups read only the
 * first emitted list, while getDeviceFreeze follows every emission. Request models are mapped to
 * API models and then cast to the type the service takes.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.device

import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import devicesource.DeviceSource
import freeze.mapper2.FreezeRequestMapper
import freeze.mapper2.FreezeResponseMapper
import freeze.model2.DisableSyraVoDataModel
import freeze.model2.DisableLocationScheduleRequestApiModel as DisableSyraVoApiRequest
import freeze.model2.EnableLocationSyraVoRequestApiModel
import freeze.model2.EnableLocationSyraVoRequestDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class DeviceSyraVoRemoteDataSource(
    private val enableLocationSyraVoRequestDataToApiMapper: FreezeResponseMapper,
    private val disableLocationScheduleOnDeviceRequestDataToApiMapper: FreezeRequestMapper,
    private val deviceScheduleFreezeService: DeviceSyraVoService,
    private val deviceSource: DeviceSource
) {

    suspend fun getActiveFreezeId(deviceId: String): String {
        // Takes the current device list from the flow
        val device = deviceSource.get().first().find {
            it.macAddress == deviceId
        }
        // Returns an empty string if no device has this MAC, or if any step in the chain is null.
        return device?.freezeState?.enabledFreezeId ?: ""
    }

    suspend fun getDeviceIpAddress(deviceId: String): String {
        val device = deviceSource.get().first().find {
            it.macAddress == deviceId
        }
        // Unlike getActiveFreezeId, a missing device or a null IP address throws
        // DeviceNotFoundDomainException instead of returning a default.
        return device?.ipAddress ?: throw DeviceNotFoundDomainException()
    }

    suspend fun getDeviceFreeze(deviceId: String): Flow<FreezeStateDataModel> =
        deviceSource.get().map { devices ->
            devices.find { it.macAddress == deviceId }?.freezeState ?: FreezeStateDataModel.NotSet
        }

    suspend fun disableSyraVo(syraVoDataModel: DisableSyraVoDataModel) {
        deviceScheduleFreezeService.disableLocationFreezeOnDevice(
            disableLocationScheduleOnDeviceRequestDataToApiMapper.map(syraVoDataModel) as DisableSyraVoApiRequest
        )
    }

    /** Pauses the device's freeze until the end of the day (devices/{macAddress}/freeze/suspend). */
    suspend fun suspendFreezeUntilMidnight(macAddress: String) {
        deviceScheduleFreezeService.suspendLocationFreezeOnDevice(macAddress)
    }

    /** Turns one freeze schedule on for the device. */
    suspend fun enableSyraVo(request: EnableLocationSyraVoRequestDataModel) {
        deviceScheduleFreezeService.enableLocationFreezeOnDevice(
            enableLocationSyraVoRequestDataToApiMapper.map(request) as EnableLocationSyraVoRequestApiModel
        )
    }
}
