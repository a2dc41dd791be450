/*
 * Wraps the persons at a location, and NoPersons is a singleton that always exposes an empty list.
 */
package person.domain

sealed class PersonCollection(
    val persons: Collection<PersonAtLocationDomainModel>) {
    object NoPersons: PersonCollection(emptyList())
    class Persons(persons: Collection<PersonAtLocationDomainModel>): PersonCollection(
        persons)
}
