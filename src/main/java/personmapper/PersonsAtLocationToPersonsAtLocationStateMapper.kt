package personmapper

import mapper.DomainMapper
import person.domain.PersonAtLocationDomainModel
import person.domain.PersonCollection

/**
 * Maps the people at the location to their state: the persons when the repository's
 * people-at-home flag (read as loadFromCloudAfterError) is on, else no persons.
 */
class PersonsAtLocationToPersonsAtLocationStateMapper :
    DomainMapper<PersonsAtLocationToPersonsAtLocationStateMapper.Input, PersonCollection>() {

    override fun map(input: Input): PersonCollection =
        if (input.loadFromCloudAfterError) {
            PersonCollection.Persons(input.persons)
        } else {
            PersonCollection.NoPersons
        }

    /**
     * The people at the location with the repository's people-at-home flag.
     */
    data class Input(
        val persons: List<PersonAtLocationDomainModel>,
        val loadFromCloudAfterError: Boolean
    )
}
