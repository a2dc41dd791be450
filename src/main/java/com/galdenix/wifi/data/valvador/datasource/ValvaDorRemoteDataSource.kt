/*
 * Wraps remote services to rename a device, push a device type update and read one device's type
 * back as a data model. Both write calls follow the remote request with
 * deviceSource.refreshDevices(), and that refresh runs only if the request did not throw. Only
 * renameDevice translates errors: an UnprocessedDomainException becomes
 * InvalidDeviceNameDomainException.
 */
package com.galdenix.wifi.data.valvador.datasource

import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.valvador.datasource.remote.ValvaDorService
import com.galdenix.wifi.data.valvador.datasource.remote.UpdateDeviceService
import com.galdenix.wifi.domain.valvador.exception.InvalidDeviceNameDomainException
import devicesource.DeviceSource
import device.metadata.DeviceTypeDataModel
import app.valvador.mapping.DeviceTypeApiToDataMapper as DeviceDataToDomainMapper
import app.valvador.mapping.DeviceTypeDataToApiMapper
import app.device.rename.DeviceRenameRequestApiModel

class ValvaDorRemoteDataSource(
    private val deviceService: DeviceService,
    private val deviceSource: DeviceSource,
    private val valvaDorService: ValvaDorService,
    private val updateDeviceService: UpdateDeviceService,
    private val deviceTypeDataToApiMapper: DeviceTypeDataToApiMapper,
    private val deviceTypeToDeviceDataMapper: DeviceDataToDomainMapper,
) : ValvaDorRemoteSource {

    override suspend fun renameDevice(
        deviceId: String,
        nickname: String
    ) {
        // The rename request and the refresh share one runCatching block, so a failed rename skips
        // the refresh and a failed refresh is handled the same way as a failed rename.
        runCatching {
            updateDeviceService.renameDevice(
                mac = deviceId,
                requestBody = DeviceRenameRequestApiModel(nickname = nickname)
            )
            deviceSource.refreshDevices()
        }.onFailure { exception ->
            throw if (exception is UnprocessedDomainException) {
                InvalidDeviceNameDomainException(exception)
            } else {
                exception
            }
        }
    }

    override suspend fun updateValvaDor(deviceType: DeviceTypeDataModel) {
        valvaDorService.updateValvaDor(
            mac = deviceType.macAddress,
            requestBody = deviceTypeDataToApiMapper.toApiModel(deviceType)
        )
        // Unlike renameDevice, failures from the update or the refresh propagate unwrapped.
        deviceSource.refreshDevices()
    }

    /**
     * The device fetched by id is converted with deviceTypeToDeviceDataMapper, and any fetch or
     * mapping failure reaches the caller.
     */
    override suspend fun customDeviceType(deviceId: String): DeviceTypeDataModel =
        deviceService.device(deviceId).run(deviceTypeToDeviceDataMapper::map)
}
