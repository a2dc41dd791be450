/*
 * Carries the authentication key and subscribe key for a real-time channel as one value.
 */
package realtime2

data class RealTimeChannelKeys(val authenticationKey: String, val subscribeKey: String)
