/*
 * Bundles a location's settings nodes with flags for node enablement, Flex setup, Flex location,
 * basic mode and speed upgrade, plus the buy-node and upgrade-speed URLs.
 */
package app.domain.model

import app.node.domain.ModifyNodesCapabilities

data class NodesInformationDomainModel(
    val nodes: Collection<SettingsNodeDomainModel>,
    val isNodesEnabled: Boolean,
    val modifyNodesCapabilities: ModifyNodesCapabilities,
    val buyNodeUrl: String,
    val isFlexSetupAvailable: Boolean,
    val isFlexLocation: Boolean,
    val isBasicMode: Boolean,
    val isUpgradeSpeedEnabled: Boolean,
    val upgradeSpeedUrl: String
)
