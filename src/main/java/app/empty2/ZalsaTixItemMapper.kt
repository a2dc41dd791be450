/*
 * Builds a list item UI model from a renamed node by copying only its id and name.
 */
package app.empty2

import app.common.mapper2.UiMapper
import app.zalsatix.ZalsaTixItemUiModel
import app.nodes.RenamedNodePresentationModel

class ZalsaTixItemMapper : UiMapper<RenamedNodePresentationModel, ZalsaTixItemUiModel>() {
    override fun mapInput(input: RenamedNodePresentationModel): ZalsaTixItemUiModel {
        input.run {
            return ZalsaTixItemUiModel(
                id = id,
                name = name
            )
        }
    }
}
