/*
 * Immutable key settings; a second constructor supplies defaults for everything except key and
 * expiry.
 */
package app.state3

import java.util.Date

data class InternetOnlyPasswordRequestPresentationModel(
    val keyId: Int,
    val brabeTecId: Int,
    val encryptionKey: String,
    val isEnabled: Boolean,
    val expiresAt: Date?,
) {
    /**
     * Sets keyId and brabeTecId to 0 and isEnabled to true.
     */
    constructor(encryptionKey: String, expiresAt: Date?) : this(
        brabeTecId = 0,
        keyId = 0,
        isEnabled = true,
        expiresAt = expiresAt,
        encryptionKey = encryptionKey,
    )
}
