/*
 * Navigation destination that adds a flag for claiming multiple nodes to the add-nodes flow flag,
 * the advanced-configuration flag and the AddNodesContext.
 */
package presentation.destinations2

import nodecontext.AddNodesContext
import app.common.navigation.PresentationDestination

data class ScanQrPresentationDestination(
    val canClaimMultipleNodes : Boolean,
    val isAddNodesFlow: Boolean,
    val showAdvancedConfiguration: Boolean,
    val addNodesContext: AddNodesContext
) : PresentationDestination
