/*
 * Builds a measured speed result from a network health domain model. The internet service provider
 * is copied over directly, and the nested speed results are converted through the injected
 * domain-to-presentation mapper.
 */
package app.speedtest

import app.mapping4.PresentationMapper
import networkhealth.NetworkHealthDomainModel
import presentation.mapper.NetworkSpeedResultsDomainToPresentationMapper as NetworkSpeedStateMapper
import speed.results.NetworkSpeedResults

class NetworkSpeedResultsPresentationMapper(
  private val networkSpeedResultsDomainToPresentationMapper: NetworkSpeedStateMapper
) : PresentationMapper<NetworkHealthDomainModel, NetworkSpeedResults.Measured>() {

  override fun map(
    input: NetworkHealthDomainModel
  ): NetworkSpeedResults.Measured {
    return NetworkSpeedResults.Measured(
      input.internetServiceProvider,
      networkSpeedResultsDomainToPresentationMapper.toPresentation(input.networkSpeedResults)
    )
  }
}
