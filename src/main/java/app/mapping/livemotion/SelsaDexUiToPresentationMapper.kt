package app.mapping.livemotion

import app.mapping4.PresentationMapper
import app.motion2.SelsaDexPresentationModel
import presentation.livemotion.SelsaDexUiModel

/**
 * Inverse of SelsaDexPresentationToUiMapper; fields copy across one to one, so a field
 * added to either model must be added in both directions.
 */
class SelsaDexUiToPresentationMapper(
    private val roomAssignmentUiToPresentationMapper: RoomAssignmentUiToPresentationMapper
) : PresentationMapper<SelsaDexUiModel, SelsaDexPresentationModel>() {

    override fun map(input: SelsaDexUiModel): SelsaDexPresentationModel {
        return SelsaDexPresentationModel(
            sourceId = input.sourceId,
            sourceName = input.sourceName,
            intensity = input.intensity,
            iconResourceId = input.iconResourceId,
            lastSeenTimestamp = input.lastSeenTimestamp,
            roomAssignment = roomAssignmentUiToPresentationMapper.map(input.roomAssignment)
        )
    }
}
