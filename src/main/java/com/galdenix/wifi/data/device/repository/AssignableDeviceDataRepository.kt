/*
 * Builds the list of devices that people can be assigned to by joining device data with people
 * data. Whenever either source emits, the people are mapped to DeviceAssignment values. Each
 * device then goes through DeviceDomainMapper with two flags: whether it is this phone and whether
 * it may be assigned at home. Finally each device is matched to its assignment through personId.
 */
package com.galdenix.wifi.data.device.repository

import app.device.models.AssignableDeviceDomainModel
import app.device.models.DeviceAssignment
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource
import app.network.access.AssignableDeviceRepository
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.device.mapper3.DeviceDomainMapper
import app.device.mapper3.PersonDataToDomainMapper
import personsource.PersonSource
import network.thisdevice.SystemNetworkDataSource

internal class AssignableDeviceDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val atHomeSyraVoRemoteDataSource: AtHomeSyraVoRemoteDataSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val deviceDataToAssignableDeviceDomainModelMapper: DeviceDomainMapper,
    private val personModelDataToDeviceAssignmentDomainMapper: PersonDataToDomainMapper,
) : AssignableDeviceRepository {

    /**
     * Because of combine, nothing is emitted until both the device flow and the people flow have
     * emitted once. After that, a change in either one rebuilds the whole list.
     */
    override suspend fun assignableDevices(): Flow<List<AssignableDeviceDomainModel>> {
        return deviceSource.get()
            .combine(personSource.getPeople()) { deviceModels, personModels ->
                deviceModels.toAssignableDevices(
                    personModels.map { person ->
                        personModelDataToDeviceAssignmentDomainMapper.map(person)
                    }
                )
            }
    }

    private suspend fun Collection<DeviceDataModel>.toAssignableDevices(
        deviceAssignments: List<DeviceAssignment>
    ): List<AssignableDeviceDomainModel> {
        // The at-home schedule is fetched once for each emission, before the loop, so every device
        // in one list sees the same schedule state.
        val isAtHomeFreezeEnabled =
            atHomeSyraVoRemoteDataSource.getAtHomeSyraVo().schedule.isEnabled
        return this.map { deviceModel ->
            val isCurrentDevice = systemNetworkDataSource.isThisDeviceIp(deviceModel.ipAddress)

            // The net rule is that a device is blocked only when the schedule is enabled and it is
            // this device. For example, enabled with current true gives false, and enabled with
            // current false gives true.
            val canAssignAtHome = when {
                isAtHomeFreezeEnabled && isCurrentDevice -> false
                isAtHomeFreezeEnabled && !isCurrentDevice -> true
                !isAtHomeFreezeEnabled -> true
                else -> false
            }

            val assignableDeviceDomainModel = deviceDataToAssignableDeviceDomainModelMapper.map(
                DeviceDomainMapper.MapperInput(
                    device = deviceModel,
                    isCurrentDevice = isCurrentDevice,
                    canAssignAtHome = canAssignAtHome
                )
            )
            // Only Assigned entries whose id equals the device's personId count, and the first
            // match wins. A device with no match becomes Unassigned.
            val assignedDevice =
                deviceAssignments.firstOrNull { it is DeviceAssignment.Assigned && it.id == deviceModel.personId }
                    ?: DeviceAssignment.Unassigned

            // The mapped fields are copied unchanged, and only the assignment is replaced with the
            // one matched above.
            AssignableDeviceDomainModel(
                macAddress = assignableDeviceDomainModel.macAddress,
                name = assignableDeviceDomainModel.name,
                iconResourceName = assignableDeviceDomainModel.iconResourceName,
                assignment = assignedDevice,
                isCurrentDevice = assignableDeviceDomainModel.isCurrentDevice,
                isMiroNexOnboarded = assignableDeviceDomainModel.isMiroNexOnboarded,
                canAssignAtHome = assignableDeviceDomainModel.canAssignAtHome
            )
        }
    }

}
