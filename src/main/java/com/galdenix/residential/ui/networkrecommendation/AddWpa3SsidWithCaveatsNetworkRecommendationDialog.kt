/*
 * Shows the WPA3-with-caveats network recommendation as a dialog and sends its button taps to
 * NetworkRecommendationViewModel. onDialogViewCreated binds four views by id and wires learn-more
 * to onLearnMoreAction and the other three buttons to onCloseAction, each with
 * AddWpa3CaveatsState. The view model answers through navigationCommands. Each emitted destination
 * dismisses the dialog first, and anything other than HomeDestination is then mapped and navigated
 * to. Instances are built through newInstance, which packs the layout and padding arguments.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.navigateSafely
import javax.inject.Inject
import network.recommendation.navigation.NetworkRecommendationDestinationMapper
import app.common.navigation.NavigationDestination
import recommendation.NetworkRecommendation

@AndroidEntryPoint
class AddWpa3SsidWithCaveatsNetworkRecommendationDialog : Hilt_AddWpa3SsidWithCaveatsNetworkRecommendationDialog() {

    /**
     * viewModels() scopes the view model to this dialog's own ViewModelStore.
     */
    val viewModel by viewModels<NetworkRecommendationViewModel>()

    /**
     * These four views are assigned only in onDialogViewCreated, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var learnMoreView: View
    lateinit var closeView: View
    lateinit var closeXView: View
    lateinit var noThanksView: View

    @Inject
    lateinit var uiDestinationMapper: NetworkRecommendationDestinationMapper

    override fun onDialogViewCreated(rootView: View) {
        learnMoreView =
            rootView.findViewById(R.id.add_wpa3_caveats_network_recommendation_learn_more)
        closeView = rootView.findViewById(R.id.add_wpa3_caveats_network_recommendation_close)
        closeXView = rootView.findViewById(R.id.add_wpa3_caveats_network_close)
        noThanksView =
            rootView.findViewById(R.id.add_wpa3_caveats_network_recommendation_no_thanks)

        setLoading(false)

        learnMoreView.setOnClickListener {
            viewModel.onLearnMoreAction(NetworkRecommendation.AddWpa3CaveatsState)
        }

        // The close, X and no-thanks buttons send the same close action, so the view model cannot
        // tell which one was tapped.
        closeView.setOnClickListener {
            viewModel.onCloseAction(NetworkRecommendation.AddWpa3CaveatsState)
        }

        closeXView.setOnClickListener {
            viewModel.onCloseAction(NetworkRecommendation.AddWpa3CaveatsState)
        }

        noThanksView.setOnClickListener {
            viewModel.onCloseAction(NetworkRecommendation.AddWpa3CaveatsState)
        }

        // The dialog itself is the lifecycle owner, so emissions reach it only while it is at
        // least started.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            dismiss()
            // For HomeDestination, dismissing is the whole handling, and the mapper is never
            // called with it.
            if (presentationDestination is NavigationDestination.HomeDestination) return@observe
            // findNavController() is resolved after dismiss() has already been requested, and the
            // fixed string is passed along with it to navigateSafely.
            uiDestinationMapper.map(presentationDestination).navigateSafely(
                "AddWpa3SsidWithCaveatsNetworkRecommendationDialog",
                findNavController()
            )
        }
    }

    companion object {
        private const val TAG = "AddWpa3SsidWithCaveatsNetworkRecommendationDialog"

        /**
         * buildArgs always gets TAG as the request code, so every instance carries the same code
         * and differs only by layout and padding.
         */
        fun newInstance(@LayoutRes layoutId: Int, @DimenRes dialogPaddingHorizontal: Int) =
            AddWpa3SsidWithCaveatsNetworkRecommendationDialog().apply {
                arguments = buildArgs(
                    requestCode = TAG,
                    layoutId = layoutId,
                    dialogPaddingHorizontal = dialogPaddingHorizontal,
                )
            }
    }
}
