/*
 * Holds the immutable state for the node settings screen: the node list, add, buy and upgrade
 * flags, and their target URLs.
 */
package app.nodesettings

data class NodeSettingsUiModel(
  val nodes: List<NodeUiModel>,
  val isAddNodeEnabled: Boolean,
  val isBuyNodeEnabled: Boolean,
  val addNodeUrl: String,
  val isFlexLocation: Boolean,
  val isBasicMode: Boolean,
  val showAddNodeLink: Boolean,
  val showBuyPodView: Boolean,
  val isUpgradeSpeedEnabled: Boolean,
  val upgradeSpeedUrl: String
)
