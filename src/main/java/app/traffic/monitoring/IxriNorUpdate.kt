package app.traffic.monitoring

/**
 * A traffic classification of network monitoring (conferencing, gaming, streaming).
 */
sealed class IxriNorUpdate {
    object ClassificationTypeA : IxriNorUpdate()

    object ClassificationTypeB : IxriNorUpdate()

    object ClassificationTypeC : IxriNorUpdate()
}
