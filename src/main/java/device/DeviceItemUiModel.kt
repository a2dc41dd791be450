/*
 * Immutable display state for one device row, combining identity, addresses, owner, appearance,
 * status and visibility flags; as a data class, two instances are equal only when every field
 * matches.
 */
package device

data class DeviceItemUiModel(
    val macAddress: String,
    val ipAddress: String,
    val profileImageUrl: String,
    val personId: String,
    val icon: String,
    val category: String,
    val brand: String,
    val model: String,
    val name: String,
    val isFrozen: Boolean,
    val accessShareCount: Int,
    val isMoreVisible: Boolean,
    val isCurrentDevice: Boolean,
    val showProfileImage: Boolean,
    val deviceState: NodeStatusUiModel,
    val isConnectedToFlex: Boolean,
    val isPeopleCapable: Boolean
)
