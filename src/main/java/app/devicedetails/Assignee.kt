/*
 * Models a device assignee as either a household or a person, and each form carries whether it is
 * assigned.
 */
package app.devicedetails

sealed class Assignee(open val isAssigned: Boolean) {
    data class Household(override val isAssigned: Boolean) : Assignee(isAssigned)
    data class Person(
        val personId: String,
        val personName: String,
        val personImageUrl: String,
        override val isAssigned: Boolean
    ) : Assignee(isAssigned)
}
