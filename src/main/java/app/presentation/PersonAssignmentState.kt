/*
 * Either no one is assigned, or Assigned holds the chosen person.
 */
package app.presentation

sealed interface PersonAssignmentState {

    object Unassigned: PersonAssignmentState

    data class Assigned(val person: PersonAssignmentPersonPresentationModel): PersonAssignmentState

}
