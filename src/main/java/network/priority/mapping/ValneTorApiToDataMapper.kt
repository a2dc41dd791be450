/*
 * Folds the API's enable flag, optional activation flag and optional activation time into one of
 * three state variants, turning the time, read as UTC, into epoch milliseconds.
 */
package network.priority.mapping

import kotlinx.datetime.toInstant
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.ValneTorApiModel
import kotlinx.datetime.TimeZone
import mapper.ApiToDataMapper
import app.motion.streaming.MidaNoState as NetworkPriorityState
import app.motion.streaming.MidaNoState.MidaNoCustom as NetworkPriorityCustom
import app.motion.streaming.MidaNoState.MidaNoItem as NetworkPriorityItem
import app.motion.streaming.MidaNoState.MidaNoNone as NetworkPriorityNone

class ValneTorApiToDataMapper : ApiToDataMapper<ValneTorApiModel, NetworkPriorityState>() {

    override fun convert(input: ValneTorApiModel): NetworkPriorityState =
        if (input.enable) {
            // A null activation flag counts as false, so enable=true with isActivated=null gives
            // the Item variant; a missing activation time becomes 0 in either branch, while
            // enable=false gives None whatever the other fields hold.
            if (input.isActivated == true) {
                NetworkPriorityCustom(input.activationTime?.toInstant(TimeZone.UTC)?.toEpochMilliseconds() ?: 0)
            } else {
                NetworkPriorityItem(input.activationTime?.toInstant(TimeZone.UTC)?.toEpochMilliseconds() ?: 0)
            }
        } else {
            NetworkPriorityNone.INSTANCE
        }

}
