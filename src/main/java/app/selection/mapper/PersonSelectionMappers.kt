package app.selection.mapper

import app.person.model2.PersonDomainModel
import app.timeout.TimeoutSettingsEmployeeDomainModel

class PersonSelectionMappers {
    /**
     * Pairs a person with its selection flag, so one value carries both to a mapper.
     */
    data class MapperInput(
        val person: PersonDomainModel,
        val isSelected: Boolean,
    )

    /** Maps a person, with the given selection, to the timeout settings' person entry. */
    fun map(input: MapperInput): TimeoutSettingsEmployeeDomainModel = input.person.run {
        TimeoutSettingsEmployeeDomainModel(
            employeeId = personId,
            name = name,
            imageUrl = imageUrl,
            isSelected = input.isSelected,
            deviceMacAddresses = deviceMacAddresses.toSet()
        )
    }
}
