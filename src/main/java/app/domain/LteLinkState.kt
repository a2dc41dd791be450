package app.domain

/**
 * The LTE link state of a location, from the cloud's link state and the LTE enablement.
 */
sealed class LteLinkState {
    object Restricted : LteLinkState()

    object Limited : LteLinkState()

    object NoModem : LteLinkState()

    object NoSim : LteLinkState()

    object BadSim : LteLinkState()

    object NoCoverage : LteLinkState()

    object NoConnection : LteLinkState()

    object LinkEstablished : LteLinkState()

    object LinkReady : LteLinkState()

    object Unknown : LteLinkState()

    object Unavailable : LteLinkState()
}
