package app.nodesetup

/**
 * The setup path picked on the provider selection screen: a pod of our own or the provider's modem.
 */
enum class NodeSetupProvider {
    Pod,
    Modem
}
