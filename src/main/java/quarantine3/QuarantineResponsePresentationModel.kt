/*
 * Immutable holder for a quarantine response's hostname, two Long time values and an enable flag.
 */
package quarantine3

data class QuarantineResponsePresentationModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long,
    val createdAt: Long,
    val enableQuarantine: Boolean,
)
