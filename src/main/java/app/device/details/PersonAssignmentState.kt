/*
 * Either no person is assigned, or Assigned holds the person's name.
 */
package app.device.details

sealed class PersonAssignmentState {

    object PersonUnassigned : PersonAssignmentState()

    data class Assigned(
        val personName: String
    ) : PersonAssignmentState()
}
