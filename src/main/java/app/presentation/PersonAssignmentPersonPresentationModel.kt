/*
 * Holds the id and name of a person offered for assignment.
 */
package app.presentation

data class PersonAssignmentPersonPresentationModel(
    val id: String,
    val name: String
)
