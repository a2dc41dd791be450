/*
 * Maps an avatar UI model back to presentation metadata taken from its URI.
 */
package avatar2

import app.mapping4.PresentationMapper
import avatar.AvatarMetadataPresentationModel
import com.galdenix.common.ui.avatar.model.AvatarUiModel

class AvatarUiModelMapper: PresentationMapper<AvatarUiModel, AvatarMetadataPresentationModel>() {
    /**
     * A missing path or last segment becomes an empty string; for example, a URI path /a/b.png
     * gives name b.png.
     */
    override fun map(input: AvatarUiModel): AvatarMetadataPresentationModel {
        return AvatarMetadataPresentationModel(
            path = input.uri.path.orEmpty(),
            name = input.uri.lastPathSegment.orEmpty()
        )
    }
}
