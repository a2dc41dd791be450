/*
 * Converts a data-layer bandwidth limit type into the API type enum for outgoing requests.
 */
package mapper.guestnetwork

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthTypeApiModel
import network3.BandwidthLimitTypeDataModel
import util.reflect.DataMapper

class BandwidthLimitTypeDataToApiMapper : DataMapper<Any, BandwidthTypeApiModel>() {
    override fun mapToData(input: Any): BandwidthTypeApiModel {
        input as BandwidthLimitTypeDataModel
        // Only Absolute maps to ABSOLUTE, and any other value becomes PERCENTAGE.
        return if (input == BandwidthLimitTypeDataModel.Absolute) BandwidthTypeApiModel.ABSOLUTE else BandwidthTypeApiModel.PERCENTAGE
    }
}
