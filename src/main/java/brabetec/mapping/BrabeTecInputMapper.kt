/*
 * Converts BrabeTec input data into an API payload: the description is copied as is, the type goes
 * through the injected type mapper, and the accessible devices are copied into a new list.
 */
package brabetec.mapping

import wifi.brabetec.data.BrabeTecApiPayload
import wifi.brabetec.data.BrabeTecInputData
import app.wifi.mapping.BrabeTecInput
import app.wifi.mapping.BrabeTecTypeToApiRequestMapper
import mapper.DomainMapper as RequestMapper

class BrabeTecInputMapper(private val brabeTecTypeDataToApiRequestMapper: BrabeTecTypeToApiRequestMapper) :
    RequestMapper<BrabeTecInputData, BrabeTecApiPayload>() {
    /**
     * The type is wrapped in a BrabeTecInput with a null second argument before the type mapper
     * sees it.
     */
    override fun map(input: BrabeTecInputData) = BrabeTecApiPayload(
        description = input.description,
        type = brabeTecTypeDataToApiRequestMapper.map(BrabeTecInput(input.brabeTecType, null)),
        accessibleDevices = input.accessibleDevices.map { it }
    )
}
