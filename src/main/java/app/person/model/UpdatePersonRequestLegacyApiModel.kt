package app.person.model

import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Wire name is fixed by SerialName, so renaming this class or its package leaves the format
 * intact; createdAt needs a contextual serializer registered for LocalDateTime, or encoding fails at
 * runtime.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.person.model.UpdatePersonRequestLegacyApiModel")
data class UpdatePersonRequestLegacyApiModel(
    @SerialName("id") val id: String,
    val nickname: String,
    val imageId: String,
    @SerialName("primaryDevice") var primaryDeviceMacAddress: String? = null,
    @Contextual val createdAt: LocalDateTime,

    val locationId: String,

    @SerialName("assignedDevices") val assignedDeviceMacAddresses: List<String>? = null,

    val securityPolicy: SecurityPolicy = SecurityPolicy(),

    val email: String? = null,
    val homeAwayNotification: Boolean? = null
)
