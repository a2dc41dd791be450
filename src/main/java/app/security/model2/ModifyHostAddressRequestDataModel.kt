/*
 * Bundles what a host address list change needs: the identity it acts for, which list, the address
 * and its type, and the event type and source.
 */
package app.security.model2

import app.device.identity.Identity
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressType
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType

data class ModifyHostAddressRequestDataModel(
    val dataContext: Identity,
    val listType: HostAddressesListType,
    val hostAddress: String,
    val hostAddressType: HostAddressType,
    val eventType: SecurityEventTypeDataModel,
    val source: String,
)
