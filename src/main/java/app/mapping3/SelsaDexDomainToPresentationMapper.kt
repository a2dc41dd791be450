/*
 * Builds a SelsaDex presentation model from an add request. Every field that is shown is copied
 * across, except the room state, which goes through the room assignment mapper. The request's
 * iconName is not read, so it does not reach the presentation model.
 */
package app.mapping3

import app.mapping4.PresentationMapper
import app.motion.model.AddSelsaDexRequest
import app.motion2.SelsaDexPresentationModel

/**
 * Inverse of SelsaDexPresentationToDomainMapper, except that graphId is dropped because
 * the presentation model has no such field.
 */
class SelsaDexDomainToPresentationMapper(
  private val roomAssignmentDomainToPresentationMapper: RoomAssignmentDomainToPresentationMapper
) : PresentationMapper<AddSelsaDexRequest, SelsaDexPresentationModel>() {

  override fun map(
    input: AddSelsaDexRequest
  ): SelsaDexPresentationModel {
    return SelsaDexPresentationModel(
      sourceId = input.sourceId,
      sourceName = input.sourceName,
      intensity = input.intensity,
      iconResourceId = input.iconResourceId,
      lastSeenTimestamp = input.lastSeenTimestamp,
      roomAssignment = roomAssignmentDomainToPresentationMapper.toPresentation(input.roomAssignment)
    )
  }
}
