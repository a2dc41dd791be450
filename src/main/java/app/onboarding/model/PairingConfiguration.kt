/*
 * Sealed pairing choice for a node; only the configurable case also carries a pairing token.
 */
package app.onboarding.model

internal sealed class PairingConfiguration(open val nodeId: String) {
    data class Configurable(override val nodeId: String, val pairingToken: String) : PairingConfiguration(nodeId)
    data class NonConfigurable(override val nodeId: String) : PairingConfiguration(nodeId)
}
