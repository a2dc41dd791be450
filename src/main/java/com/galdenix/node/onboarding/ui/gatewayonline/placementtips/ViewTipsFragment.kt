/*
 * Shows one placement-tips page whose title comes from a string resource and whose button runs an
 * action supplied by the caller. newInstance builds the fragment and stores that action in
 * buttonClickHandler, and onViewCreated wires the button to it. Navigation lookups go through the
 * nested ViewTipsDestinationProvider.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import com.google.android.material.button.MaterialButton
import com.galdenix.common.ui.core.base.NoViewModelFragment
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class ViewTipsFragment : NoViewModelFragment() {

    private val destinationProvider = ViewTipsDestinationProvider()

    /**
     * The click listener reads this field on every click instead of capturing its value, so an
     * action assigned after the view exists still runs. Until one is set, clicks do nothing.
     */
    var buttonClickHandler: () -> Unit = {}

    override val layoutId: Int
        get() = 2131558859

    override val destinationMapper: DestinationMapper
        get() = destinationProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups run after super.onViewCreated, and here view and requireView() refer to the
        // same inflated view.
        view
            .findViewById<MaterialButton>(R.id.view_tips_slide_button)
            .setOnClickListener { buttonClickHandler() }
        requireView()
            .findViewById<TextView>(R.id.view_tips_slide_title)
            .text = getString(R.string.placement_tips_slide_title0)
    }

    class ViewTipsDestinationProvider : DestinationMapper {
        override fun map(
            presentationDestination: PresentationDestination
        ): NavigationDestination =
            object : NavigationDestination {
                override fun navigate(navController: NavController) = Unit
            }
    }

    companion object {
        // The gateway-online screen's tips provider hands the first page the action of its button.
        fun newInstance(buttonAction: () -> Unit): ViewTipsFragment =
            ViewTipsFragment().apply { buttonClickHandler = buttonAction }
    }
}
