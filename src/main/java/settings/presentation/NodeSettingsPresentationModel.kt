package settings.presentation

/**
 * The add and upgrade-speed URLs sit beside their flags and are always non-null strings.
 */
data class NodeSettingsPresentationModel(
    val nodes: Collection<NodesPresentationModel>,
    val isAddNodeEnabled: Boolean,
    val isBuyNodeEnabled: Boolean,
    val addNodeUrl: String,
    val isFlexLocation: Boolean,
    val isBasicMode: Boolean,
    val isUpgradeSpeedEnabled: Boolean,
    val upgradeSpeedUrl: String,
) {
    companion object {
        /** No nodes, every option off and no links: the state before the first load. */
        val DEFAULT = NodeSettingsPresentationModel(emptyList(), false, false, "", false, false, false, "")
    }
}
