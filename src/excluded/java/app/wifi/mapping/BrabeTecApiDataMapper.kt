package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecUpdateRequestDataModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

class BrabeTecApiDataMapper : DataMapper<BrabeTecUpdateRequestDataModel, WifiPasswordRequestDomainModel>() {
    /**
     * Copies the domain update request field by field; empty name and comment stay empty here and
     * become null only when mapped to the API model.
     */
    override fun mapToData(input: WifiPasswordRequestDomainModel): BrabeTecUpdateRequestDataModel {
        return BrabeTecUpdateRequestDataModel(
            id = input.id,
            zoneType = input.brabeTec,
            zoneId = input.zoneId,
            description = input.description,
            isEnabled = input.isEnabled,
            key = input.key,
            name = input.name,
            comment = input.comment
        )
    }
}
