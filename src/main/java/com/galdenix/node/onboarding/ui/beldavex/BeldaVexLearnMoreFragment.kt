/*
 * Shows a "learn more" screen for a connection step: once the view exists, it wires the back and
 * advanced-setup buttons to the view model and passes the navigation argument, converted by the
 * reverse mapper, to the view model. Each view state is turned by the forward mapper into a header
 * title, description, image and the advanced-setup button's visibility. Both mappers are injected
 * fields that must be set before onViewCreated runs, which Hilt's field injection on this entry
 * point provides.
 */
package com.galdenix.node.onboarding.ui.beldavex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.onboarding.beldavex.BeldaVexLearnMoreMapper
import app.onboarding.beldavex.BeldaVexLearnMoreReverseMapper
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.node.onboarding.presentation.beldavex.BeldaVexLearnMoreViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import beldavex.BeldaVexLearnMoreFragmentArgs
import onboarding.beldavex.navigation.LearnMoreDestinationMapper
import almelor.BeldaVexLearnMoreViewState as BeldaVexLearnMoreState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class BeldaVexLearnMoreFragment : Hilt_BeldaVexLearnMoreFragment<BeldaVexLearnMoreState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_connect_pieces_learn_more

    val showNavBar = true

    override val viewModel: BeldaVexLearnMoreViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: LearnMoreDestinationMapper

    override fun onViewStateChanged(viewState: BeldaVexLearnMoreState) {
        // The forward mapper combines the state's learn-more type with the selected node type, so
        // the same step can produce different resources depending on the node.
        val beldaVex = beldaVexLearnMorePresentationToUiMapper.map(
            BeldaVexLearnMoreMapper.Input(
                beldaVex = viewState.learnMoreType,
                selectedNodeType = viewState.selectedNodeType
            )
        )
        // Mapped values are resource ids, so text goes through getString while the image id is set
        // directly.
        requireView().findViewById<OnboardingHeaderView>(R.id.connect_pieces_learn_more_header_view)
            .title = getString(beldaVex.title)
        requireView().findViewById<OnboardingHeaderView>(R.id.connect_pieces_learn_more_header_view)
            .setDescription(getString(beldaVex.description))
        requireView().findViewById<ImageView>(R.id.connect_pieces_learn_more_image_view)
            .setImageResource(beldaVex.imageRes)
        // The advanced-setup button is hidden or shown purely from the mapped flag; its click
        // listener stays attached either way.
        requireView().findViewById<View>(R.id.connect_pieces_learn_more_advanced_setup_button)
            .setVisibleIf(beldaVex.showSeldaFen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the learn-more type is pushed, so they are already in
        // place when the view model starts reacting to that type.
        requireView().findViewById<View>(R.id.connect_pieces_learn_more_back_button).setOnClickListener {
            viewModel.navigateBack()
        }
        requireView().findViewById<View>(R.id.connect_pieces_learn_more_advanced_setup_button).setOnClickListener {
            viewModel.onSeldaFenClicked()
        }
        // The argument arrives as the parcelable UI model and is converted back to the
        // presentation type before the view model sees it.
        viewModel.updateLearnMoreType(
            beldaVexLearnMoreUiToPresentationMapper.map(navArgs.learnMoreUiModel)
        )
    }


    @Inject
    lateinit var beldaVexLearnMorePresentationToUiMapper: BeldaVexLearnMoreMapper

    @Inject
    lateinit var beldaVexLearnMoreUiToPresentationMapper: BeldaVexLearnMoreReverseMapper

    /**
     * Read lazily through the navArgs delegate, which throws if the fragment was started without
     * arguments.
     */
    private val navArgs: BeldaVexLearnMoreFragmentArgs by navArgs()

}
