/*
 * Reads devices from the latest emission of a device source flow, maps them into data models and
 * filters them, and sends rename and delete requests to the server. Read methods take only the
 * first value the flow emits, so they see a snapshot and never wait for later updates. Device
 * details combine that snapshot with all node details fetched from the node service. Rename and
 * delete call the server first and refresh the source afterwards, so reads made later observe the
 * change.
 */
package com.galdenix.wifi.data.device.remote

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.node.datasource.remote.NodeService
import devicedata.DeviceDetailsData
import devicedata.DeviceRenameData
import devicemapping.DeviceApiModelToDataMapper
import devicemapping.DeviceApiModelToDeviceDetailsDataMapper
import devicemapping.DeviceDetailsRequest
import devicerename.DeviceRenameDataToApiMapper
import devicerepository.DeviceRepository
import devicesource.DeviceDataSource
import kotlinx.coroutines.flow.first

/**
 * Remote data source which implements [DeviceRepository] to manage [DeviceDataModel] related
 * functions.
 *
 * @param deviceService server request api layer
 * @param deviceSource source of the device api models, refreshed after changes on the server
 * @param nodeService server request api layer
 * @param deviceModelApiToDataMapper server to local api model mapper
 */
class DeviceRemoteDataSource(
    private val deviceService: DeviceService,
    private val deviceSource: DeviceDataSource,
    private val nodeService: NodeService,
    private val deviceModelApiToDataMapper: DeviceApiModelToDataMapper,
    private val deviceModelApiToDeviceDetailsDataMapper: DeviceApiModelToDeviceDetailsDataMapper,
    private val deviceRenameRequestDataToApiMapper: DeviceRenameDataToApiMapper
) : DeviceRepository {

    override suspend fun getDevice(id: String): DeviceDataModel {
        // Takes the current snapshot of the device list, then picks the matching id; if no device
        // has that id, the list lookup throws NoSuchElementException.
        val device = deviceSource.getDevices().first()
            .first { apiModel -> apiModel.id == id }
        return deviceModelApiToDataMapper.map(device)
    }

    override suspend fun getDeviceCount(): Int {
        // Maps every device just to count them.
        return getDevices().size
    }

    override suspend fun getDevices(): List<DeviceDataModel> {
        val devices = deviceSource.getDevices().first()
        return devices.map { apiModel -> deviceModelApiToDataMapper.map(apiModel) }
    }

    override suspend fun getDeviceDetails(id: String): DeviceDetailsData {
        // Nodes are requested before the device lookup, so an unknown id still costs one node
        // request before it throws.
        val nodes = nodeService.allNodesDetails()
        val device = deviceSource.getDevices().first().first { apiModel -> apiModel.id == id }
        return deviceModelApiToDeviceDetailsDataMapper.map(DeviceDetailsRequest(device, nodes))
    }

    override suspend fun getDevicesByAccessMode(accessMode: DeviceDataModel.AccessMode)
            : List<DeviceDataModel> {
        // Matches by runtime class only: a device passes when its access mode is an instance of
        // the argument's class, whatever their property values.
        return getDevices().filter { device ->
            accessMode::class.isInstance(device.accessMode)
        }
    }

    override suspend fun renameDevice(request: DeviceRenameData): Unit {
        deviceService.rename(
            id = request.deviceId,
            body = deviceRenameRequestDataToApiMapper.map(request)
        )
        // Runs only if the rename call returns normally; an exception skips the refresh.
        deviceSource.refresh()
    }

    override suspend fun deleteDevice(deviceId: String): Unit {
        deviceService.delete(deviceId)
        // Same order as rename: a failed delete leaves the source unrefreshed.
        deviceSource.refresh()
    }
}
