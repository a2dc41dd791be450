/*
 * Builds the delete request for one wifi password. The key id is sent as a string. The zone id is
 * resolved by the injected BrabeTecTypeToApiRequestMapper from the zone type and the stringified
 * numeric id.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.WifiPasswordDeleteRequestDataModel as BrabeTecRequestDataModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

class BrabeTecRequestMapper(
    val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper
) : DataMapper<WifiPasswordRequestDomainModel, BrabeTecRequestDataModel>() {

    override fun mapToData(
        input: WifiPasswordRequestDomainModel
    ): BrabeTecRequestDataModel {
        return BrabeTecRequestDataModel(
            keyId = input.keyId.toString(),
            zoneId = brabeTecTypeDataToApiRequestMapper.map(
                BrabeTecInput(
                    input.brabeTec,
                    input.brabeTecId.toString()
                )
            )
        )
    }
}
