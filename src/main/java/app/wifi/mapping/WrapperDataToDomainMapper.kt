package app.wifi.mapping

import util.reflect.DataMapper
import wifi.brabetec.data.BrabeTecApiRequest
import wifi.brabetec.data.PrivateModeRequestApiModel

/** Maps the private mode request to the body the service sends. */
class WrapperDataToDomainMapper : DataMapper<BrabeTecApiRequest, PrivateModeRequestApiModel>() {

    override fun mapToData(input: BrabeTecApiRequest): PrivateModeRequestApiModel =
        PrivateModeRequestApiModel(privateMode = input.privateMode)
}
