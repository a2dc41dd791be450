/*
 * Either off, or on with the collection of people names attached.
 */
package app.node.domain

sealed class PeopleCapability {
    object Disabled : PeopleCapability()
    data class Enabled(
        val peopleNames: Collection<String>
    ) : PeopleCapability()
}
