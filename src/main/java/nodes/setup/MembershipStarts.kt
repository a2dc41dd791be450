/*
 * Presentation destination for membership start; its only data is the add-nodes context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class MembershipStarts(
  val addNodesContext: AddNodesContext
) : PresentationDestination
