/*
 * Node-naming view state; defaults give index 0, empty names, no suggestions.
 */
package app.zalsatix.state

import app.valranor.contract.ViewState

data class NameNodeViewState(
    val suggestedPodNames: List<String> = listOf(),
    val newName: String = "",
    val nodeIndex: Int = 0,
    val nodeName: String = ""
) : ViewState
