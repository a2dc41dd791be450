package app.selection.mapper

import app.person.model2.PersonDomainModel

class PersonSelectionMappers {
    /**
     * Pairs a person with its selection flag, so one value carries both to a mapper.
     */
    data class MapperInput(
        val person: PersonDomainModel,
        val isSelected: Boolean,
    )
}
