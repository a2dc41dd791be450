/*
 * Fetches the device groups of one network from the remote service and turns each API model it
 * receives into a data model. The network id model is first mapped to the string the service
 * expects. The service then performs the request, and the returned list is mapped item by item.
 * Errors from the request or from a mapper reach the caller unchanged.
 */
package com.galdenix.common.data.devicegroup.remote

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import app.networkaccess.mapping.NetworkAccessIdDataModelToStringMapper
import devices.data.DeviceGroupDataModel
import devicegroupmapper.AssignDeviceRequestDataToApiMapper
import devicegroupmapper.CreateDeviceGroupRequestDataToApiMapper
import devicegroupmapper.DeviceGroupApiToDataMapper
import devicegroupmapper.UpdateDeviceGroupRequestDataToDeviceGroupDataRequestApiMapper
import devicegroupmapper.UpdateDeviceGroupResponseApiToDataMapper
import shareaccessmapper.UpdateDeviceShareAccessDataToApiMapper
import shareaccessmapper.UpdateGroupShareAccessDataToApiMapper
import shareaccess.IdentityProvider

internal class DeviceGroupRemoteDataSource(
    private val deviceGroupService: DeviceGroupService,
    private val deviceGroupApiToDataMapper: DeviceGroupApiToDataMapper,
    private val networkAccessIdDataToApiModelMapper: NetworkAccessIdDataModelToStringMapper,
    private val assignDeviceRequestDataToApiMapper: AssignDeviceRequestDataToApiMapper,
    private val createDeviceGroupRequestDataToApiMapper: CreateDeviceGroupRequestDataToApiMapper,
    private val updateGroupShareAccessDataToApiMapper: UpdateGroupShareAccessDataToApiMapper,
    private val updateDeviceShareAccessDataToApiMapper: UpdateDeviceShareAccessDataToApiMapper,
    private val updateDeviceGroupResponseApiToDataMapper: UpdateDeviceGroupResponseApiToDataMapper,
    private val shareAccessInfoAggregator: IdentityProvider,
    private val updateDeviceGroupRequestDataToDeviceGroupDataRequestApiMapper: UpdateDeviceGroupRequestDataToDeviceGroupDataRequestApiMapper
) {

    /**
     * Groups come back in the order the service lists them, and an empty response gives an empty
     * list.
     */
    suspend fun fetchDeviceGroups(model: NetworkAccessIdDataModel): List<DeviceGroupDataModel> {
        val networkAccessIdRequestApiModel = networkAccessIdDataToApiModelMapper.map(source = model)
        return deviceGroupService
            .requestDeviceGroups(networkAccessIdRequestApiModel)
            .map {
                // Each API model maps to exactly one data model, so the result has the same size
                // as the response.
                deviceGroupApiToDataMapper.map(it)
            }
    }
}
