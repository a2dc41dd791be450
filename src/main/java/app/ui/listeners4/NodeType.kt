package app.ui.listeners4

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/**
 * The pod type as the advanced set-up's cards draw it, one per selected node type (ScreenStateMapper): [value] is
 * the picture of that pod, the pod with its power cable for B, as the set-up's success screen draws them.
 */
sealed class NodeType(@DrawableRes val value: Int) {
    object A : NodeType(R.drawable.ic_connect_pieces_modem_to_node)
    object B : NodeType(R.drawable.ic_connect_aon_to_modem)
    object C : NodeType(R.drawable.ic_connect_pieces_modem_to_node)
}
