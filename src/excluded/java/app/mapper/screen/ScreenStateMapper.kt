package app.mapper.screen

import app.common.mapper2.UiMapper
import app.phase.Mode
import app.ui.listeners4.NodeType

class ScreenStateMapper : UiMapper() {
    override fun mapInput(input: Any): Any {
        // Non-Mode input throws ClassCastException. The when must cover every Mode.
        return when (input as Mode) {
            Mode.ModeB -> NodeType.B
            Mode.ModeC -> NodeType.C
            Mode.ModeA -> NodeType.A
        }
    }
}
