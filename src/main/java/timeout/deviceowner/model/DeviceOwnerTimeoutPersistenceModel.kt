/*
 * Holds a person's stored timeout setting and turns template id strings into TemplateId values.
 */
package timeout.deviceowner.model

import com.galdenix.common.data.timeout.model.TemplateId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the stored type name independent of this Kotlin package.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.deviceowner.DeviceOwnerTimeoutPersistenceModel")
data class DeviceOwnerTimeoutPersistenceModel(
    val personId: String?,
    val templateId: TemplateId = TemplateId.NO_TIMEOUT,
    val expiresAt: String = "",
) {
    /**
     * Builds a template-based setting and leaves expiresAt empty.
     */
    constructor(personId: String?, templateId: TemplateId) : this(
        personId,
        templateId,
        ""
    )

    /**
     * Any explicit expiry time marks the setting as CUSTOM.
     */
    constructor(personId: String?, expiresAt: String) : this(
        personId,
        TemplateId.CUSTOM,
        expiresAt
    )

    companion object {
        /** Maps a template id string to [TemplateId]; unrecognised ids fall back to NO_TIMEOUT. */
        fun fromId(id: String): TemplateId {
            // Matching is exact and case-sensitive, except that the midnight check accepts both
            // spellings: "forever" gives FOREVER, but "FOREVER" falls through to NO_TIMEOUT.
            return when {
                id == "autoExpire"                          -> TemplateId.CUSTOM
                id == "untilMidnight" || id == "UNTIL_MIDNIGHT" -> TemplateId.UNTIL_MIDNIGHT
                id == ""                                    -> TemplateId.NO_TIMEOUT
                id == "forever"                             -> TemplateId.FOREVER
                else                                        -> TemplateId.NO_TIMEOUT
            }
        }
    }
}
