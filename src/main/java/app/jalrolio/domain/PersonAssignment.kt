/*
 * Records whether something is unassigned or assigned to a person identifier.
 */
package app.jalrolio.domain

sealed class PersonAssignment {

    object Unassigned: PersonAssignment()

    data class Assigned(val personId: String): PersonAssignment()
}
