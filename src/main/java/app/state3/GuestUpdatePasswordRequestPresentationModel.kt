/*
 * Immutable key update values: ids, encryption key, enabled flag and nullable expiry.
 */
package app.state3

import java.util.Date

data class GuestUpdatePasswordRequestPresentationModel(
    val keyId: Int,
    val brabeTecId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val expiresAt: Date?,
)
