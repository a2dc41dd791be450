package norterio

import app.domain.base.PresentationMapper
import motiondetectionui.RoomNameUpdate
import presentation.devicemodel.UpdateRoomNamePresentationModel

class NorteRioStateUiToPresentationMapper :
    PresentationMapper<RoomNameUpdate, UpdateRoomNamePresentationModel>() {

    /**
     * Passes room id and new name through unchanged; no trimming or empty-name check happens here.
     */
    override fun mapInternal(input: RoomNameUpdate) =
        UpdateRoomNamePresentationModel(input.roomId, input.newName)
}
