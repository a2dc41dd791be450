/*
 * Converts presentation people-name settings to the UI type, either a disabled marker or an
 * enabled value carrying the names.
 */
package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.PrimaryDevicesPeopleNames
import nodes.summary.presentation.PrimaryDevicesPeopleNames as PresentationPeopleNames

class PeopleCapabilityUiMapper : UiMapper<PresentationPeopleNames, PrimaryDevicesPeopleNames>() {

    override fun mapInput(input: PresentationPeopleNames): PrimaryDevicesPeopleNames {
        // Disabled is matched as a single object and Enabled by type. The peopleNames value passes
        // through unchanged.
        return when (input) {
            PresentationPeopleNames.PrimaryDevicesPeopleNamesDisabled -> PrimaryDevicesPeopleNames.DisabledPeopleNames
            is PresentationPeopleNames.Enabled -> PrimaryDevicesPeopleNames.EnabledPeopleNames(input.peopleNames)
        }
    }
}
