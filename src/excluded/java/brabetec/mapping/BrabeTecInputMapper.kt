package brabetec.mapping

import wifi.brabetec.data.BrabeTecApiPayload
import wifi.brabetec.data.BrabeTecInputData
import app.wifi.mapping.BrabeTecInput
import app.wifi.mapping.BrabeTecTypeToApiRequestMapper
import apimapping.RequestMapper

class BrabeTecInputMapper(private val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper) :
    RequestMapper<BrabeTecInputData, BrabeTecApiPayload>() {
    /**
     * The zone type is passed with a null second argument, so no value beyond the type is supplied
     * to the type mapper.
     */
    override fun map(input: BrabeTecInputData) = BrabeTecApiPayload(
        name = input.name,
        type = brabeTecTypeDataToApiRequestMapper.map(BrabeTecInput(input.zoneType, null)),
        deviceIds = input.ids.map { it }
    )
}
