package app.domain

/**
 * The LTE signal level the cloud reports, from no signal to excellent; Missing when none is
 * reported.
 */
sealed class SignalStrength {
    object Missing : SignalStrength()

    object None : SignalStrength()

    object Weak : SignalStrength()

    object Fair : SignalStrength()

    object Good : SignalStrength()

    object Excellent : SignalStrength()
}
