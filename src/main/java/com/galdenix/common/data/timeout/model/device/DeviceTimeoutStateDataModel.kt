/*
 * Represents a device's timeout state as a serializable sealed hierarchy: no timeout, a template,
 * an indefinite timeout or a custom timed one. Each variant sets the base id to a fixed value,
 * except Template, which supplies its own.
 */
package com.galdenix.common.data.timeout.model.device

import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
sealed class DeviceTimeoutStateDataModel(
    open val id: String = ""
) {
    /**
     * The scheduled freeze reuses the Template variant; null means none is scheduled.
     */
    @Serializable
    data class NoTimeout(
        val scheduledFreeze: Template? = null,
    ) : DeviceTimeoutStateDataModel(id = "")

    /**
     * The overridden id is serialized under the key "templateId".
     */
    @Serializable
    data class Template(
        @SerialName("templateId")
        override val id: String,
        val templateType: TemplateType,
    ) : DeviceTimeoutStateDataModel(id = id)

    @Serializable
    object Indefinite : DeviceTimeoutStateDataModel(id = "forever")

    /**
     * expiresAt carries no time zone.
     */
    @Serializable
    data class Custom(
        val durationInSeconds: Int,
        val expiresAt: LocalDateTime
    ) : DeviceTimeoutStateDataModel(id = "autoExpire")
}
