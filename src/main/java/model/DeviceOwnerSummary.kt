package model

/**
 * Presentation summary of a device owner shown in the person details header: a person, the
 * location (household) or no owner.
 */
sealed class DeviceOwnerSummary {

    data class Person(
        val id: String,
        val name: String,
        val imageUrl: String,
        val isAtHome: Boolean,
        val timestamp: Long,
        val isTimeoutActive: Boolean
    ) : DeviceOwnerSummary()

    object Location : DeviceOwnerSummary()

    object Unassigned : DeviceOwnerSummary()

    companion object {
        /** The header before any owner is loaded. */
        val Empty: DeviceOwnerSummary = Unassigned
    }
}
