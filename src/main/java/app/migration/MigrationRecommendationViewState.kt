/*
 * View state carrying a deep-link URL, empty by default.
 */
package app.migration

import app.valranor.contract.ViewState

data class MigrationRecommendationViewState(
    val deepLinkUrl: String = "",
) : ViewState
