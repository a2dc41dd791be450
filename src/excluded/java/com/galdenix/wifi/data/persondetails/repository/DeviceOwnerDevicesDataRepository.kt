/*
 * Builds the list of devices shown for one device owner on one network, as domain models ready for
 * display. getDevices resolves the owner to a person, then uses zip3 to run three loads on the
 * supplied dispatchers: owner devices with freeze state added, groups for the requested network,
 * and groups for a second network chosen from it. The combined Result is mapped device by device,
 * using the group and owner helpers, into either Secure or Employee models. The private helpers
 * read only the first emission of each source flow, so each call works on one snapshot and does
 * not observe later updates.
 */
package com.galdenix.wifi.data.persondetails.repository

import com.galdenix.common.domain.base.extension.zip3
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import app.domain.repository.CoroutineDispatchers
import devicedomain.DeviceModel
import devicegroup.DeviceGroupRepository
import app.network.group.GroupInfo
import app.device.mapper3.AccessModeMapper
import app.device.mapper3.DeviceToDomainMapper
import devicesource.DeviceSource
import torrenix.DataContext
import featurecapability.FeatureCapabilityAccessor
import freezerepository.SyraVoRepository
import kotlinx.coroutines.flow.first
import app.network.access.NetworkAccess
import networkaccesssource.NetworkAccessSource
import devices2.NetworkId
import app.ui.ownerdevice.OwnerDeviceGroupUtils
import app.ui.ownerdevice.OwnerDeviceMapperInput
import ownerdevices.DeviceOwnerDevicesRepository
import ownerdevicesmodel.DeviceDomainModel
import app.device.domain.OwnerDevicesModel
import app.device.domain.OwnerDevicesRequest
import personsource.PersonSource
import network.thisdevice.SystemNetworkDataSource

internal class DeviceOwnerDevicesDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val networkAccessSource: NetworkAccessSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val deviceGroupRepository: DeviceGroupRepository,
    private val subjectSyraVoRepository: SyraVoRepository,
    private val deviceDomainToOwnerDevicesMapper: OwnerDeviceGroupUtils,
    private val deviceDataToDomainMapper: DeviceToDomainMapper,
    private val accessModeDataToDomainMapper: AccessModeMapper,
    private val featureCapabilityAccessor: FeatureCapabilityAccessor,
    private val coroutineContextProvider: CoroutineDispatchers
) : DeviceOwnerDevicesRepository {
    override suspend fun getDevices(request: OwnerDevicesRequest): OwnerDevicesModel {
        val personIdentity = request.deviceOwner
        // Owners that are not a Person give a null personId, so person stays null and the
        // MAC-based filter below falls back to unowned devices.
        val personId = (personIdentity as? DataContext.DeviceOwner.Person)?.personId
        // Looks the person up in a single snapshot of the people flow; an unknown id also yields
        // null.
        val person =  personId?.let { personId ->
            personSource.getPeople().first().find { it.id == personId }
        }
        val networkId = request.networkId
        val (devicesDataModel, personData, deviceGroups, groupsSharingAccessWith) = zip3(
            coroutineContextProvider,
            {
                // A device is kept if it is on the requested network, on the shared network, or
                // belongs to the resolved person.
                loadOwnerDevices(NetworkAccess.ExcludeSpecificNetwork)
                    .let { devices ->
                        devices.filter { device ->
                            device.networkId == networkId ||
                                device.networkId == NetworkId.Shared ||
                                device.personId == (person?.id ?: "")
                        }
                    }.let { devices ->
                        if (!person?.macAddresses.isNullOrEmpty()) {
                            // Keeps only devices whose MAC is in the person's list, so for MACs
                            // [A, B] and devices A and C only A remains; the elvis fallback only
                            // matters if person were null, which the branch condition already
                            // rules out.
                            devices.filter { person?.macAddresses?.contains(it.macAddress) ?: false }
                        } else {
                            // Without MAC addresses of the person, only devices without an owner are kept
                            featureCapabilityAccessor.refresh()
                            devices.filter { it.personId == null }
                        }
                    }.let { addDeviceFreezeInformation(it) }
            },
            { deviceGroupRepository.getDeviceGroups(networkId) },
            {
                // Only the NetworkAccessIdDomainModelInstance network reads its own groups here;
                // any other id, including Shared, reads the Default network's groups.
                val targetNetworkId = if (networkId == NetworkId.NetworkAccessIdDomainModelInstance) {
                    NetworkId.NetworkAccessIdDomainModelInstance
                } else {
                    NetworkId.Default
                }
                deviceGroupRepository.getDeviceGroups(targetNetworkId)
            }
        ) { devices, deviceGroups, groupsSharingAccessWith ->
            Result(devices, person, deviceGroups, groupsSharingAccessWith)
        }

        // The output keeps the order of the filtered device list, one domain model per device.
        val ownerDeviceDomainModels = devicesDataModel.map { deviceDataModel ->
            val mapperInput = OwnerDeviceMapperInput(
                deviceDataModel,
                emptyList(),
                networkId,
                listOfNotNull(personData),
                deviceGroups,
                groupsSharingAccessWith
            )

            // people holds at most one entry, since it is built with listOfNotNull from the single
            // resolved person.
            val people = mapperInput.people
            val ownerDeviceGroups = deviceDomainToOwnerDevicesMapper.getGroupsInOrder(deviceDataModel, mapperInput.nonStandAloneDeviceGroups)
            val ownerName =  deviceDomainToOwnerDevicesMapper.getOwnerName(deviceDataModel, people)
            val ownerDescription = deviceDomainToOwnerDevicesMapper.getOwnerDescription(deviceDataModel, people)
            // Counts group members by MAC against both the requested network's groups and the
            // groups loaded in the third zip3 branch.
            val groupsCount = deviceDomainToOwnerDevicesMapper.countGroupMembers(deviceDataModel.macAddress, mapperInput.deviceGroups, mapperInput.groupsSharingAccessWith)
            // True only when this device's MAC equals the resolved person's primary device MAC;
            // with no person, people is empty and this is false.
            val hasPerson = people.any { person -> person.primaryDeviceMacAddress == deviceDataModel.macAddress }
            // The model type follows the requested network id, not the device's own network, so a
            // shared device seen from NetworkAccessIdDomainModelInstance becomes Secure.
            when (mapperInput.networkAccessId) {
                // Secure and Employee take the same values in a different positional order, so any
                // new field must be placed to match each constructor separately.
                NetworkId.NetworkAccessIdDomainModelInstance -> DeviceDomainModel.Secure(
                    deviceDataModel.macAddress,
                    deviceDataModel.ipAddress,
                    deviceDataModel.name,
                    deviceDataModel.iconResourceName,
                    deviceDataModel.category,
                    deviceDataModel.brand,
                    deviceDataModel.model,
                    ownerDeviceGroups,
                    deviceDataModel.lastConnectedAtTimestamp,
                    deviceDataModel.isConnected,
                    deviceDataModel.accessMode,
                    groupsCount,
                    deviceDataModel.isCurrentDevice,
                    hasPerson,
                    deviceDataModel.isRandomMacEnabled,
                    deviceDataModel.personId ?: "",
                    ownerName,
                    ownerDescription,
                    deviceDataModel.timeoutState,
                    deviceDataModel.plumeTypeIdentified,
                    deviceDataModel.customerTypeIdentified,
                    deviceDataModel.freezeState,
                    deviceDataModel.networkId is NetworkId.Shared
                )

                else -> DeviceDomainModel.Employee(
                    deviceDataModel.macAddress,
                    deviceDataModel.ipAddress,
                    deviceDataModel.name,
                    deviceDataModel.iconResourceName,
                    deviceDataModel.category,
                    deviceDataModel.brand,
                    deviceDataModel.model,
                    ownerDeviceGroups,
                    deviceDataModel.lastConnectedAtTimestamp,
                    deviceDataModel.isConnected,
                    deviceDataModel.accessMode,
                    groupsCount,
                    deviceDataModel.personId ?: "",
                    ownerName,
                    ownerDescription,
                    deviceDataModel.isCurrentDevice,
                    hasPerson,
                    deviceDataModel.isRandomMacEnabled,
                    deviceDataModel.timeoutState,
                    deviceDataModel.plumeTypeIdentified,
                    deviceDataModel.customerTypeIdentified,
                    deviceDataModel.freezeState,
                    deviceDataModel.networkId is NetworkId.Shared
                )

            }
        }
        // The primary device MAC is null when no person was resolved.
        return OwnerDevicesModel(
            personData?.primaryDeviceMacAddress,
            ownerDeviceDomainModels
        )
    }

    /**
     * Reads one freeze-state value per device, one after another, and returns copies in the
     * original order with only freezeState replaced.
     */
    private suspend fun addDeviceFreezeInformation(devices: List<DeviceModel>): List<DeviceModel> {
        return devices.map { device ->
            val syraVo = subjectSyraVoRepository.getFreezeState(device.macAddress).first()
            device.copy(freezeState = syraVo)
        }
    }

    /**
     * Takes one snapshot of people and of devices, applies the access filter, then maps each
     * remaining device with its purgatory flag, connection info and owner image.
     */
    private suspend fun loadOwnerDevices(networkAccess: NetworkAccess): List<DeviceModel> {
        val people = personSource.getPeople().first()
        return deviceSource.get()
            .first()
            .filter(networkAccess)
            .map { deviceData ->
                val isPurgatory = deviceData.isPurgatory(networkAccess)
                val connectedToFlex =
                    systemNetworkDataSource.getConnectedToFlex(deviceData)
                // Uses the owner's image URL when a person with the device's personId exists,
                // otherwise an empty string.
                val profileImage =
                    people.firstOrNull { deviceData.personId == it.id }?.imageUrl
                        ?: ""
                deviceDataToDomainMapper.map(
                    DeviceToDomainMapper.MapperInput(
                        deviceData,
                        isPurgatory,
                        connectedToFlex,
                        profileImage
                    )
                )
            }
    }

    /**
     * Only AccessMode and Disconnected narrow the list; for example, Disconnected drops every
     * connected device, while AllowAll and ExcludeSpecificNetwork keep all devices.
     */
    private fun Collection<DeviceDataModel>.filter(networkAccess: NetworkAccess): Collection<DeviceDataModel> {
        return filter { device ->
            networkAccess !is NetworkAccess.AccessMode ||
                networkAccess.accessMode == accessModeDataToDomainMapper.map(device.accessMode)
        }.filter { device ->
            networkAccess !is NetworkAccess.Disconnected ||
                !device.isConnected
        }
    }

    /**
     * AllowAll always yields true; every other variant loads a network access snapshot for each
     * call and is true only when an entry for the device's network exists and is allowed, so a
     * missing entry gives false.
     */
    private suspend fun DeviceDataModel.isPurgatory(networkAccess: NetworkAccess): Boolean {
        return when (networkAccess) {
            NetworkAccess.AllowAll -> true
            is NetworkAccess.ExcludeSpecificNetwork,
            is NetworkAccess.AccessMode,
            is NetworkAccess.Disconnected ->
                networkAccessSource.load().first().find { it.networkId == networkId }?.isAllowed == true
        }
    }

    /**
     * As a data class it supplies the component functions that let the zip3 result be destructured
     * into four values in getDevices.
     */
    private data class Result(
        val devices: List<DeviceModel>,
        val person: PersonDataModel?,
        val deviceGroups: List<GroupInfo>,
        val groupsSharingAccessWith: List<GroupInfo>,
    )
}
