/*
 * Converts an avatar UI model into file metadata taken from the path and last segment of its URI.
 */
package app.avatar2

import app.mapping4.PresentationMapper
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import presentation2.FileMetadataPresentationModel

internal class AvatarPathMapper : PresentationMapper<AvatarUiModel, FileMetadataPresentationModel>() {
    /**
     * A null path or segment becomes an empty string.
     */
    override fun map(input: AvatarUiModel) = FileMetadataPresentationModel(
        filePath = input.uri.path.orEmpty(),
        fileName = input.uri.lastPathSegment.orEmpty()
    )
}
