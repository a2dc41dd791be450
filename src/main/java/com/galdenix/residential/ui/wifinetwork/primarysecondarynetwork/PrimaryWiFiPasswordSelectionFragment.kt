/*
 * Shows the primary Wi‑Fi passwords for a network as a selectable list and lets the user edit one,
 * create one or continue. Each resume asks the view model to fetch passwords, and every emitted
 * view state is mapped row by row into UI models, handed to the injected adapter and used to
 * toggle the loading indicator and the next button. Taps on rows come back through the three
 * adapter callbacks wired in onViewCreated, which either navigate through the view model or show a
 * dialog.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionViewModel
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.adapter.PrimaryWiFiPasswordSelectionAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import presentation.destinations.SettingsDestinationMapper
import passwordmapper.PrimaryWiFiPasswordPresentationToUiMapper
import app.destinations.PrimaryWiFiAction
import app.wifi.PrimaryWiFiPasswordSelectionClickListener
import app.wifi.PrimaryWiFiPasswordSelectionFragmentArgs
import app.state2.PrimaryWiFiPasswordViewState as PrimaryWifiPasswordState
import app.ui.view.addDividers

@AndroidEntryPoint
class PrimaryWiFiPasswordSelectionFragment : Hilt_PrimaryWiFiPasswordSelectionFragment<PrimaryWifiPasswordState, ErrorState>() {

    override val layoutId = R.layout.fragment_primary_wifi_password_selection
    override val viewModel: PrimaryWiFiPasswordSelectionViewModel by viewModels()

    val args: PrimaryWiFiPasswordSelectionFragmentArgs by navArgs()

    @Inject
    lateinit var primaryWiFiPasswordPresentationToUiMapper: PrimaryWiFiPasswordPresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: SettingsDestinationMapper

    @Inject
    lateinit var primaryWiFiPasswordListAdapter: PrimaryWiFiPasswordSelectionAdapter

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Runs on every resume, not only the first, so the list is fetched again when the user
        // comes back from the create or edit screen.
        viewModel.fetchWiFiPassword(newPassword = args.newPassword)
    }

    override fun onViewStateChanged(viewState: PrimaryWifiPasswordState) {
        val passwords = viewState.passwords
        val isNewPasswordSelected = args.newPasswordSelected
        // A newly created password is appended last and starts out selected
        primaryWiFiPasswordListAdapter.selectedPosition =
            if (isNewPasswordSelected) passwords.size - 1 else DEFAULT_POSITION
        primaryWiFiPasswordListAdapter.submitList(passwords.map {
            primaryWiFiPasswordPresentationToUiMapper.map(it)
        })
        // Forces every row to rebind so the new selectedPosition is drawn even when the submitted
        // items compare equal to the old ones.
        primaryWiFiPasswordListAdapter.notifyDataSetChanged()
        // Scrolls to the same last index that was selected above, so the new password is on
        // screen.
        if (args.newPasswordSelected) {
            requireView().findViewById<RecyclerView>(R.id.primary_wifi_password_selection_password_list)
                .scrollToPosition(passwords.size - 1)
        }
        // While loading, the spinner group shows and the next button is disabled, so the user
        // cannot continue with a stale list.
        requireView().findViewById<Group>(R.id.primary_wifi_password_selection_loading_group).isVisible =
            viewState.isLoading
        requireView().findViewById<MaterialButton>(R.id.primary_wifi_password_selection_next_button).isEnabled =
            !viewState.isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Editing sends the tapped password together with both Wi‑Fi names to the create screen.
        primaryWiFiPasswordListAdapter.onPasswordEditCallback = { password ->
            viewModel.navigate(
                PrimaryWiFiAction.CreatePrimaryWiFiPassword(
                    password,
                    args.newWiFiName,
                    args.oldWiFiName
                )
            )
        }
        // Creation needs confirmation in a dialog that cannot be dismissed. Only the positive
        // button navigates, passing an empty string instead of an existing password.
        primaryWiFiPasswordListAdapter.onPasswordCreateCallback = {
            createDialogOnFragment(
                title = getString(R.string.primary_wifi_password_create_dialog_title),
                positiveButtonRes = R.string.primary_wifi_password_create_dialog_positive_button_text,
                onPositiveButtonClick = {
                    viewModel.navigate(
                        PrimaryWiFiAction.CreatePrimaryWiFiPassword(
                            "",
                            args.newWiFiName,
                            args.oldWiFiName
                        )
                    )
                },
                negativeButtonRes = R.string.cancel_action,
                isCancelable = false
            )
        }
        // Selecting a row only shows an informational dialog; this fragment does not change the
        // selection here.
        primaryWiFiPasswordListAdapter.onPasswordSelectCallback = {
            createDialogOnFragment(
                title = getString(R.string.primary_wifi_password_select_dialog_description),
                positiveButtonRes = R.string.ok
            )
        }
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.primary_wifi_password_selection_password_list)
        recyclerView.adapter = primaryWiFiPasswordListAdapter
        recyclerView.addDividers(R.color.tertiary, R.dimen.list_item_divider_no_margin)
        // Turns off item animations so that rebinding every row on each state update does not
        // animate.
        recyclerView.itemAnimator = null
        requireView().findViewById<MaterialButton>(R.id.primary_wifi_password_selection_next_button).let {
            it.text = getString(
                if (args.newWiFiName != args.oldWiFiName) R.string.primary_wifi_password_set_up else R.string.action_next
            )
            // The click handling is delegated to a listener built with this fragment and both
            // names.
            it.setOnClickListener(
                PrimaryWiFiPasswordSelectionClickListener(
                    this,
                    args.newWiFiName,
                    args.oldWiFiName
                )
            )
        }
    }

    companion object {
        /**
         * Row selected when the user did not arrive with a newly created password.
         */
        private const val DEFAULT_POSITION = 0
    }
}
