/*
 * Shows an advanced-setup support screen: a fixed list of five support topics in a RecyclerView,
 * plus FAQ, call and email labels driven by the view model's state. onViewStateChanged puts each
 * label's destination from the state into that label's view tag and shows or hides the call and
 * email labels. The click listeners set in onViewCreated pass the clicked label view itself to
 * destinationMapper.openDestination. Call and email dialog commands start phone or email intents.
 * The label getters use requireView, so everything touching them needs the view to exist.
 */
package com.galdenix.node.onboarding.ui.advancedsetupsupport

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.ui.ext.IntentHelper
import app.ui.view2.visibleIf as setVisibleIf
import seldafen.SeldaFenSupportItemUiModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import supportstate.AdvancedSetupSupportState
import com.galdenix.node.onboarding.presentation.advancedsetupsupport.SeldaFenSupportViewModel
import com.galdenix.node.onboarding.presentation.advancedsetupsupport.SupportDialogCommand
import com.plumewifi.plume.R
import onboarding.adapter.SeldaFenSupportAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SeldaFenSupportFragment : Hilt_SeldaFenSupportFragment<supportstate.AdvancedSetupSupportState, ErrorState>() {
    override val layoutId get() = R.layout.fragment_advanced_setup_support

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var seldaFenSupportOptionsAdapter: SeldaFenSupportAdapter

    override val viewModel: SeldaFenSupportViewModel by viewModels()

    /**
     * Only the two SupportDialogCommand subtypes do anything here. Any other ErrorState falls to
     * the empty else branch and is silently ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SupportDialogCommand.CallSupportDialogCommand -> {
                // requireContext throws if the fragment is not attached when the command is
                // delivered.
                IntentHelper.callPhone(requireContext(), dialogCommand.phoneNumber)
            }

            is SupportDialogCommand.EmailSupportDialogCommand -> {
                IntentHelper.sendEmail(requireContext(), dialogCommand.email)
            }

            else -> {}
        }
    }

    /**
     * Each getter runs findViewById again on every access rather than caching the view.
     * requireView throws IllegalStateException before the view is created or after it is
     * destroyed.
     */
    val faqLabel: View
        get() = requireView().findViewById(R.id.advanced_setup_support_faq_label)
    val callUsLabel: TextView
        get() = requireView().findViewById(R.id.advanced_setup_support_call_us_label)
    val emailUsLabel: TextView
        get() = requireView().findViewById(R.id.advanced_setup_support_email_us_label)

    override fun onViewStateChanged(viewState: supportstate.AdvancedSetupSupportState) {
        viewState as AdvancedSetupSupportState
        // Each label's tag holds the destination it opens when clicked
        faqLabel.tag = viewState.faqDestination
        // The tag is assigned even when the label ends up hidden, so hiding it does not clear its
        // destination.
        callUsLabel.tag = viewState.callUsDestination
        // Visibility follows showCallUsLabel on every state update, so a later state can hide or
        // show the label again.
        callUsLabel.setVisibleIf(viewState.showCallUsLabel)
        emailUsLabel.tag = viewState.emailUsDestination
        emailUsLabel.setVisibleIf(viewState.showEmailUsLabel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val seldaFenSupportRecyclerView =
            requireView().findViewById<RecyclerView>(R.id.advanced_setup_support_options_recyclerview)
        // The list gets a fresh LinearLayoutManager each time the view is created, but the adapter
        // is the same injected instance.
        seldaFenSupportRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        seldaFenSupportRecyclerView.adapter = seldaFenSupportOptionsAdapter
        // Five items are added in a fixed order. Three subtitles, and the fourth item's bottom
        // text, take the application product name as a format argument, so those strings must have
        // a matching placeholder. The first item carries four drawables and each other item one.
        // Only the fourth item passes a fourth constructor argument.
        seldaFenSupportOptionsAdapter.setItems(
            listOf(
                SeldaFenSupportItemUiModel(
                    R.string.advanced_setup_support_wired_device_title,
                    resources.getString(
                        R.string.advanced_setup_support_wired_device_subtitle,
                        resources.getString(R.string.application_product_name)
                    ),
                    listOf(
                        R.drawable.gfx_telretia_keep_existing_wired_devices_modem,
                        R.drawable.gfx_telretia_keep_existing_wired_devices_modem_router,
                        R.drawable.gfx_keep_existing_wired_devices_modem,
                        R.drawable.gfx_keep_existing_wired_devices_modem_router
                    )
                ),
                SeldaFenSupportItemUiModel(
                    R.string.advanced_setup_support_switch_title,
                    resources.getString(
                        R.string.advanced_setup_support_switch_subtitle,
                        resources.getString(R.string.application_product_name)
                    ),
                    listOf(R.drawable.gfx_advanced_setup_support_switch)
                ),
                SeldaFenSupportItemUiModel(
                    R.string.advanced_setup_support_verizon_modem_title,
                    resources.getString(R.string.advanced_setup_support_verizon_modem_subtitle),
                    listOf(R.drawable.gfx_advanced_setup_support_fios)
                ),
                SeldaFenSupportItemUiModel(
                    R.string.advanced_setup_support_airpot_time_capsule_title,
                    resources.getString(R.string.advanced_setup_support_airpot_time_capsule_subtitle),
                    listOf(R.drawable.gfx_advanced_setup_support_airport),
                    resources.getString(
                        R.string.advanced_setup_support_airpot_time_capsule_bottom_text,
                        resources.getString(R.string.application_product_name)
                    )
                ),
                SeldaFenSupportItemUiModel(
                    R.string.advanced_setup_support_voip_phone_title,
                    resources.getString(
                        R.string.advanced_setup_support_voip_phone_subtitle,
                        resources.getString(R.string.application_product_name)
                    ),
                    listOf(R.drawable.gfx_advanced_setup_support_voip)
                )
            )
        )
        // The first listener navigates back through the view model; the second action is an empty
        // lambda, so it does nothing.
        requireView().findViewById<ActionAppBar>(R.id.advanced_setup_support_action_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    { viewModel.navigateBack() },
                    {}
                )
            )
        // The view passed on is the clicked label, whose tag holds whatever the latest
        // onViewStateChanged assigned. The tag is unset if no state has arrived yet.
        faqLabel.setOnClickListener {
            destinationMapper.openDestination(
                it,
                requireContext()
            )
        }
        // Same pattern as the FAQ label; a hidden label cannot be clicked, so this only fires
        // while showCallUsLabel was last true.
        callUsLabel.setOnClickListener {
            destinationMapper.openDestination(
                it,
                requireContext()
            )
        }
        // Same as the call label, gated by showEmailUsLabel.
        emailUsLabel.setOnClickListener {
            destinationMapper.openDestination(
                it,
                requireContext()
            )
        }
    }
}
