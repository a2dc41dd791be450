package belleTra

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Holds one hourly security event as received. The two LocalDateTime timestamps need a contextual serializer
 * registered in the format's module, or decoding fails. Fields with defaults may be absent from
 * the payload; queryType then falls back to DNS. Renamed fields keep the wire keys mac, fqdn and
 * tldOrIp.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixHourlyEventApiModel")
data class TorreNixHourlyEventApiModel(
    @Contextual val reportedAt: LocalDateTime,
    @Contextual val localStartTime: LocalDateTime,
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
    val topLevelDomainOrIpAddress: String,
    val city: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val protectionType: BelleTraProtectionTypeApiModel? = null,
    val approvalRequest: String? = null
)
