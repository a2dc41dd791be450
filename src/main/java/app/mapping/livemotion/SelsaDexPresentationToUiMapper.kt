/*
 * Copies a SelsaDexPresentationModel field by field into the UI model, mapping only the room
 * assignment; unlike SelsaDexItemPresentationToUiMapper, it keeps the input's lastSeenTimestamp
 * instead of reading the current time.
 */
package app.mapping.livemotion

import app.common.mapper2.UiMapper
import app.motion2.SelsaDexPresentationModel
import presentation.livemotion.SelsaDexUiModel

class SelsaDexPresentationToUiMapper(
    private val roomAssignmentPresentationToUiMapper: RoomAssignmentPresentationToUiMapper
) : UiMapper<SelsaDexPresentationModel, SelsaDexUiModel>() {

    override fun mapInput(input: SelsaDexPresentationModel): SelsaDexUiModel {
        return SelsaDexUiModel(
            sourceId = input.sourceId,
            sourceName = input.sourceName,
            intensity = input.intensity,
            iconResourceId = input.iconResourceId,
            lastSeenTimestamp = input.lastSeenTimestamp,
            roomAssignment = roomAssignmentPresentationToUiMapper.map(input.roomAssignment)
        )
    }
}
