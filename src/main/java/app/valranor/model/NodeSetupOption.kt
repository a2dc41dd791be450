package app.valranor.model

/**
 * An alternate node setup option offered on the connect-the-pieces screens, one per discovery state.
 */
sealed class NodeSetupOption {

    object Idle : NodeSetupOption()

    data class QrScanning(val isMultipleNodeClaimingEnabled: Boolean) : NodeSetupOption()

    data class Mdns(val informationUrl: String) : NodeSetupOption()

    data class SupportedModems(val informationUrl: String) : NodeSetupOption()

    object Stopped : NodeSetupOption()
}
