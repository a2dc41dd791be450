/*
 * Lists the navigation targets a node screen can request, each carrying only the data that target
 * needs.
 */
package app.model

import com.galdenix.common.model.DataContextPresentationModel

sealed class NodePresentationDestination : app.common.navigation.PresentationDestination {
    /**
     * This and NodeSettingsDestination are plain classes, so two instances with the same nodeId
     * are not equal.
     */
    class NodeDetailsDestination(
        val nodeId: String,
    ) : NodePresentationDestination()

    object EmptyDestination : NodePresentationDestination()

    /**
     * supportsEthernetPortEnablement falls back to false, while supportsNodeRemoval has no default
     * and must always be passed.
     */
    data class NodeActionSheetPresentationDestination(
        val nodeId: String,
        val isGateway: Boolean,
        val isResidentialGateway: Boolean,
        val nodeEthernetPortMode: EthernetPortMode,
        val supportsEthernetPortEnablement: Boolean = false,
        val supportsNodeRemoval: Boolean
    ) : NodePresentationDestination()

    class NodeSettingsDestination(val nodeId: String) : NodePresentationDestination()

    data class DevicePersonProfilePresentationDestination(
        val deviceOwner: DataContextPresentationModel.DeviceOwner
    ): NodePresentationDestination()
}
