/*
 * Serializable request body for querying security events. It needs a time period and a
 * domain-or-IP value, and can narrow results by event types, persons, device MACs, protection type
 * and the unassigned-device group. The nullable filters default to null, so callers set only the
 * ones they need.
 */
package app.protection

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import com.galdenix.torrenix.data.model.securityevents.BelleTraTimePeriodApiModel
import com.galdenix.torrenix.data.model.securityevents.BelleTraTypeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TorreNixEventRequestApiModel(
    val timePeriod: BelleTraTimePeriodApiModel,
    val eventTypes: Collection<BelleTraTypeApiModel>? = null,
    @SerialName("persons") val personIds: Collection<String>? = null,
    @SerialName("tldOrIp") val topLevelDomainOrIp: String,
    @SerialName("macs") val deviceMacAddresses: Collection<String>? = null,
    val protectionType: BelleTraProtectionTypeApiModel? = null,
    @SerialName("groupOfUnassignedDevices") val isGroupOfUnassignedDevices: Boolean? = null,
)
