/*
 * Builds the API request form of a bandwidth limit from the data model, copying the enabled flag
 * and the upload and download values as they are.
 */
package mapper.guestnetwork

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import network3.BandwidthLimitDataModel
import util.reflect.DataMapper

class BandwidthLimitDataToApiMapper(
    private val bandwidthLimitTypeDataToApiMapper: BandwidthLimitTypeDataToApiMapper
) : DataMapper<Any, BandwidthLimitApiModel>() {
    /**
     * The type goes through the injected type mapper.
     */
    override fun mapToData(input: Any): BandwidthLimitApiModel {
        // Any input other than BandwidthLimitDataModel fails here with ClassCastException.
        input as BandwidthLimitDataModel
        return BandwidthLimitApiModel(
            enabled = input.isEnabled,
            type = bandwidthLimitTypeDataToApiMapper.map(input.type),
            upload = input.upload,
            download = input.download
        )
    }
}
