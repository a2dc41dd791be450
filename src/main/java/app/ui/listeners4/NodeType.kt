package app.ui.listeners4

import androidx.annotation.DrawableRes

/**
 * The pod type as the advanced set-up's cards draw it (written for the build from SeldaFenStateMapper and
 * NodeSetupState): the picture of that pod.
 */
class NodeType(@DrawableRes val illustrationResId: Int)
