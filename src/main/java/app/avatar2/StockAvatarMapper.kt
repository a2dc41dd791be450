/*
 * Turns an avatar presentation model into a stock avatar UI model by parsing its URI text with the
 * injected parser.
 */
package app.avatar2

import app.common.mapper2.UiMapper
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import net.oblafen.UriParser
import presentation2.AvatarPresentationModel

class StockAvatarMapper(
    private val uriParser: UriParser,
) : UiMapper<AvatarPresentationModel, AvatarUiModel>() {
    override fun mapInput(input: AvatarPresentationModel): AvatarUiModel =
        AvatarUiModel.StockAvatar(uriParser.parseUri(input.uri))
}
