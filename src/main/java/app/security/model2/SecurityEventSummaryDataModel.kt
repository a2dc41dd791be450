package app.security.model2

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressTypeData

/**
 * A host address approval request as the data layer holds it, made by
 * torrenix.mapper.SecurityEventSummaryMapper.
 */
data class SecurityEventSummaryDataModel(
    val requestId: String,
    val locationId: String,
    val personId: String,
    val requesterCustomerId: String,
    val type: HostAddressTypeData,
    val value: String,
    val status: String,
)
