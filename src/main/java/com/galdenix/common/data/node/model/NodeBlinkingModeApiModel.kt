/*
 * Serializable body giving a node's blinking mode, either NORMAL or LOCATE.
 */
package com.galdenix.common.data.node.model

import kotlinx.serialization.Serializable

@Serializable
class NodeBlinkingModeApiModel(
    var mode: Mode
) {
    enum class Mode {
        NORMAL,
        LOCATE
    }
}
