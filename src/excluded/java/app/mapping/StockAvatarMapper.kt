/*
 * Wraps an AvatarSource's URI string, parsed by the injected UriParser, in a StockAvatar UI model.
 */
package app.mapping

import avatar.AvatarSource
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import app.common.mapper2.UiMapper
import net.oblafen.UriParser

class StockAvatarMapper(
    private val uriParser: UriParser
) : UiMapper<AvatarSource, AvatarUiModel>() {

    override fun mapInput(input: AvatarSource): AvatarUiModel {
        return AvatarUiModel.StockAvatar(
            uri = uriParser.parseUri(input.uri)
        )
    }
}
