/*
 * Pairs a schedule id with the freeze settings to apply to it.
 */
package wifi.freeze

data class UpdateFreezeRequestDomainModel(
    val scheduleId: String,
    val syraVo: UpdateSyraVoDomainModel
)
