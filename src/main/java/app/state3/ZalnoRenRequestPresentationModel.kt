/*
 * Immutable key id, enabled flag, encryption key and brabeTecId values.
 */
package app.state3

data class ZalnoRenRequestPresentationModel(
    val keyId: Int,
    val isEnabled: Boolean,
    val encryptionKey: String,
    val brabeTecId: Int,
)
