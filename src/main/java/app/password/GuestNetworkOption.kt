/*
 * Models the network options as a closed hierarchy, where NetworkOption holds the id, password,
 * enabled flag and in-use device count common to all options. Its three data subclasses each add
 * their own fields.
 */
package app.password

sealed class GuestNetworkOption {
    /**
     * Sealed, so a when over Home, Guest and InternetOnly can be exhaustive without an else
     * branch.
     */
    sealed class NetworkOption(
        open val id: Int,
        open val password: String,
        open val enabled: Boolean,
        open val devicesInUseCount: Int
    ) : GuestNetworkOption() {

        data class Home(
            override val id: Int,
            override val password: String,
            override val enabled: Boolean,
            override val devicesInUseCount: Int
        ) : NetworkOption(id, password, enabled, devicesInUseCount)

        /**
         * Only Guest carries a title and a device list; a null expiresAt means no expiry is set.
         */
        data class Guest(
            override val id: Int,
            val guestTitle: String,
            override val password: String,
            override val enabled: Boolean,
            override val devicesInUseCount: Int,
            val availableDevices: Collection<DeviceUiModel>,
            val expiresAt: String?
        ) : NetworkOption(id, password, enabled, devicesInUseCount)

        /**
         * Can carry an expiry like Guest, but has no title or device list.
         */
        data class InternetOnly(
            override val id: Int,
            override val password: String,
            override val enabled: Boolean,
            override val devicesInUseCount: Int,
            val expiresAt: String?
        ) : NetworkOption(id, password, enabled, devicesInUseCount)
    }
}
