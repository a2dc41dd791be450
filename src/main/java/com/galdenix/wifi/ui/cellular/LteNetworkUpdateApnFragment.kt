/*
 * A screen for editing an LTE access point name, built on a Hilt-injected base fragment with its
 * own layout and view model. Each new view state writes its `accessPointName` into the input
 * field. When the view is created, it allows an empty entry and hands the action bar an
 * `LteUpdateApnActionListener` that holds this fragment.
 */
package com.galdenix.wifi.ui.cellular

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.wifi.presentation.cellular.LteNetworkUpdateApnViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.navigation.lte.LteUpdateApnActionListener
import cellular.state.LteNetworkUpdateApnViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class LteNetworkUpdateApnFragment : Hilt_LteNetworkUpdateApnFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    companion object {
        /**
         * This is used as the input's minimum character count, so a value of zero lets an empty
         * name pass the minimum check.
         */
        private const val DEFAULT_VALUE = 0
    }

    override val layoutId: Int
        get() = R.layout.fragment_lte_network_update_apn

    override val viewModel by viewModels<LteNetworkUpdateApnViewModel>()

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast assumes the view model emits only `LteNetworkUpdateApnViewState`, so any other
        // `ViewState` type throws a `ClassCastException` here.
        inputField.text = (viewState as LteNetworkUpdateApnViewState).accessPointName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after `super.onViewCreated`, because `inputField` resolves through
        // `requireView()` and needs the created view.
        inputField.minimumCharacters = DEFAULT_VALUE
        requireView().findViewById<ActionAppBar>(R.id.lte_network_update_apn_action_bar)
            .setOnActionListener(LteUpdateApnActionListener(this))
    }

    /**
     * The view is looked up again on every access, so reading it before the view exists or after
     * it is destroyed throws `IllegalStateException`.
     */
    val inputField: InputFieldView
        get() = requireView().findViewById(R.id.lte_network_update_apn_input)
}
