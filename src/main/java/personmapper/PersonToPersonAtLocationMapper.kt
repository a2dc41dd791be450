package personmapper

import app.person.model2.PersonDomainModel
import mapper.DomainMapper
import person.domain.PersonAtLocationDomainModel

/** Maps a person and the last time their primary device was online to a person at the location. */
class PersonToPersonAtLocationMapper :
    DomainMapper<PersonToPersonAtLocationMapper.Input, PersonAtLocationDomainModel>() {

    override fun map(input: Input) = PersonAtLocationDomainModel(
        name = input.person.name,
        imageUrl = input.person.imageUrl,
        lastOnline = input.lastOnline,
        employeeId = input.person.personId
    )

    /**
     * The person with the connection timestamp of their primary device.
     */
    data class Input(
        val person: PersonDomainModel,
        val lastOnline: Long
    )
}
