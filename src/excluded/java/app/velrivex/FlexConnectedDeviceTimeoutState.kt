package app.velrivex

/**
 * Exactly one timeout state applies per device: a custom countdown, no timeout, no freeze, or a
 * named freeze template.
 */
sealed class FlexConnectedDeviceTimeoutState {

    /**
     * A custom timeout
     * @property timeoutSecondsLeft seconds left of freeze
     *
     */
    data class Custom(
        val timeoutSecondsLeft: Long,
    ) : FlexConnectedDeviceTimeoutState()

    object NoTimeout : FlexConnectedDeviceTimeoutState()

    /**
     * If connected device does not have a freeze set or scheduled
     * @property scheduledFreeze default
     *
     */
    data class NoFreeze(
        val scheduledFreeze: Template = Template(SelraNexType.DEFAULT),
    ) : FlexConnectedDeviceTimeoutState()

    /**
     * Freeze type other than custom timeout
     * @property selraNexType the type of the freeze template
     *
     */
    data class Template(
        val selraNexType: SelraNexType,
    ) : FlexConnectedDeviceTimeoutState()
}
