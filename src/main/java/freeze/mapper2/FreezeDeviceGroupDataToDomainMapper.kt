/*
 * Builds the freeze device groups for a set of active freeze devices and people. Devices with no
 * person id form at most one location group. Every person gets a group holding the devices whose
 * person id matches theirs. Each device goes through the injected device mapper. The input arrives
 * untyped and is cast to MapperInput, and the result is a list of groups.
 */
package freeze.mapper2

import app.freeze2.FreezeDeviceDomainModel
import app.freeze2.FreezeDeviceGroup
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import mapper.DomainMapper
class FreezeDeviceGroupDataToDomainMapper(
    private val freezeDeviceDataToDomainMapper: FreezeDeviceDataToDomainMapper,
) : DomainMapper<Any, Any>() {
    override fun map(input: Any): Any {
        val inputModel = input as MapperInput

        val allActiveDevices = inputModel.activeFreezeDevices
        // A location group is emitted only when some device has no person id, so an empty location
        // group never appears.
        val locationDevices = allActiveDevices
            .filter { it.personId == null }
            .let { locationDevices ->
                if (locationDevices.isNotEmpty()) {
                    listOf(
                        FreezeDeviceGroup.Location(
                            devices = mapDevices(locationDevices),
                        ),
                    )
                } else {
                    emptyList()
                }
            }

        val includedPeople = buildPersonGroups(inputModel.people.first, allActiveDevices)

        // Excluded people are built the same way as included ones. The result puts the location
        // group first, then excluded groups that have devices, then included groups; toSet keeps
        // that order and drops any later group equal to an earlier one.
        val excludedPeople = buildPersonGroups(inputModel.people.second, allActiveDevices)

        // Excluded people are only listed when they have active freeze devices.
        return locationDevices + (excludedPeople.filter { it.devices.isNotEmpty() } + includedPeople).toSet()
    }

    /**
     * A person with no matching device still gets a group with an empty device list. Each person
     * scans every device, so the cost grows with people times devices.
     */
    fun buildPersonGroups(
        people: Collection<PersonDataModel>,
        allActiveDevices: Collection<DeviceDataModel>,
    ): List<FreezeDeviceGroup.Person> {
        return people.map { personDataModel ->
            FreezeDeviceGroup.Person(
                personId = personDataModel.personId,
                personImageUrl = personDataModel.imageUrl,
                personName = personDataModel.name,
                devices = mapDevices(allActiveDevices.filter { it.personId == personDataModel.personId }),
            )
        }
    }

    fun mapDevices(devices: Collection<DeviceDataModel>) = devices.map { freezeDeviceDataToDomainMapper.map(it) as FreezeDeviceDomainModel }

    /**
     * The first collection in people holds the included people and the second holds the excluded
     * people.
     */
    data class MapperInput(
        val activeFreezeDevices: Collection<DeviceDataModel>,
        val people: Pair<Collection<PersonDataModel>, Collection<PersonDataModel>>,
    )
}
