/*
 * Copies the zone id and name from a request data model into a name data model, with no change or
 * check.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecNameDataModel
import wifi.brabetec.data.BrabeTecRequestDataModel

class BrabeTecNameMapper : DataMapper<BrabeTecRequestDataModel, BrabeTecNameDataModel>() {

    override fun mapToData(input: BrabeTecRequestDataModel): BrabeTecNameDataModel {
        return BrabeTecNameDataModel(
                    brabeTecId = input.brabeTecId,
                    name = input.name)
    }
}
