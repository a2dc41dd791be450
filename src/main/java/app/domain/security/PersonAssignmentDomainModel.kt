/*
 * Either an Assigned wrapper around a person or the singleton Unassigned.
 */
package app.domain.security

import app.person.model2.PersonDomainModel

sealed class PersonAssignmentDomainModel {
    data class Assigned(val personDomainModel: PersonDomainModel) : PersonAssignmentDomainModel()
    object Unassigned : PersonAssignmentDomainModel()
}
