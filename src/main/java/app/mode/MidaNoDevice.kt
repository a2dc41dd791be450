/*
 * Holds one device by MAC address, with its owner's person id and its prioritization status.
 */
package app.mode

data class MidaNoDevice(
    val macAddress: String,
    val name: String,
    val hostName: String,
    val icon: String,
    val expireAt: Long,
    val personId: String,
    val isPrioritizing: Boolean,
    val isPrioritized: Boolean
)
