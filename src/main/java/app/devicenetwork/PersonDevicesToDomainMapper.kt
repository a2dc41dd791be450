/*
 * Builds a person domain model from a person record, that person's priority status, their devices
 * and the per-device priority assignments. The person's own priority goes through
 * PriorityDataToDomainMapper. Each device is paired with its assignment and passed to
 * DeviceDataToDomainMapper. The devices come out in the input collection's iteration order.
 */
package app.devicenetwork

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import app.motion.streaming.MidaNoDeviceDataModel as PriorityDeviceAssignment
import app.motion.streaming.PriorityDataModel as PriorityStatus
import mapper.DomainMapper
import app.activation.MidaNoPersonDomainModel as PersonDomain

/**
 * Both mappers are injected, and this class only assembles their results.
 */
class PersonDevicesToDomainMapper(
    private val priorityDataToDomainMapper: PriorityDataToDomainMapper,
    private val deviceDataToDomainMapper: DeviceDataToDomainMapper
) : DomainMapper<PersonDevicesToDomainMapper.MapperInput, PersonDomain>() {
    override fun map(input: MapperInput): PersonDomain {
        return with(input) {
            // A null imageId becomes an empty string, while imageUrl passes through as is. Each
            // device takes the first assignment whose id equals its macAddress, found by a linear
            // scan per device.
            PersonDomain(
                id = personDataModel.personId,
                firstName = personDataModel.firstName,
                lastName = personDataModel.lastName,
                imageId = personDataModel.imageId.orEmpty(),
                imageUrl = personDataModel.imageUrl,
                priority = priorityDataToDomainMapper.toDomain(priority),
                devices = devices.map {
                    // A device without a network priority entry gets a disabled priority
                    deviceDataToDomainMapper.toDomain(DeviceDataToDomainMapper.MapperInput(it,
                        midaNoDevices.find { priorityDevice ->
                            priorityDevice.id == it.macAddress
                        } ?: PriorityDeviceAssignment(it.macAddress, PriorityStatus(false, null))))
                }
            )
        }
    }

    /**
     * midaNoDevices may lack entries for some devices; those devices get a disabled
     * priority rather than failing.
     */
    data class MapperInput(
        val personDataModel: PersonDataModel,
        val devices: Collection<DeviceDataModel>,
        val priority: PriorityStatus,
        val midaNoDevices: Collection<PriorityDeviceAssignment>
    )
}
