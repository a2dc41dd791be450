/*
 * Maps a data-layer bandwidth limit to the domain model, copying the flag and the amounts and
 * translating the type between the two type families.
 */
package mapper.guestnetwork

import app.wifi.model2.BandwidthLimitDomainModel
import app.wifi.model2.BandwidthLimitType
import network3.BandwidthLimitDataModel
import network3.BandwidthLimitTypeDataModel
import mapper.DomainMapper
class BandwidthLimitDataToDomainMapper : DomainMapper<Any, BandwidthLimitDomainModel>() {
    override fun map(input: Any): BandwidthLimitDomainModel {
        input as BandwidthLimitDataModel
        return BandwidthLimitDomainModel(
            isEnabled = input.isEnabled,
            type = when(input.type){
                BandwidthLimitTypeDataModel.Absolute -> BandwidthLimitType.Absolute
                BandwidthLimitTypeDataModel.Percentage -> BandwidthLimitType.Percentage

            },
            upload = input.upload,
            download = input.download
        )
    }
}
