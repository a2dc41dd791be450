/*
 * Describes one event report as a serializable record that also serves as the element type of the
 * daily container in the other file. It carries when and where the event was seen, which device
 * saw it and how many times it occurred.
 */
package belleTra

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both dates are resolved through the serializers module of the format that is used. The keys mac,
 * fqdn and tldOrIp map to renamed properties. When queryType is absent, decoding falls back to
 * DNS. The other nullable fields may be left out.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixDailyEventApiModel")
data class TorreNixDailyEventApiModel(
    @Contextual
    val reportedAt: LocalDateTime,
    @Contextual
    val localStartDate: LocalDateTime,
    @SerialName("mac")
    val macAddress: String,
    val categoryId: Int? = null,
    @SerialName("fqdn")
    val hostName: String? = null,
    val url: String? = null,
    val eventType: BelleTraTypeApiModel,
    val queryType: TorreNixEventQueryTypeApiModel = TorreNixEventQueryTypeApiModel.DNS,
    val eventCount: Int,
    @SerialName("tldOrIp")
    val topLevelDomain: String,
    val city: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val protectionType: BelleTraProtectionTypeApiModel? = null,
    val approvalRequest: String? = null,
)
