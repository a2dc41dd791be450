/*
 * Shows a swipeable pager of description cards with a dots indicator, plus two buttons whose
 * clicks are passed to the view model: cancel calls navigateBack and the main action navigates
 * with SetupDefaultEvent. The card adapter and the destination mapper are injected by Hilt before
 * onViewCreated runs. The pager is looked up again from the fragment's view on every access, so it
 * is only usable while that view exists.
 */
package com.galdenix.flex.ui.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.galdenix.flex.presentation.setup.SetupEvent
import com.galdenix.flex.presentation.setup.SetupFlexViewModel
import com.galdenix.flex.ui.setup.adapter.SetupFlexViewPagerAdapter
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.listeners2.PresentationDestinationMapper as SetupFlexDestinationMapper
import javax.inject.Inject
import app.ui.view2.setupPager
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class SetupFlexFragment :
    Hilt_SetupFlexFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: SetupFlexDestinationMapper

    @Inject
    lateinit var setupFlexAdapter: SetupFlexViewPagerAdapter

    override val layoutId = R.layout.setup_flex_fragment

    override val viewModel by viewModels<SetupFlexViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is configured first, with three dimension resources read as float pixel
        // values.
        descriptionPager.setupPager(
            resources.getDimension(R.dimen.next_previous_item_visible),
            resources.getDimension(R.dimen.current_item_vertical_margin),
            resources.getDimension(R.dimen.current_item_horizontal_margin)
        )
        // The adapter is attached before the dots indicator is bound, so the indicator is linked
        // to a pager that already has its cards.
        descriptionPager.adapter = setupFlexAdapter
        requireView().findViewById<DotsIndicator>(R.id.set_up_flex_description_dots_indicator)
            .setViewPager2(descriptionPager)

        requireView().findViewById<View>(R.id.set_up_flex_cancel_action_button)
            .setOnClickListener { viewModel.navigateBack() }

        requireView().findViewById<View>(R.id.set_up_flex_action_button)
            .setOnClickListener { viewModel.navigate(SetupEvent.SetupDefaultEvent.INSTANCE) }
    }

    /**
     * Each read calls requireView, which throws IllegalStateException before the view is created
     * or after it is destroyed; because nothing is cached, a recreated view never leaves a stale
     * pager reference.
     */
    val descriptionPager: ViewPager2
        get() = requireView().findViewById<ViewPager2>(R.id.set_up_flex_description_pager)

    companion object {

        const val INITIAL_PAGE = 0
    }
}
