package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecApiRequestModel
import wifi.brabetec.data.BrabeTecDataModel

class BrabeTecDataToApiRequestMapper(
    private val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper
) : DataMapper<BrabeTecDataModel, BrabeTecApiRequestModel>() {

    /**
     * Builds the create request; the type string comes from BrabeTecTypeToApiRequestMapper,
     * which throws for zone types other than HOME, GUEST and INTERNET_ONLY.
     */
    override fun mapToData(input: BrabeTecDataModel): BrabeTecApiRequestModel {
        // Empty key name or comment is sent as null.
        return BrabeTecApiRequestModel(
            type = brabeTecTypeDataToApiRequestMapper.convert(
                BrabeTecInput(
                    zoneType = input.zoneType,
                    zoneId = input.zoneId.toString()
                )
            ),
            description = input.description,
            isEnabled = input.isEnabled,
            keyId = input.key.id,
            name = input.keyName.ifEmpty { null },
            comment = input.keyComment.ifEmpty { null }
        )
    }
}
