/*
 * Builds the cloud's update-password request. keyId is copied, the zone id comes from
 * BrabeTecTypeToApiRequestMapper given the zone type and the id as text, and the format comes from
 * WifiPasswordFormatDataToApiMapper.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.WifiPasswordUpdateRequestApiModel
import wifi.brabetec.data.WifiPasswordUpdateRequestDataModel

/** A changed password of an access zone, as the cloud takes it. Empty expiry or content is sent as null. */
class WifiPasswordUpdateRequestDataToApiMapper(
    private val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper,
    private val wifiPasswordFormatDataToApiMapper: WifiPasswordFormatDataToApiMapper
) : DataMapper<WifiPasswordUpdateRequestDataModel, WifiPasswordUpdateRequestApiModel>() {

    override fun mapToData(input: WifiPasswordUpdateRequestDataModel): WifiPasswordUpdateRequestApiModel {
        // Unlike the create request, the zone goes in zoneId and the key id is sent too. An
        // unsupported format throws IllegalArgumentException before the request is built.
        return WifiPasswordUpdateRequestApiModel(
            keyId = input.keyId,
            zoneId = brabeTecTypeDataToApiRequestMapper.map(
                BrabeTecInput(zoneType = input.brabeTec, zoneId = input.brabeTecId.toString())
            ),
            encryptionKey = input.encryptionKey,
            enable = input.isEnabled,
            format = wifiPasswordFormatDataToApiMapper.map(input.encryptionFormat),
            expiresAt = input.expiresAtMilliseconds.ifEmpty { null },
            content = input.encryptionContent.ifEmpty { null }
        )
    }
}
