package mapper.guestnetwork

import app.wifi.model2.BandwidthLimitDomainModel
import app.wifi.model2.BandwidthLimitType
import datamodel.BandwidthLimitDataModel
import datamodel.BandwidthLimitTypeDataModel
import mapper.DomainMapper
class BandwidthLimitDataToDomainMapper : DomainMapper() {
    /**
     * Input must be a BandwidthLimitDataModel, or the cast throws.
     */
    override fun map(input: Any): BandwidthLimitDomainModel {
        input as BandwidthLimitDataModel
        return BandwidthLimitDomainModel(
            enable = input.isEnabled,
            type = when(input.type){
                BandwidthLimitTypeDataModel.Absolute -> BandwidthLimitType.Absolute
                BandwidthLimitTypeDataModel.Percentage -> BandwidthLimitType.Percentage

            },
            upload = input.upload,
            download = input.download
        )
    }
}
