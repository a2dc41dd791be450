/*
 * Turns an update request data model into the API model sent to the server. The type string is
 * built from zone type and zone id by the injected type mapper, and an empty name or comment is
 * sent as null.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecUpdateRequestApiModel
import wifi.brabetec.data.BrabeTecUpdateRequestDataModel

class BrabeTecDataToApiMapper(
    private val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper
) : DataMapper<BrabeTecUpdateRequestDataModel, BrabeTecUpdateRequestApiModel>() {

    override fun mapToData(input: BrabeTecUpdateRequestDataModel): BrabeTecUpdateRequestApiModel {
        // An empty name such as "" becomes keyName null, not an empty string.
        return BrabeTecUpdateRequestApiModel(
            brabeTecType = brabeTecTypeDataToApiRequestMapper.convert(
                BrabeTecInput(
                    zoneType = input.zoneType,
                    zoneId = input.zoneId.toString()
                )
            ),
            description = input.description,
            keyId = input.key.id,
            isEnabled = input.isEnabled,
            id = input.id,
            keyName = input.name.ifEmpty { null },
            keyComment = input.comment.ifEmpty { null }
        )
    }
}
