/*
 * Converts a BrabeTec domain request into its data model.
 */
package app.wifi.mapping2

import util.reflect.DataMapper
import javax.inject.Inject
import wifi.brabetec.data.BrabeTecRequestModel
import wifi.brabetec.domain.BrabeTecRequest

class WifiNetworkInputMapper @Inject constructor() :
    DataMapper<BrabeTecRequest, BrabeTecRequestModel>() {

    override fun mapToData(input: BrabeTecRequest): BrabeTecRequestModel {
        // The arguments are passed by position, so they must stay in the constructor's id,
        // description, accessibleDevices order.
        return BrabeTecRequestModel(
            input.id,
            input.description,
            input.accessibleDevices
        )
    }
}
