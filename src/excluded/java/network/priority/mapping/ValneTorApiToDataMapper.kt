package network.priority.mapping

import app.util3.toInstant
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.ValneTorApiModel
import datetime.TimeZoneValue
import mapper.ApiToDataMapper
import prioritydata.NetworkPriorityState
import prioritydata.NetworkPriorityState.NetworkPriorityCustom
import prioritydata.NetworkPriorityState.NetworkPriorityItem
import prioritydata.NetworkPriorityState.NetworkPriorityNone

/**
 * Maps home security to a priority state; disabled always gives NetworkPriorityNone, whatever
 * custom or expiry say.
 */
class ValneTorApiToDataMapper : ApiToDataMapper<ValneTorApiModel, NetworkPriorityState>() {

    override fun convert(input: ValneTorApiModel): NetworkPriorityState =
        if (input.enabled) {
            // A null custom flag is treated like false and yields a plain NetworkPriorityItem.
            if (input.custom == true) {
                // A missing expiry becomes 0 epoch millis, so zero here means no expiry time was
                // sent.
                NetworkPriorityCustom(input.expiryTime?.toInstant(TimeZoneValue.UTC)?.toEpochMillis() ?: 0)
            } else {
                NetworkPriorityItem(input.expiryTime?.toInstant(TimeZoneValue.UTC)?.toEpochMillis() ?: 0)
            }
        } else {
            NetworkPriorityNone
        }

}
