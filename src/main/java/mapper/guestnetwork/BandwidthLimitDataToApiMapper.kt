package mapper.guestnetwork

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import com.galdenix.common.data.wifinetwork.model.guest.BandwidthTypeApiModel
import network3.BandwidthLimitDataModel
import util.reflect.DataMapper

class BandwidthLimitDataToApiMapper(
    private val bandwidthLimitTypeDataToApiMapper: BandwidthLimitTypeDataToApiMapper
) : DataMapper<Any, BandwidthLimitApiModel>() {
    /**
     * The type goes through the injected type mapper, which returns Any, so its result is cast
     * back.
     */
    override fun mapToData(input: Any): BandwidthLimitApiModel {
        input as BandwidthLimitDataModel
        return BandwidthLimitApiModel(
            enabled = input.isEnabled,
            type = bandwidthLimitTypeDataToApiMapper.map(input.type) as BandwidthTypeApiModel,
            upload = input.upload,
            download = input.download
        )
    }
}
