/*
 * Builds the cloud's create-password request from a stored zone password. The zone type and id go
 * through BrabeTecTypeToApiRequestMapper and the format goes through
 * WifiPasswordFormatDataToApiMapper; the remaining fields are copied.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecDataModel
import wifi.brabetec.data.WifiPasswordCreateRequestApiModel

/** A new password for an access zone, as the cloud takes it. Empty expiry or content is sent as null. */
class WifiPasswordCreateRequestDataToApiMapper(
    private val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper,
    private val wifiPasswordFormatDataToApiMapper: WifiPasswordFormatDataToApiMapper
) : DataMapper<BrabeTecDataModel, WifiPasswordCreateRequestApiModel>() {

    override fun mapToData(input: BrabeTecDataModel): WifiPasswordCreateRequestApiModel {
        // The format mapper throws IllegalArgumentException for any format other than encryption
        // key or phone number, so such a password fails here.
        return WifiPasswordCreateRequestApiModel(
            brabeTecId = brabeTecTypeDataToApiRequestMapper.map(
                BrabeTecInput(zoneType = input.brabeTec, zoneId = input.brabeTecId.toString())
            ),
            encryptionKey = input.encryptionKey,
            enable = input.isEnabled,
            format = wifiPasswordFormatDataToApiMapper.map(input.encryptionFormat),
            expiresAt = input.expiresAt.ifEmpty { null },
            content = input.encryptionContent.ifEmpty { null }
        )
    }
}
