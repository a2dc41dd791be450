/*
 * Models the add-nodes screen as one of two states: a search still under way, or a finished one.
 * Each subclass passes its rows and text to the base constructor along with a fixed searching
 * flag, so isProgressVisible is true only for LookingForNodes.
 */
package com.galdenix.node.onboarding.ui.addnodes

sealed class AddNodesStatus(
    open val seenNodes: Collection<AddNodesStatusItem>,
    open val progressDescriptionText: String,
    private val isSearching: Boolean
) {
    // The forms AddNodesFragment reads them by: the rows, the progress text, and the progress bar shown
    // while searching.
    val items: Collection<AddNodesStatusItem> get() = seenNodes
    val description: String get() = progressDescriptionText
    val isProgressVisible: Boolean get() = isSearching

    /**
     * This state passes false for searching, so the progress bar hides once the search ends.
     */
    data class AllNodesFound(
        override val seenNodes: Collection<AddNodesStatusItem>,
        override val progressDescriptionText: String,
        val isMaximumNumberOfNodesReached: Boolean
    ) : AddNodesStatus(
        seenNodes, progressDescriptionText, false
    )

    data class LookingForNodes(
        override val seenNodes: Collection<AddNodesStatusItem>,
        val remainingNumberOfNodesToBeSeen: Int,
        override val progressDescriptionText: String
    ) : AddNodesStatus(
        seenNodes, progressDescriptionText, true
    )
}
