package timeout

import app.device.identity.Identity.PersonIdentity
import timeout.state.DeviceOwnerTimeoutState

class MapperInputs {
    /**
     * This input pairs a timeout state with its owner; being a data class, it compares by value.
     */
    data class MapperInput(
        val deviceOwnerTimeoutState: DeviceOwnerTimeoutState,
        val deviceOwner: PersonIdentity
    )
}
