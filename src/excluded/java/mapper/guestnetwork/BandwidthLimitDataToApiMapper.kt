package mapper.guestnetwork

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import com.galdenix.common.data.wifinetwork.model.guest.BandwidthTypeApiModel
import datamodel.BandwidthLimitDataModel
import util.reflect.DataMapper

class BandwidthLimitDataToApiMapper(
    private val bandwidthLimitTypeDataToApiMapper: BandwidthLimitTypeDataToApiMapper
) : DataMapper() {
    /**
     * The type goes through the injected type mapper, which returns Any, so its result is cast
     * back.
     */
    override fun map(input: Any): BandwidthLimitApiModel {
        input as BandwidthLimitDataModel
        return BandwidthLimitApiModel(
            isEnabled = input.isEnabled,
            type = bandwidthLimitTypeDataToApiMapper.convert(input.type) as BandwidthTypeApiModel,
            upload = input.upload,
            download = input.download
        )
    }
}
