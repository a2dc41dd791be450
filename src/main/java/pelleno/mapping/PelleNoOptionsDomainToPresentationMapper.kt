/*
 * Maps each domain discovery state one-to-one to the matching presentation setup option, copying
 * its payload (information URL or multiple-node-claiming flag).
 */
package pelleno.mapping

import app.valranor.model.DiscoveryState
import app.valranor.model.NodeSetupOption
import app.mapping4.PresentationMapper

class PelleNoOptionsDomainToPresentationMapper : PresentationMapper<DiscoveryState, NodeSetupOption>() {
  /**
   * The when has no else branch, so it compiles only while it covers every DiscoveryState case; a
   * new case needs a branch here.
   */
  override fun map(input: DiscoveryState): NodeSetupOption =
    when (input) {
      DiscoveryState.Idle -> NodeSetupOption.Idle
      is DiscoveryState.Mdns -> NodeSetupOption.Mdns(input.informationUrl)
      is DiscoveryState.QrScanning -> NodeSetupOption.QrScanning(input.isMultipleNodeClaimingEnabled)
      DiscoveryState.Stopped -> NodeSetupOption.Stopped
      is DiscoveryState.SupportedModems -> NodeSetupOption.SupportedModems(input.informationUrl)
    }
}
