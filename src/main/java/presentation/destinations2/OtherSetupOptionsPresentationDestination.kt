/*
 * Navigation destination with the same three values as EnterSerialNumberPresentationDestination:
 * the add-nodes flow flag, the context and the advanced-configuration flag.
 */
package presentation.destinations2

import nodecontext.AddNodesContext
import app.common.navigation.PresentationDestination

data class OtherSetupOptionsPresentationDestination(
    val isAddNodesFlow : Boolean,
    val addNodesContext: AddNodesContext,
    val showAdvancedConfiguration : Boolean
) : PresentationDestination
