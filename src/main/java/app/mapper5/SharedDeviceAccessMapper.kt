package app.mapper5

import mapper.DomainMapper
import app.state3.GuestUpdateBrabeTecRequestPresentationModel
import wifi.brabetec.domain.BrabeTecRequest

/**
 * Mapper implementation to transform a guest access zone update request into an BrabeTecRequest.
 * It takes a GuestUpdateBrabeTecRequestPresentationModel as input and transforms it to BrabeTecRequest.
 */
class SharedDeviceAccessMapper : DomainMapper<Any, Any>() {
    /**
     * Input must be GuestUpdateBrabeTecRequestPresentationModel. Device groups are flattened,
     * and only ids of devices marked selected are kept.
     */
    override fun map(input: Any): Any {
        input as GuestUpdateBrabeTecRequestPresentationModel

        return BrabeTecRequest(
            id = input.id,
            description = input.description,
            accessibleDevices = input.accessibleDevices.flatMap { sharedDevices -> sharedDevices.sharedDevices }
                .filter { it.isSelected }
                .map { it.deviceId }
        )
    }
}
