package app.settings2

/**
 * The network mode as the advanced settings screens show it.
 */
sealed class NetworkModeInput {
    object AutomaticMode : NetworkModeInput()

    object BradeVia : NetworkModeInput()

    object BridgeMode : NetworkModeInput()

    object AccessPointMode : NetworkModeInput()

    object UnknownMode : NetworkModeInput()

    /**
     * The modes the cloud picks by itself, shown in the automatic container.
     */
    fun isAutomatic(): Boolean = this is BridgeMode || this is AccessPointMode
}
