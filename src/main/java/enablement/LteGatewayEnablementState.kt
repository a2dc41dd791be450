package enablement

/**
 * The location's LTE service as the gateway transition reads it: on, off (the transition goes on to turn it on), or
 * not offered.
 */
sealed class LteGatewayEnablementState {
    sealed class Status : LteGatewayEnablementState() {
        object Enabled : Status()

        object Cancelling : Status()

        object Unavailable : Status()
    }
}
