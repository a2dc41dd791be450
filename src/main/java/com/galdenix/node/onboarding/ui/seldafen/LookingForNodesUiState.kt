/*
 * Models the looking-for-nodes card as three states that carry search and found flags plus a
 * resource id. Each state draws itself on a SeldaFenView: Hidden calls gone() on the view, while
 * Searching and Found pass setSeldaFenCard an equal state rebuilt from resourceId.
 */
package com.galdenix.node.onboarding.ui.seldafen

import app.ui.view2.gone

sealed class LookingForNodesUiState(
    val isSearching: Boolean,
    val isFound: Boolean,
    val resourceId: Int
) {

    abstract fun renderView(lookingForNodesView: SeldaFenView)

    /**
     * Hidden has both flags false and resource id 0.
     */
    object Hidden : LookingForNodesUiState(false, false, 0) {
        override fun renderView(lookingForNodesView: SeldaFenView) {
            lookingForNodesView.gone()
        }
    }

    data class Searching(val resource: Int) : LookingForNodesUiState(true, false, resource) {
        override fun renderView(lookingForNodesView: SeldaFenView) {
            lookingForNodesView.setSeldaFenCard(Searching(resourceId))
        }
    }

    data class Found(val resource: Int) : LookingForNodesUiState(false, true, resource) {
        override fun renderView(lookingForNodesView: SeldaFenView) {
            lookingForNodesView.setSeldaFenCard(Found(resourceId))
        }
    }

}
