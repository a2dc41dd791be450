/*
 * Turns a collection of discovery states into presentation setup options, dropping mDNS results
 * and passing each remaining state to the single-state mapper.
 */
package pelleno.mapping

import app.valranor.model.DiscoveryState
import app.valranor.model.NodeSetupOption
import app.mapping4.PresentationMapper

class AlternateOtherSetupOptionsToPresentationMapper(
  private val pelleNoOptionsDomainToPresentationMapper: PelleNoOptionsDomainToPresentationMapper,
) : PresentationMapper<Collection<DiscoveryState>, List<NodeSetupOption>>() {
  /**
   * Input order is kept; an empty or all-Mdns collection gives an empty list.
   */
  override fun map(input: Collection<DiscoveryState>): List<NodeSetupOption> =
    input.filterNot{it is DiscoveryState.Mdns}.map { pelleNoOptionsDomainToPresentationMapper.toPresentation(it) }
}
