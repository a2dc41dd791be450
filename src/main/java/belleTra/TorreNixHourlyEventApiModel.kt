package belleTra

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as h_2

/**
 * Holds one hourly security event as received. The two h_2 timestamps need a contextual serializer
 * registered in the format's module, or decoding fails. Fields with defaults may be absent from
 * the payload; queryType then falls back to DNS. Renamed fields keep the wire keys mac, fqdn and
 * tldOrIp.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixHourlyEventApiModel")
data class TorreNixHourlyEventApiModel(
    @Contextual val reportedAt: h_2,
    @Contextual val localStartTime: h_2,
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
