/*
 * Copies a room-name update from the UI into the presentation model, passing the room id and new
 * name through unchanged.
 */
package norterio

import app.mapping4.PresentationMapper
import motiondetectionui.RoomNameUpdate
import presentation.devicemodel.UpdateRoomNamePresentationModel

class NorteRioStateUiToPresentationMapper :
    PresentationMapper<RoomNameUpdate, UpdateRoomNamePresentationModel>() {

    override fun map(input: RoomNameUpdate) =
        UpdateRoomNamePresentationModel(input.roomId, input.newName)
}
