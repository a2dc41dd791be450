/*
 * Loads the device groups of one network and returns them as domain objects, from either the local
 * store or the server. getDeviceGroups checks a feature capability first, then hands off to
 * fetchDeviceGroups, which picks the source from the cache policy. CacheFirst reads the local
 * lists. Any other policy fetches remotely and writes the result back to the local store, so a
 * later CacheFirst call sees the fresh groups.
 */
package com.galdenix.common.data.devicegroup.repository

import capability.FeatureCapabilityAccessor
import com.galdenix.common.data.devicegroup.remote.DeviceGroupRemoteDataSource
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import app.networkaccess.NetworkAccessIdMapper
import devicegroupdomain.DeviceGroup
import devicegrouplocal.DeviceGroupLocalDataSource
import devicegroupmapper.AssignDeviceDomainToDataModelMapper
import devicegroupmapper.CreateDeviceGroupDomainToDataModelMapper
import devicegroupmapper.DeviceGroupDataToDomainMapper
import devicegrouprepository.DeviceGroupRepository
import devices2.NetworkId
import app.networkaccess.mapping.NetworkAccessIdDataToDomainMapper
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper

internal class DeviceGroupDataRepository(
    private val deviceGroupRemoteDataSource: DeviceGroupRemoteDataSource,
    private val deviceGroupLocalDataSource: DeviceGroupLocalDataSource,
    private val featureCapabilityAccessor: FeatureCapabilityAccessor,
    private val deviceGroupDataToDomainMapper: DeviceGroupDataToDomainMapper,
    private val networkAccessIdDomainToDataMapper: NetworkAccessIdDomainToDataModelTypeMapper,
    createDeviceGroupDomainToDataModelMapper: CreateDeviceGroupDomainToDataModelMapper,
    assignDeviceDomainToDataModelMapper: AssignDeviceDomainToDataModelMapper,
    deleteGroupDomainToDataModelMapper: NetworkAccessIdMapper,
    updateDeviceGroupDataToDomainMapper: NetworkAccessIdDataToDomainMapper
) : DeviceGroupRepository {

    /**
     * When the capability check fails, this returns an empty list without touching either data
     * source.
     */
    override suspend fun getDeviceGroups(networkId: NetworkId, policy: CachePolicy): List<DeviceGroup> {
        if (!featureCapabilityAccessor.isDeviceGroupsSupported()) {
            return emptyList()
        }
        return fetchDeviceGroups(policy, networkId)
    }

    /**
     * Unlike getDeviceGroups, this does no capability check of its own.
     */
    suspend fun fetchDeviceGroups(
        policy: CachePolicy,
        networkId: NetworkId
    ): List<DeviceGroup> {
        val groups = when (policy) {
            CachePolicy.CacheFirst -> {
                // The domain network id is turned into a data-level access id. Only Secure and
                // Secondary have local group lists, and any other value throws.
                when (val networkAccessId = networkAccessIdDomainToDataMapper(networkId)) {
                    NetworkAccessIdDataModel.Secure -> {
                        deviceGroupLocalDataSource.getTorreNixDeviceGroups()
                    }

                    NetworkAccessIdDataModel.Secondary -> {
                        deviceGroupLocalDataSource.getSecondaryDeviceGroups()
                    }

                    else -> throw IllegalArgumentException("Device groups does not exist on requested networkId: $networkAccessId")
                }
            }

            else -> {
                // The network id is mapped twice: once to choose what to fetch, and once as the
                // key the fetched groups are saved under locally.
                val fetchedGroups =
                    deviceGroupRemoteDataSource.fetchDeviceGroups(networkAccessIdDomainToDataMapper(networkId))
                // Keeps the local cache in sync with what the server returned
                deviceGroupLocalDataSource.saveDeviceGroups(fetchedGroups, networkAccessIdDomainToDataMapper(networkId))
                fetchedGroups
            }
        }
        // Both branches pass through the same domain mapper, so cached and fetched groups come
        // back in the same shape.
        return groups.map(deviceGroupDataToDomainMapper::invoke)
    }
}
