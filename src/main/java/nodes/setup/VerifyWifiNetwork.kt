/*
 * Presentation destination for verifying the Wi-Fi network; its only data is the add-nodes
 * context.
 */
package nodes.setup

import app.common.navigation.PresentationDestination

data class VerifyWifiNetwork(
  val addNodesContext: AddNodesContext
) : PresentationDestination
