/*
 * Presentation destination for waiting on LTE configuration; its only data is the add-nodes
 * context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class WaitingForLteConfiguration(
  val addNodesContext: AddNodesContext
) : PresentationDestination
