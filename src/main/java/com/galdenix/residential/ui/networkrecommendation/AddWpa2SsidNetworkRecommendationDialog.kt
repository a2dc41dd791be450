/*
 * Shows a dialog for the AddWpa2State recommendation, with a close action that dismisses it and a
 * create action that sends the request to the view model. The view model answers through
 * navigationCommands. Each emitted destination turns loading off. A home destination dismisses the
 * dialog, and any other destination is mapped by the injected mapper and navigated to under TAG.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.navigation.NavigationDestination
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.common.destination.navigateSafely
import network.recommendation.navigation.NetworkRecommendationDestinationMapper
import recommendation.NetworkRecommendation

@AndroidEntryPoint
class AddWpa2SsidNetworkRecommendationDialog :
    Hilt_AddWpa2SsidNetworkRecommendationDialog() {

    companion object {
        private const val TAG = "AddWpa2SsidNetworkRecommendationDialog"

        /**
         * Passes the layout and horizontal padding into buildArgs, with TAG as the request code,
         * so every instance built here shares the same request code.
         */
        fun newInstance(@LayoutRes layoutId: Int, @DimenRes dialogPaddingHorizontal: Int) =
            AddWpa2SsidNetworkRecommendationDialog().apply {
                arguments = buildArgs(
                    requestCode = TAG,
                    layoutId = layoutId,
                    dialogPaddingHorizontal = dialogPaddingHorizontal,
                )
            }
    }

    @Inject
    lateinit var uiDestinationMapper: NetworkRecommendationDestinationMapper

    /**
     * viewModels() scopes this view model to this dialog fragment.
     */
    private val viewModel: NetworkRecommendationViewModel by viewModels()
    private lateinit var actionClose: View
    private lateinit var createPriroVan: View

    override fun onDialogViewCreated(rootView: View) {
        actionClose = rootView.findViewById(R.id.add_wpa2_ssid_network_recommendation_close)
        createPriroVan = rootView.findViewById(R.id.add_wpa2_ssid_network_recommendation_create_secondary_network)
        // Actions start disabled when the view is built, before any listener is attached.
        setActionsEnabled(false)
        actionClose.setOnClickListener {
            dismiss()
        }
        createPriroVan.setOnClickListener {
            // Loading stays on from this tap until the view model emits a navigation command,
            // whose observer turns it off.
            setLoading(true, false)
            viewModel.onCreatePriroVanAction(NetworkRecommendation.AddWpa2State)
        }
        // Observed with this fragment as the lifecycle owner.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            setLoading(isLoading = false, enableActionsOnly = false)
            // A home destination only closes the dialog
            if (presentationDestination !is NavigationDestination.HomeDestination) {
                // TAG goes to navigateSafely along with this fragment's NavController.
                uiDestinationMapper.map(presentationDestination).navigateSafely(TAG, findNavController())
            } else {
                dismiss()
            }
        }
    }
}
