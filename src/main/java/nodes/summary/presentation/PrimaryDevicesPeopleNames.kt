/*
 * Either names of people for primary devices are shown, or the feature is disabled and no names
 * are carried.
 */
package nodes.summary.presentation

sealed class PrimaryDevicesPeopleNames {
    object PrimaryDevicesPeopleNamesDisabled : PrimaryDevicesPeopleNames()
    data class Enabled(
        val peopleNames: Collection<String>
    ) : PrimaryDevicesPeopleNames()
}
