/*
 * Commands carried as ErrorState; the one case asks for a dialog showing a network recommendation.
 */
package com.galdenix.residential.presentation.settings

import app.valranor.contract.ErrorState
import recommendation.NetworkRecommendation

sealed class SettingsCommand : ErrorState() {
    data class NetworkRecommendationDialogCommand(val networkRecommendation: NetworkRecommendation) :
        SettingsCommand()
}
