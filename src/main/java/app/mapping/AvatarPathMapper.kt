/*
 * Builds file info from an avatar's URI, using its path and its last path segment.
 */
package app.mapping

import presentation2.FileMetadataPresentationModel as AvatarFileInfo
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import app.mapping4.PresentationMapper
class AvatarPathMapper :
    PresentationMapper<AvatarUiModel, AvatarFileInfo>() {

    override fun map(input: AvatarUiModel): AvatarFileInfo {
        return AvatarFileInfo(
            path = input.uri.path ?: "",
            name = input.uri.lastPathSegment ?: ""
        )
    }
}
