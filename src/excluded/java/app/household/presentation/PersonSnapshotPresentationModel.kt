package app.household.presentation

/**
 * A person summary that refers to devices by MAC address only.
 */
data class PersonSnapshotPresentationModel(
    val id: String,
    val name: String,
    val profile: DeviceCategory,
    val deviceMacAddresses: Collection<String>,
    val accountStatus: AccountStatus,
    val email: String,
    val accessType: AppAccess
)
