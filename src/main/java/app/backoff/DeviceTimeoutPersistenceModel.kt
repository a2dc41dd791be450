/*
 * Holds a device timeout in serializable form. Every field except macAddress has a default, so it
 * can be absent when decoding. The secondary constructor and the companion parser build values
 * from template data. The parser maps string ids to TemplateId and sends unknown ids to
 * NO_TIMEOUT.
 */
package app.backoff

import com.galdenix.common.data.timeout.model.TemplateId
import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name the same even if this class moves to another
 * package.
 */
@Serializable
@SerialName("com.galdenix.common.data.timeout.model.device.DeviceTimeoutPersistenceModel")
data class DeviceTimeoutPersistenceModel(
    val macAddress: String,
    val templateId: TemplateId = TemplateId.NO_TIMEOUT,
    val durationInSeconds: Int = 0,
    val expiresAt: kotlinx.datetime.LocalDateTime? = null,
    val templateType: TemplateType = TemplateType.UNDEFINED
) {
    // Builds a model with no duration and no expiry
    constructor(
        macAddress: String,
        templateId: TemplateId,
        templateType: TemplateType
    ) : this(
        macAddress = macAddress,
        templateId = templateId,
        durationInSeconds = 0,
        expiresAt = null,
        templateType = templateType
    )
    companion object {
        // Matching is exact and case sensitive, so "forever" gives FOREVER but "Forever" gives
        // NO_TIMEOUT. "autoExpire" maps to CUSTOM.
        fun parseTemplateId(id: String): TemplateId = when (id) {
            "untilMidnight", "UNTIL_MIDNIGHT" -> TemplateId.UNTIL_MIDNIGHT
            "autoExpire" -> TemplateId.CUSTOM
            "forever" -> TemplateId.FOREVER
            else -> TemplateId.NO_TIMEOUT
        }
    }
}
