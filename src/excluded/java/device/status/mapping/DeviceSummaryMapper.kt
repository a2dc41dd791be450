/*
 * Builds a SummaryState from a FirmwareInfoDomainModel by counting all nodes and the online ones,
 * then picking a state from the overall summary state.
 */
package device.status.mapping

import app.mapping4.PresentationMapper
import app.onboarding.domain.FirmwareInfoDomainModel
import app.onboarding.domain.AccessType
import device.status.model.SummaryState

/**
 * A mapper to map from [FirmwareInfoDomainModel] to the [SummaryState]
 */
class DeviceSummaryMapper : PresentationMapper<Any, Any>() {
  override fun map(input: Any): Any {
    val firmwareInfo = input as FirmwareInfoDomainModel

    val nodeCount = firmwareInfo.nodes.size
    // Only Wired or Wireless nodes count as online; for example, three nodes with one in Dsl give
    // counts of 3 and 2.
    val onlineNodeCount = firmwareInfo.nodes.count { it.state == AccessType.Wired || it.state == AccessType.Wireless }
    return when (firmwareInfo.summaryState) {
      AccessType.Wired,
      AccessType.Wireless,
      AccessType.Dsl,
      AccessType.Unknown,
      -> {
        // all is true for an empty node list, so a model with no nodes yields Uniform here.
        if (firmwareInfo.nodes.all {
            it.state == AccessType.Wired || it.state == AccessType.Wireless
          }) {
          SummaryState.Uniform
        } else {
          SummaryState.Mixed(nodeCount, onlineNodeCount)
        }
      }

      else -> {
        SummaryState.Single(nodeCount, onlineNodeCount)
      }
    }
  }
}
