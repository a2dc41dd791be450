package timeout

import app.device.identity.Identity.PersonIdentity
import timeout.state.DeviceOwnerTimeoutState

class DeviceOwnerTimeoutInputs {

    /**
     * This input pairs a device owner with that owner's current timeout state.
     */
    class DeviceOwnerTimeoutInput(
        val deviceOwner: PersonIdentity,
        val deviceOwnerTimeoutState: DeviceOwnerTimeoutState
    )
}
