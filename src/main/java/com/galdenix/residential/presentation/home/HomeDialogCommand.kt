/*
 * Defines the fixed set of home-screen dialog commands (none, show a network recommendation, or
 * close), each of which is also an ErrorState.
 */
package com.galdenix.residential.presentation.home

import app.valranor.contract.ErrorState
import recommendation.NetworkRecommendation

sealed class HomeDialogCommand : ErrorState() {
    object EmptyDialogCommand : HomeDialogCommand()
    data class NetworkRecommendationDialogCommand(val networkRecommendation: NetworkRecommendation) : HomeDialogCommand()
    object CloseDialogCommand : HomeDialogCommand()
}
