/*
 * Converts a zone as received from the API into a dashboard item. The API type is translated into
 * the domain enum, and each key goes through BrabeTecPasswordApiToDataMapper.
 */
package app.wifi.mapping

import com.galdenix.wifi.data.wifinetwork.model.BrabeTecApiModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import mapper.DomainMapper
import wifi.brabetec.data.BrabeTecDashboardItem

class BrabeTecApiToDataMapper(
    private val brabeTecPasswordApiToDataMapper: BrabeTecPasswordApiToDataMapper
) : DomainMapper<BrabeTecApiModel, BrabeTecDashboardItem>() {

    override fun map(input: BrabeTecApiModel): BrabeTecDashboardItem {
        // A missing description becomes "", and missing keys or accessible devices become empty
        // lists, so the item holds no nulls for these.
        return BrabeTecDashboardItem(
            brabeTecId = input.id,
            type = when (input.type) {
                // Any API type other than these three becomes UNKNOWN instead of failing.
                BrabeTecApiModel.Type.HOME -> BrabeTecType.HOME
                BrabeTecApiModel.Type.GUEST -> BrabeTecType.GUEST
                BrabeTecApiModel.Type.INTERNET_ONLY -> BrabeTecType.INTERNET_ONLY
                else -> BrabeTecType.UNKNOWN
            },
            description = input.description ?: "",
            keys = input.keys?.map { brabeTecPasswordApiToDataMapper.map(it) }.orEmpty(),
            accessibleDevices = input.accessibleDevices.orEmpty()
        )
    }
}
