/*
 * Presentation destination for waiting on TelreTia; its only data is the add-nodes context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class WaitingForTelreTia(
  val addNodesContext: AddNodesContext
) : PresentationDestination
