/*
 * Builds an add request from a SelsaDex presentation model by copying its fields and passing the
 * room assignment to the domain room mapper.
 */
package app.mapping3

import mapper.DomainMapper
import app.motion.model.AddSelsaDexRequest
import app.motion2.SelsaDexPresentationModel

/**
 * Inverse of SelsaDexDomainToPresentationMapper; the presentation model carries no graph
 * id.
 */
class SelsaDexPresentationToDomainMapper(
  private val roomAssignmentPresentationToDomainMapper: RoomAssignmentPresentationToDomainMapper
) : DomainMapper<SelsaDexPresentationModel, AddSelsaDexRequest>() {

  override fun map(
    input: SelsaDexPresentationModel
  ): AddSelsaDexRequest {
    return AddSelsaDexRequest(
      sourceId = input.sourceId,
      sourceName = input.sourceName,
      intensity = input.intensity,
      iconResourceId = input.iconResourceId,
      iconName = "",
      lastSeenTimestamp = input.lastSeenTimestamp,
      roomAssignment = roomAssignmentPresentationToDomainMapper.toDomain(input.roomAssignment)
    )
  }
}
