/*
 * Maps a stock avatar presentation to its UI model by parsing the presentation's path string into
 * a URI.
 */
package avatar2

import app.common.mapper2.UiMapper
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import net.oblafen.UriParser
import stockavatar.AvatarPresentation

class StockAvatarMapper(
    private val uriParser: UriParser
) : UiMapper<AvatarPresentation, AvatarUiModel.StockAvatar>() {

    override fun mapInput(input: AvatarPresentation): AvatarUiModel.StockAvatar {
        return AvatarUiModel.StockAvatar(uri = uriParser.parseUri(input.path))
    }
}
