/*
 * Bundles what is written to a node: its Bluetooth identifier, configuration and pin.
 */
package onboarding.claim

import app.node.domain.NodeConfiguration

data class WriteToNodeDomainModel(
    val bluetoothIdentifier: String,
    val nodeConfiguration: NodeConfiguration,
    val pin: String = ""
)
