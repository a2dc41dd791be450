package app.mapping

import avatar.AvatarFileInfo
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import app.domain.base.PresentationMapper

class AvatarPathMapper :
    PresentationMapper<AvatarUiModel, AvatarFileInfo>() {

    /**
     * A uri with no path or last segment yields empty strings rather than null.
     */
    override fun mapInternal(input: AvatarUiModel): AvatarFileInfo {
        return AvatarFileInfo(
            path = input.uri.path ?: "",
            name = input.uri.lastPathSegment ?: ""
        )
    }
}
