/*
 * Builds the API request that updates a zone's id, description and accessible devices.
 * toMutableList gives the API model a new list rather than the input's.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecRequestApiModel
import wifi.brabetec.data.BrabeTecRequestModel

class BrabeTecDeviceIdsMapper : DataMapper<BrabeTecRequestModel, BrabeTecRequestApiModel>() {

    override fun mapToData(input: BrabeTecRequestModel): BrabeTecRequestApiModel {
        return BrabeTecRequestApiModel(
                    id = input.id,
                    description = input.description,
                    accessibleDevices = input.accessibleDevices.toMutableList())
    }
}
