/*
 * Models summary events as a closed hierarchy, so a when over SecurityEvent can cover both
 * subclasses without else.
 */
package app.visibility

sealed class SecurityEvent {
    data class TopLevelDomain(
        val value: String,
        val type: PlaybackState,
        val count: Int
    ) : SecurityEvent()

    data class RemoteConnection(
        val value: String,
        val count: Int,
        val macAddress: String
    ) : SecurityEvent()
}
