/*
 * Flat snapshot of one person: profile, account toggle, access type and device MAC addresses.
 */
package app.household.presentation

data class PersonSnapshotPresentationModel(
    val id: String,
    val name: String,
    val profile: ProfileType,
    val deviceMacAddresses: Collection<String>,
    val accountStatus: ToggleState,
    val email: String,
    val accessType: AppAccess
)
