/*
 * Builds the dialog fragment for a network recommendation dialog type, or returns null when no
 * dialog should be shown. The `when` has no else branch, so a new NetworkRecommendationDialogType
 * value stops this from compiling until it is handled here. Each of the four dialogs gets its own
 * layout resource but the same horizontal padding dimension, both passed to its newInstance.
 */
package network.recommendation.navigation

import androidx.fragment.app.DialogFragment
import com.galdenix.residential.ui.networkrecommendation.AddWpa2SsidNetworkRecommendationDialog
import com.galdenix.residential.ui.networkrecommendation.AddWpa3NetworkRecommendationDialog
import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog
import com.galdenix.residential.ui.networkrecommendation.ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog
import com.plumewifi.plume.R
import recommendationdialog.NetworkRecommendationDialogType

class NetworkRecommendationDialogFactory {
    /**
     * Input can come from NetworkRecommendationStateMapper, which produces the dialog type matched
     * here from a NetworkRecommendation.
     */
    fun createDialog(input: NetworkRecommendationDialogType): DialogFragment? =
        when (input) {
            NetworkRecommendationDialogType.AddWpa2Dialog ->
                AddWpa2SsidNetworkRecommendationDialog.newInstance(
                    R.layout.dialog_add_wpa2_network_recommendation,
                    R.dimen.network_recommendation_dialog_horizontal_padding
                )

            NetworkRecommendationDialogType.AddWpa3Dialog ->
                AddWpa3NetworkRecommendationDialog.newInstance(
                    R.layout.dialog_add_wpa3_network_recommendation,
                    R.dimen.network_recommendation_dialog_horizontal_padding
                )

            NetworkRecommendationDialogType.AddWpa3CaveatsDialog ->
                AddWpa3SsidWithCaveatsNetworkRecommendationDialog.newInstance(
                    R.layout.dialog_add_wpa3_ssid_with_caveats_network_recommendation,
                    R.dimen.network_recommendation_dialog_horizontal_padding
                )

            NetworkRecommendationDialogType.ReplaceWpa2Dialog ->
                ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog.newInstance(
                    R.layout.replace_wpa2_ssid_with_wpa3_ssid_network_recommendation,
                    R.dimen.network_recommendation_dialog_horizontal_padding
                )

            // NoneDialog and DismissedDialog both yield null, so callers must check for null
            // before showing anything.
            NetworkRecommendationDialogType.NoneDialog,
            NetworkRecommendationDialogType.DismissedDialog -> null
        }
}
