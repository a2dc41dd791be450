/*
 * Copies the key id and zone id of a delete request unchanged into the cloud's request model. No
 * zone-type conversion happens here, unlike in the create and update mappers.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.WifiPasswordDeleteRequestApiModel
import wifi.brabetec.data.WifiPasswordDeleteRequestDataModel

/** The key and access zone of a password to delete. */
class WifiPasswordDeleteRequestDataToApiMapper :
    DataMapper<WifiPasswordDeleteRequestDataModel, WifiPasswordDeleteRequestApiModel>() {

    override fun mapToData(input: WifiPasswordDeleteRequestDataModel): WifiPasswordDeleteRequestApiModel {
        return WifiPasswordDeleteRequestApiModel(
            keyId = input.keyId,
            zoneId = input.zoneId
        )
    }
}
