/*
 * Presentation destination for firmware update; its only data is the add-nodes context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class FirmwareUpdate(
  val addNodesContext: AddNodesContext
) : PresentationDestination
