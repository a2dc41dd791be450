package app.mapper.screen

import app.common.mapper2.UiMapper
import app.phase.Mode
import app.ui.listeners4.NodeType

class ScreenStateMapper : UiMapper<Mode, NodeType>() {
    override fun mapInput(input: Mode): NodeType {
        // The when must cover every Mode (a Java class: ModeA is the else).
        return when (input) {
            Mode.ModeB.INSTANCE -> NodeType.B
            Mode.ModeC.INSTANCE -> NodeType.C
            else -> NodeType.A
        }
    }
}
