package mapper.guestnetwork

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import com.galdenix.common.data.wifinetwork.model.guest.BandwidthTypeApiModel
import datamodel.BandwidthLimitDataModel
import datamodel.BandwidthLimitTypeDataModel
import mapper.DomainMapper as DependencyProvider
class BandwidthLimitApiToDataMapper : DependencyProvider<Any, BandwidthLimitDataModel>() {

    /**
     * Throws ClassCastException if input is not a BandwidthLimitApiModel.
     */
    override fun map(input: Any): BandwidthLimitDataModel {
        input as BandwidthLimitApiModel
        return BandwidthLimitDataModel(
            isEnabled = input.isEnabled,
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
