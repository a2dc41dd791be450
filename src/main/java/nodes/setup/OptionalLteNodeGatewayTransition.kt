/*
 * Presentation destination for the optional LTE node gateway transition, carrying only the
 * add-nodes context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class OptionalLteNodeGatewayTransition(
  val addNodesContext: AddNodesContext
) : PresentationDestination
