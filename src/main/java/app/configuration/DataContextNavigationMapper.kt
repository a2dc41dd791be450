/*
 * Picks the navigation argument for a data context. If the device has an assigned person, a Person
 * owner argument built from that person's id replaces the given argument. Otherwise the incoming
 * data context is returned unchanged.
 */
package app.configuration

import app.common.mapper2.UiMapper
import app.presentation.PersonAssignmentState
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DataContextNavigationMapper : UiMapper<DataContextNavigationMapper.MapperInput, DataContextNavigationArgument>() {
    override fun mapInput(input: MapperInput): DataContextNavigationArgument {
        return when (input.personAssignment) {
            is PersonAssignmentState.Assigned -> DataContextNavigationArgument.DeviceOwner.Person(
                input.personAssignment.person.id,
            )

            is PersonAssignmentState.Unassigned -> input.dataContext
        }
    }

    /**
     * Bundles both values because mapInput takes a single input.
     */
    data class MapperInput(
        val dataContext: DataContextNavigationArgument,
        val personAssignment: PersonAssignmentState,
    )
}
