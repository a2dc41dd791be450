/*
 * Holds a quarantine response for a hostname, whose two timing fields may be null.
 */
package app.device.models

data class QuarantineResponseDomainModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long?,
    val createdAt: Long?,
    val enableQuarantine: Boolean
)
