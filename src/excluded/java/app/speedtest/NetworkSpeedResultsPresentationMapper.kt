package app.speedtest

import app.mapping4.PresentationMapper
import networkhealth.NetworkHealthDomainModel
import app.speedtest.presentation.NetworkSpeedPresentationState

class NetworkSpeedResultsPresentationMapper(
  private val networkSpeedResultsDomainToPresentationMapper: NetworkSpeedStateMapper
) : PresentationMapper<NetworkHealthDomainModel, NetworkSpeedPresentationState.Loaded>() {

  /**
   * The provider is copied across as is, and only the speed results are converted.
   */
  override fun map(
    input: NetworkHealthDomainModel
  ): NetworkSpeedPresentationState.Loaded {
    // The speed results go through the injected state mapper's toPresentation.
    return NetworkSpeedPresentationState.Loaded(
      input.internetServiceProvider,
      networkSpeedResultsDomainToPresentationMapper.toPresentation(input.networkSpeedResults)
    )
  }
}
