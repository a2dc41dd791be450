/*
 * Shows a person's digital security settings card, backed by a Hilt-injected view model. On view
 * creation it wires the app bar action to the view model's back navigation, sets up the card from
 * the navigation argument's data context, and passes that context to the view model. The view
 * model's events arrive through onProcessed, where each event type opens its own confirmation
 * dialog. A positive answer applies the setting carried by the event to the card. View state
 * brings nothing to render here.
 */
package com.galdenix.residential.ui.persondetails.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import cardevent.CardEvent
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.torrenix.mironex.presentation.persondetails.model.PersonDetailsTorreNixSettingsViewModel
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.ui.mapping.DataContextUiToPresentationMapper
import app.injection.persondetails.PersonDetailsTorreNixSettingsFragmentArgs
import app.common.destination.DestinationMapper
import protection.ui.OverwriteAdBlockingForDevicesEvent
import protection.ui.OverwriteIotProtectionForDevicesEvent
import protection.ui.OverwriteLanreRiaForDevicesEvent
import protection.ui.RequestDisableIotProtectionEvent
import protection.ui.RequestEnableLanreRiaEvent as RequestEnableIotProtectionEvent
import app.settings.state2.PersonDetailsTorreNixSettingsViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonDetailsTorreNixSettingsFragment : Hilt_PersonDetailsTorreNixSettingsFragment<ViewState, ErrorState>() {

    override val viewModel by viewModels<PersonDetailsTorreNixSettingsViewModel>()

    private val args by navArgs<PersonDetailsTorreNixSettingsFragmentArgs>()

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_person_details_digital_security_settings

    /**
     * Looked up again on every access through requireView, so it works only while the view exists:
     * from onViewCreated until the view is destroyed. The dialog callbacks read it too, so a tap
     * that lands after the view is gone would throw IllegalStateException.
     */
    val cardView: TorreNixSettingOptionsCardView
        get() = requireView().findViewById(
            R.id.person_details_digital_security_settings_card_view
        )

    override fun onViewStateChanged(viewState: ViewState) {
        // A view state of any other type fails this cast with a ClassCastException.
        viewState as PersonDetailsTorreNixSettingsViewState
        // This screen has nothing to render from its view state.
    }

    override fun onProcessed(event: CardEvent) {
        // The enable branch matches RequestEnableLanreRiaEvent under its import alias. Any event
        // that matches no branch falls to the empty else and is ignored.
        when (event) {
            is RequestDisableIotProtectionEvent -> createDialogOnFragment(
                messageRes = R.string.digital_security_setting_advanced_iot_protection_disable_dialog_message,
                positiveButtonRes = R.string.digital_security_setting_iot_protection_disable,
                onPositiveButtonClick = {
                    cardView.changeAdvancedIotProtectionMode(event.iotProtectionSettings)
                },
                negativeButtonRes = R.string.cancel_action,
                isCancelable = false
            )
            is RequestEnableIotProtectionEvent -> createDialogOnFragment(
                messageRes = R.string.digital_security_setting_advanced_iot_protection_enable_dialog_message,
                positiveButtonRes = R.string.digital_security_setting_iot_protection_enable,
                onPositiveButtonClick = {
                    cardView.changeLanreRiaMode(event.lanreRia)
                },
                negativeButtonRes = R.string.cancel_action,
                isCancelable = false
            )
            is OverwriteAdBlockingForDevicesEvent,
            is OverwriteIotProtectionForDevicesEvent,
            is OverwriteLanreRiaForDevicesEvent -> {
                // Keeps only the first word of the name for the dialog text, so "Ana Lopez"
                // becomes "Ana". A name with no space is kept whole.
                val personNameString = cardView.personName.substringBefore(" ")
                MaterialStaticDialog.Factory.newInstance(
                    requestCode = ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_REQUEST_CODE,
                    titleText = getString(R.string.person_digital_security_settings_ad_blocking_overwrite_dialog_title),
                    descriptionText = getString(R.string.person_digital_security_settings_ad_blocking_overwrite_dialog_description, personNameString),
                    cancelActionText = getString(R.string.cancel),
                    positiveActionText = getString(R.string.person_digital_security_settings_dialog_overwrite),
                    dialogCancelResult = Activity.RESULT_CANCELED.toString(),
                    dialogPositiveResult = ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_POSITIVE_RESULT,
                ).apply {
                    // Cancelling returns the string form of RESULT_CANCELED, which never equals
                    // the positive result. So only the overwrite button applies a setting.
                    onButtonClick = { resultCode ->
                        if (resultCode == ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_POSITIVE_RESULT) {
                            // The outer branch groups three event types, so the event is checked
                            // again here to smart-cast it and reach its own settings field.
                            when (event) {
                                is OverwriteAdBlockingForDevicesEvent -> cardView.applyAdBlockingSettings(event.adBlockingSettings)
                                is OverwriteIotProtectionForDevicesEvent -> cardView.applyIotProtectionSettings(event.iotProtectionSettings)
                                is OverwriteLanreRiaForDevicesEvent -> cardView.applyLanreRiaSettings(event.lanreRiaSettings)
                            }
                        }
                    }
                }.show(childFragmentManager, ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_TAG)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener only asks the view model to navigate back and leaves the actual
        // navigation to it.
        requireView()
            .findViewById<ActionAppBar>(R.id.person_details_digital_security_settings_app_bar)
            .setOnActionListener(ActionBarListener {
                viewModel.navigateBack()
            })
        // The card receives the raw UI data context, while the view model gets the same context
        // converted to its presentation form by the injected mapper.
        cardView.setupCardView(args.dataContext)
        cardView.setRemoteAccessVisible(false)
        viewModel.onViewCreated(dataContextUiToPresentationMapper.map(args.dataContext))
    }

    companion object {
        /**
         * Passed to the static dialog as its request code. The positive result below is what
         * onButtonClick compares against, and the tag names the dialog in the child fragment
         * manager.
         */
        private const val ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_REQUEST_CODE =
            "on_overwrite_digital_security_settings_action_request_code"
        private const val ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_POSITIVE_RESULT =
            "on_overwrite_digital_security_settings_action_positive_result"
        private const val ON_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_TAG =
            "on_overwrite_digital_security_settings_action_tag"
    }
}
