/*
 * Navigation destination that carries the add-nodes flow flag, the AddNodesContext and the
 * advanced-configuration flag, the same fields as OtherSetupOptionsPresentationDestination.
 */
package presentation.destinations2

import nodecontext.AddNodesContext
import app.common.navigation.PresentationDestination

data class EnterSerialNumberPresentationDestination(
    val isAddNodesFlow : Boolean,
    val addNodesContext: AddNodesContext,
    val showAdvancedConfiguration : Boolean
) : PresentationDestination
