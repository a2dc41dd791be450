package app.domain

/**
 * Whether LTE is enabled for the location, and with which limits, as the cloud's enablement
 * endpoint and the LTE feature gates report it.
 */
sealed class EnablementState {
    object Unknown : EnablementState()

    object NotSupported : EnablementState()

    object Disabled : EnablementState()

    object Missing : EnablementState()

    sealed class Enabled : EnablementState() {
        object Restricted : Enabled()

        object Limited : Enabled()

        object Full : Enabled()
    }
}
