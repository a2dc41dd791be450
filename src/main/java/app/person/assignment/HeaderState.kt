/*
 * A header shows either an assigned person's id and name, or Unassigned.
 */
package app.person.assignment

sealed class HeaderState {
    data class Assigned(
        val personId: String,
        val personName: String,
    ) : HeaderState()

    object Unassigned : HeaderState()
}
