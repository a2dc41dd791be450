/*
 * Screen state for the nodes summary. Both flags start false, and the summary starts at
 * defaultNodesSummary.
 */
package nodes.summary

import app.valranor.contract.ViewState
import nodes.summary.presentation.NodesSummaryPresentationModel

data class NodesSummaryViewState(
    val isBasicMode: Boolean = false,
    val isDataLoading: Boolean = false,
    val nodesSummary: NodesSummaryPresentationModel = defaultNodesSummary,
) : ViewState
