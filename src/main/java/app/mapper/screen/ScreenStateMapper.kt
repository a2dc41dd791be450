package app.mapper.screen

import app.common.mapper2.UiMapper
import app.phase.Mode
import app.ui.listeners4.NodeType
import com.plumewifi.plume.R

/**
 * The advanced set-up cards' pod type for the type chosen earlier (written for the build from SeldaFenStateMapper):
 * the pod with its power cable (ModeB) or without, drawn as the set-up's success screen draws them.
 */
class ScreenStateMapper : UiMapper<Mode, NodeType>() {

    override fun mapInput(input: Mode): NodeType = NodeType(
        if (input is Mode.ModeB) R.drawable.ic_connect_aon_to_modem else R.drawable.ic_connect_pieces_modem_to_node
    )
}
