/*
 * Converts a bandwidth limit received from the API into the data-layer model, copying the enabled
 * flag and the upload and download values unchanged and translating the API type enum into the
 * data type.
 */
package mapper.guestnetwork

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import com.galdenix.common.data.wifinetwork.model.guest.BandwidthTypeApiModel
import network3.BandwidthLimitDataModel
import network3.BandwidthLimitTypeDataModel
import mapper.DomainMapper
class BandwidthLimitApiToDataMapper : DomainMapper<Any, BandwidthLimitDataModel>() {

    override fun map(input: Any): BandwidthLimitDataModel {
        // Because map accepts Any, any input other than BandwidthLimitApiModel fails here with
        // ClassCastException.
        input as BandwidthLimitApiModel
        return BandwidthLimitDataModel(
            isEnabled = input.enabled,
            type = input.type.let { bLtype ->
                when (bLtype) {
                    BandwidthTypeApiModel.ABSOLUTE -> BandwidthLimitTypeDataModel.Absolute
                    BandwidthTypeApiModel.PERCENTAGE -> BandwidthLimitTypeDataModel.Percentage
                }
            },
            upload = input.upload,
            download = input.download
        )
    }
}
