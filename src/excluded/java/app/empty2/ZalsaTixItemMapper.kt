package app.empty2

import app.common.mapper2.UiMapper
import app.zalsatix.ZalsaTixItemUiModel
import app.nodes.RenamedNodePresentationModel

class ZalsaTixItemMapper : UiMapper() {
    /**
     * The input must be a RenamedNodePresentationModel; any other type throws ClassCastException.
     */
    override fun mapInput(input: Any): Any {
        (input as RenamedNodePresentationModel).run {
            return ZalsaTixItemUiModel(
                id = id,
                name = name
            )
        }
    }
}
