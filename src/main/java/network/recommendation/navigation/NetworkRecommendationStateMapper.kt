/*
 * Converts each NetworkRecommendation state into the dialog type to show, one to one. The `when`
 * has no else branch, so a new state must be mapped here before this compiles.
 */
package network.recommendation.navigation

import app.common.mapper2.UiMapper
import recommendationdialog.NetworkRecommendationDialogType
import recommendation.NetworkRecommendation

class NetworkRecommendationStateMapper :
    UiMapper<NetworkRecommendation, NetworkRecommendationDialogType>() {
    override fun mapInput(input: NetworkRecommendation) =
        when (input) {
            NetworkRecommendation.NoneState -> NetworkRecommendationDialogType.NoneDialog
            NetworkRecommendation.AddWpa2State -> NetworkRecommendationDialogType.AddWpa2Dialog
            // ManualRecommendation is the only state whose name differs from its dialog type. It
            // maps to the dialog that replaces a WPA2 SSID with a WPA3 SSID.
            NetworkRecommendation.ManualRecommendation -> NetworkRecommendationDialogType.ReplaceWpa2Dialog
            NetworkRecommendation.AddWpa3State -> NetworkRecommendationDialogType.AddWpa3Dialog
            NetworkRecommendation.AddWpa3CaveatsState -> NetworkRecommendationDialogType.AddWpa3CaveatsDialog
            NetworkRecommendation.DismissedState -> NetworkRecommendationDialogType.DismissedDialog
        }
}
