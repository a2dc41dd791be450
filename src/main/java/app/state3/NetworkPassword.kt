/*
 * Models a network password as one of three closed variants, Home, Guest and InternetOnly, that
 * share an id, key, enabled flag, in-use count and expiry, so a `when` over them needs no else
 * branch.
 */
package app.state3

sealed class NetworkPassword {
    abstract val id: Int
    abstract val encryptionKey: String
    abstract val isEnabled: Boolean
    abstract val devicesInUseCount: Int
    /**
     * Expiry is held in milliseconds as a Long, so values beyond the Int range fit.
     */
    abstract val expiresAtMilliseconds: Long

    data class Home(
        override val id: Int,
        override val encryptionKey: String,
        override val isEnabled: Boolean,
        override val devicesInUseCount: Int,
        override val expiresAtMilliseconds: Long
    ) : NetworkPassword()

    /**
     * Guest is the only variant that adds a title and a list of devices available to it.
     */
    data class Guest(
        override val id: Int,
        val guestTitle: String,
        override val encryptionKey: String,
        override val isEnabled: Boolean,
        override val devicesInUseCount: Int,
        val devicesAvailable: List<DevicePresentationModel>,
        override val expiresAtMilliseconds: Long
    ) : NetworkPassword()
    data class InternetOnly(
        override val id: Int,
        override val encryptionKey: String,
        override val isEnabled: Boolean,
        override val devicesInUseCount: Int,
        override val expiresAtMilliseconds: Long
    ) : NetworkPassword()
}
