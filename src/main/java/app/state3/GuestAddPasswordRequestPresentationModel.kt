/*
 * Guest name, shared devices, encryption key and nullable expiry, held immutably.
 */
package app.state3

import java.util.Date

data class GuestAddPasswordRequestPresentationModel(
    val guestName: String,
    val accessibleDevices: Collection<SharedDevicesPresentationModel>,
    val encryptionKey: String,
    val expiresAt: Date?,
)
