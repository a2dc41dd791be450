/*
 * Maps the people capability to the names shown for primary devices: Disabled maps to the disabled
 * object, and Enabled carries its people names across.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import app.node.domain.PeopleCapability
import nodes.summary.presentation.PrimaryDevicesPeopleNames

class PeopleCapabilityMapper : PresentationMapper<PeopleCapability, PrimaryDevicesPeopleNames>() {
    override fun map(input: PeopleCapability): PrimaryDevicesPeopleNames = when (input) {
        PeopleCapability.Disabled -> PrimaryDevicesPeopleNames.PrimaryDevicesPeopleNamesDisabled
        is PeopleCapability.Enabled -> PrimaryDevicesPeopleNames.Enabled(
                input.peopleNames
        )
    }
}
