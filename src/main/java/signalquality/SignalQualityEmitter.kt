package signalquality

/**
 * What a signal quality info screen describes: a pod or a client device.
 */
sealed class SignalQualityEmitter {
    object Node : SignalQualityEmitter()
    object Device : SignalQualityEmitter()
}
