/*
 * Shows a dialog for the AddWpa3State recommendation with three actions: close dismisses it, learn
 * more forwards that state to the view model, and setup sends it as a create request. The view
 * model answers through navigationCommands. Each emitted destination turns loading off. A home
 * destination dismisses the dialog, and any other destination is mapped by the injected mapper and
 * navigated to under TAG. Only the setup action turns loading on before it calls the view model.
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
class AddWpa3NetworkRecommendationDialog : Hilt_AddWpa3NetworkRecommendationDialog() {

    companion object {
        private const val TAG = "AddWpa3NetworkRecommendationDialog"

        /**
         * Passes the layout and horizontal padding into buildArgs, with TAG as the request code.
         */
        fun newInstance(@LayoutRes layoutId: Int, @DimenRes dialogPaddingHorizontal: Int) =
            AddWpa3NetworkRecommendationDialog().apply {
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
    private lateinit var learnMore: View
    private lateinit var createPriroVan: View

    override fun onDialogViewCreated(rootView: View) {
        actionClose = rootView.findViewById(R.id.add_wpa3_network_recommendation_close)
        learnMore = rootView.findViewById(R.id.add_wpa3_network_recommendation_learn_more)
        createPriroVan = rootView.findViewById(R.id.add_wpa3_network_recommendation_setup_network)
        // Actions start disabled when the view is built, before any listener is attached.
        setActionsEnabled(false)
        actionClose.setOnClickListener {
            dismiss()
        }
        learnMore.setOnClickListener {
            // Unlike setup, this call leaves the loading state untouched, yet any destination it
            // leads to still runs the observer below, which turns loading off.
            viewModel.onLearnMoreAction(NetworkRecommendation.AddWpa3State)
        }
        createPriroVan.setOnClickListener {
            // Loading stays on from this tap until the view model emits a navigation command.
            setLoading(true, false)
            viewModel.onCreatePriroVanAction(NetworkRecommendation.AddWpa3State)
        }
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            setLoading(isLoading = false, enableActionsOnly = false)
            // A home destination only closes the dialog
            if (presentationDestination !is NavigationDestination.HomeDestination) {
                // Non-home destinations are turned into UI destinations by the mapper and
                // navigated through this fragment's NavController, with TAG passed to
                // navigateSafely.
                uiDestinationMapper.map(presentationDestination).navigateSafely(TAG, findNavController())
            } else {
                dismiss()
            }
        }
    }
}
