/*
 * Presentation destination for cellular backup; its only data is the add-nodes context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class CellularBackup(
  val addNodesContext: AddNodesContext
) : PresentationDestination
