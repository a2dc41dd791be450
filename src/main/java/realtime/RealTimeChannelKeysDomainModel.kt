/*
 * Holds the authentication and subscribe keys for a real-time channel.
 */
package realtime

data class RealTimeChannelKeysDomainModel(
    val authenticationKey: String,
    val subscribeKey: String
)
