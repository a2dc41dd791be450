/*
 * Carries one host address record, with its type, direction, security event type and source, as an
 * immutable value.
 */
package app.security.model2

import com.galdenix.torrenix.data.datasource.remote.model.HostAddressDirection
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressTypeData

/**
 * createdAtInMilliseconds is nullable, so readers must handle a record that has no creation time.
 */
data class HostAddressDataModel(
    val hostAddress: String,
    val hostAddressType: HostAddressTypeData,
    val direction: HostAddressDirection,
    val eventType: SecurityEventTypeDataModel,
    val source: String,
    val createdAtInMilliseconds: Long?,
)
