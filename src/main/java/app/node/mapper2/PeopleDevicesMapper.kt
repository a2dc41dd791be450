/*
 * Decides the people capability: with upsell enabled it lists the people whose primary device MAC
 * appears among the associated devices, and otherwise it returns Disabled.
 */
package app.node.mapper2

import app.node.domain.PeopleCapability
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel

class PeopleDevicesMapper : DomainMapper<PeopleDevicesMapper.MapperInput, PeopleCapability>() {

    override fun map(input: MapperInput): PeopleCapability {
        input as MapperInput

        return if (input.isUpsellEnabled) {
            // Each person is checked against every device. For example, people A with MAC m1 and B
            // with MAC m2, plus devices [m1], gives Enabled(["A"]), and no devices gives Enabled
            // with an empty list.
            val personNames = input.people.filter {
                input.associatedDevices.any { device -> device.macAddress == it.primaryDeviceMacAddress }
            }.map { it.name }
            PeopleCapability.Enabled(personNames)
        } else {
            PeopleCapability.Disabled
        }
    }

    data class MapperInput(
        val isUpsellEnabled: Boolean,
        val people: Collection<PersonDataModel>,
        val associatedDevices: List<DeviceDataModel>
    )
}
