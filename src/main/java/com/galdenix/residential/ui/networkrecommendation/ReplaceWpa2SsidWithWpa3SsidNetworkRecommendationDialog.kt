/*
 * Shows a dialog that recommends moving a WPA2 network to WPA3, with its state held in a
 * NetworkRecommendationViewModel. onDialogViewCreated binds the views and shows the idle look. It
 * then observes two LiveData streams with the dialog as lifecycle owner. viewState switches the
 * action between idle and in-progress. navigationCommands closes the dialog and, unless the
 * destination is a dismiss, maps it to a UI destination and navigates there. newInstance builds
 * the dialog's arguments from a layout and a horizontal padding resource.
 */
package com.galdenix.residential.ui.networkrecommendation

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationEvent
import com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel
import com.plumewifi.plume.R
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.common.navigation.GlobalPresentationDestination
import javax.inject.Inject
import app.common.destination.navigateSafely
import network.recommendation.navigation.NetworkRecommendationDestinationMapper
import recommendation.NetworkRecommendation

@AndroidEntryPoint
class ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog :
    Hilt_ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog() {

    @Inject
    lateinit var uiDestinationMapper: NetworkRecommendationDestinationMapper

    private val viewModel: NetworkRecommendationViewModel by viewModels()
    private lateinit var transitionView: View
    private lateinit var closeView: View
    private lateinit var learnMore: View
    private lateinit var transitionProgressIndicatorView: View
    private lateinit var transitionProgressLabelView: TextView
    /**
     * The listener is kept in one field so the same instance can be attached or removed through
     * takeUnless whenever the state changes.
     */
    private val transitionViewClickListener: (View) -> Unit = { _ -> viewModel.onTransitionToWpa3Action() }

    override fun onDialogViewCreated(rootView: View) {
        transitionView =
            rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_action)
        closeView = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_close)
        learnMore = rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_learn_more)
        transitionProgressIndicatorView =
            rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_circular_progress_indicator)
        transitionProgressLabelView =
            rootView.findViewById(R.id.replace_wpa2_with_wpa3_network_recommendation_action_label)
        // The idle look is set before any viewState arrives, so the action is tappable and the
        // indicator is hidden from the start.
        setTransitioning(transitioning = false)
        closeView.setOnClickListener { dismissDialog(false, false) }
        learnMore.setOnClickListener { viewModel.onLearnMoreAction(NetworkRecommendation.ManualRecommendation) }
        // Every navigation command closes the dialog first, without calling cancel and without
        // allowing state loss, whatever the destination.
        viewModel.navigationCommands.observe(this, { presentationDestination ->
            dismissDialog(false, false)
            // A dismiss destination is fully handled by closing the dialog
            if (presentationDestination !is GlobalPresentationDestination.DismissDestination) {
                // The mapper turns the presentation destination into a UI destination, which is
                // navigated with this dialog's nav controller and a name string.
                uiDestinationMapper.map(presentationDestination).navigateSafely(
                    "ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog",
                    findNavController()
                )
            }
        })
        viewModel.viewState.observe(this, {
            val transitionState = it.transitionState
            // Only Confirmed counts as transitioning; every other state, Retried included, gets
            // the idle look.
            val isTransitioning = transitionState == NetworkRecommendationEvent.Confirmed.INSTANCE
            // For example, Confirmed gives the secondary colour, the transitioning label, a
            // visible indicator and no click listener; any other state gives the hot colour, the
            // transition label and the listener back.
            val color = ContextCompat.getColor(requireContext(), when (isTransitioning) {
                true -> R.color.secondary
                false -> R.color.hot
            })
            val transitionLabelResource = when (isTransitioning) {
                true -> R.string.dialog_replace_wpa2_ssid_with_wpa3_network_recommendation_transitioning_label
                false -> R.string.dialog_replace_wpa2_ssid_with_wpa3_network_recommendation_transition_label
            }
            // A null listener means taps on the action do nothing while transitioning, so the
            // transition cannot be started twice.
            transitionView.setOnClickListener(
                transitionViewClickListener.takeUnless { isTransitioning }
            )
            transitionProgressIndicatorView.isVisible = isTransitioning
            transitionProgressLabelView.text = getString(transitionLabelResource)
            transitionProgressLabelView.setTextColor(ColorStateList.valueOf(color))
            // Retried closes the dialog only after the views have been updated, again without
            // calling cancel.
            if (transitionState == NetworkRecommendationEvent.Retried.INSTANCE)
                dismissDialog(
                    callOnCancel = false,
                    allowStateLoss = false
                )
        })
    }

    /** The in-progress look: the indicator shows and the action takes no taps while transitioning. */
    private fun setTransitioning(transitioning: Boolean) {
        // Only the listener and the indicator are set here; the label text and colour keep their
        // layout values until the first viewState.
        transitionView.setOnClickListener(transitionViewClickListener.takeUnless { transitioning })
        transitionProgressIndicatorView.isVisible = transitioning
    }

    companion object {
        private const val TAG = "ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog"

        fun newInstance(@LayoutRes layoutId: Int, @DimenRes dialogPaddingHorizontal: Int) =
            ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog().apply {
                // TAG becomes the request code, and the layout and padding resource ids pass
                // through unchanged.
                arguments = buildArgs(
                    requestCode = TAG,
                    layoutId = layoutId,
                    dialogPaddingHorizontal = dialogPaddingHorizontal,
                )
            }
    }
}
