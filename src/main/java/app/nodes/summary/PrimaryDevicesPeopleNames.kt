/*
 * Models people names as either disabled or an enabled collection of names.
 */
package app.nodes.summary

sealed class PrimaryDevicesPeopleNames {
    object DisabledPeopleNames : PrimaryDevicesPeopleNames()

    data class EnabledPeopleNames(val peopleNames: Collection<String>) : PrimaryDevicesPeopleNames() {
        override fun toString(): String = "Enabled(peopleNames=$peopleNames)"
    }
}
