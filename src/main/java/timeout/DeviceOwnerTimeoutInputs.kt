package timeout

import app.device.identity.Identity.PersonIdentity
import app.quatevan.DeviceTimeout
import timeout.state.DeviceOwnerTimeoutState

class DeviceOwnerTimeoutInputs {

    /**
     * This input pairs a device owner with that owner's current timeout state.
     */
    class DeviceOwnerTimeoutInput(
        val deviceOwner: PersonIdentity,
        val deviceOwnerTimeoutState: DeviceOwnerTimeoutState
    )

    /**
     * The request that applies the input's state to its owner in the cloud: a timed state runs for
     * its seconds, a template state holds that template, the expired state freezes for good. A
     * disabled state is nothing to apply.
     */
    fun map(input: DeviceOwnerTimeoutInput): DeviceTimeout =
        when (val state = input.deviceOwnerTimeoutState) {
            is DeviceOwnerTimeoutState.Timed -> DeviceTimeout.CustomTimeout(
                deviceOwner = input.deviceOwner,
                durationInSeconds = state.durationInSeconds
            )
            is DeviceOwnerTimeoutState.Indefinite -> DeviceTimeout.TemplateTimeout(
                templateId = state.templateId,
                deviceOwner = input.deviceOwner
            )
            DeviceOwnerTimeoutState.ExpiredState -> DeviceTimeout.IndefiniteTimeout(
                deviceOwner = input.deviceOwner
            )
            DeviceOwnerTimeoutState.Disabled -> throw IllegalArgumentException(
                "A disabled timeout can't be applied"
            )
        }
}
