package networkaccessmapper

import app.networkaccess.mapping.NetworkAccessIdStringToDataModelMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import networkaccess.NetworkAccessDetailsApiModel

/**
 * One network of the networkAccess answer to its data model: purgatory (new devices held back)
 * is the blocked flag, the captive portal the enabled flag, the approved ("heaven") list the devices.
 */
class NetworkAccessDetailsApiToDataModelMapper(
    private val networkAccessIdStringToDataModelMapper: NetworkAccessIdStringToDataModelMapper,
) {

    fun map(input: NetworkAccessDetailsApiModel): NetworkAccessData =
        NetworkAccessData(
            networkAccessId = networkAccessIdStringToDataModelMapper.map(input.networkId),
            isEnabled = input.captivePortal,
            isBlocked = input.purgatory,
            deviceMacAddresses = input.heaven,
        )
}
