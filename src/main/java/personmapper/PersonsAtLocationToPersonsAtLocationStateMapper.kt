package personmapper

import mapper.DomainMapper
import person.domain.PersonAtLocationDomainModel
import person.domain.PersonCollection

/**
 * Maps the people at the location to their state: no persons when the people had to be loaded
 * from the cloud after an error, else the persons themselves.
 */
class PersonsAtLocationToPersonsAtLocationStateMapper :
    DomainMapper<PersonsAtLocationToPersonsAtLocationStateMapper.Input, PersonCollection>() {

    override fun map(input: Input): PersonCollection =
        if (input.loadFromCloudAfterError) {
            PersonCollection.NoPersons
        } else {
            PersonCollection.Persons(input.persons)
        }

    /**
     * The people at the location with the repository's load-from-cloud-after-error flag.
     */
    data class Input(
        val persons: List<PersonAtLocationDomainModel>,
        val loadFromCloudAfterError: Boolean
    )
}
