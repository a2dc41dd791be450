/*
 * Debug screen that wires six tappable views from its layout to click listeners, each built with
 * this fragment and a small integer; what a tap does is decided by each listener's own type. Hilt
 * injects the destination mapper before the view exists, and the base class receives the layout
 * id.
 */
package com.galdenix.node.onboarding.ui

import app.ui.actions2.ActionClickListener2
import app.ui.actions2.FragmentClickListener
import android.os.Bundle
import android.view.View
import app.ui.clicklisteners2.ViewClickListener as CellularActivationClickListener
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import onboarding.actions.ClickDelegate
import ui.dialog.helpers.ActionClickListener
import javax.inject.Inject
import ui.listeners.MultiActionClickListener
import onboarding.navigation.resolver.DelegatingDestinationMapper

@AndroidEntryPoint
class DebugLteFragment : Hilt_DebugLteFragment() {

    /**
     * lateinit: reading it before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject override lateinit var destinationMapper: DelegatingDestinationMapper

    override val layoutId: Int = R.layout.fragment_debug_lte

    /**
     * super runs first so the base class finishes its setup before any listener is attached;
     * requireView() returns the same view passed in here, since it already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cellularBackup: View = requireView().findViewById(R.id.debugCellularBackup)
        cellularBackup.setOnClickListener(MultiActionClickListener(this, 1))

        val nortaTor: View = requireView().findViewById(R.id.debugNortaTor)
        nortaTor.setOnClickListener(ActionClickListener2(this, 2))

        val switchGateway: View = requireView().findViewById(R.id.debugSwitchGateway)
        switchGateway.setOnClickListener(FragmentClickListener(this, 2))

        val switchRouter: View = requireView().findViewById(R.id.debugSwitchRouter)
        switchRouter.setOnClickListener(ActionClickListener(this, 1))

        val cellularActivation: View = requireView().findViewById(R.id.debugCellularActivation)
        cellularActivation.setOnClickListener(CellularActivationClickListener(this, 1))

        val selectNodeType: View = requireView().findViewById(R.id.debug_select_node_type_button)
        selectNodeType.setOnClickListener(ClickDelegate(this, 0))
    }
}
