/*
 * Navigation destination that carries only an AddNodesContext and, as a data class, compares by
 * it.
 */
package presentation.destinations2

import nodecontext.AddNodesContext
import app.common.navigation.PresentationDestination

data class AddNodePresentationDestination(
    val addNodesContext: AddNodesContext
) : PresentationDestination
