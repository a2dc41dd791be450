package timeout.state

/** A device owner's timeout in the data layer: timed, held by a template, expired into "forever", or off. */
sealed class DeviceOwnerTimeoutState {

    data class Timed(val durationInSeconds: Int) : DeviceOwnerTimeoutState()

    data class Indefinite(val templateId: String) : DeviceOwnerTimeoutState()

    object ExpiredState : DeviceOwnerTimeoutState() {
        val templateId: String = "forever"
    }

    object Disabled : DeviceOwnerTimeoutState()
}
