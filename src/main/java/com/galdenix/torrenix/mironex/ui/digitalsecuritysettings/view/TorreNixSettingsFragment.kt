/*
 * Runs the digital security settings screen: a privacy card, a settings options card and an
 * outside-home protection card, all driven by a fragment-scoped view model. View states from the
 * view model dim or lock the card container and show or hide cards; dialog commands from the view
 * model open message or confirmation dialogs in onDialogCommand. Card events come into
 * onProcessed, which asks the user to confirm and then calls back into the options or privacy
 * card. Device clicks arrive in handleEvent, which publishes a fragment result and then either
 * navigates or sends a command back to the view model. The card views are looked up in the
 * inflated view on every access, so every path that touches them needs the view to exist.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import cardevent.CardEvent
import app.callbacks.ProcessListener as CardEventListener
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsViewModel
import com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.SettingsCommand
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView
import com.galdenix.torrenix.mironex.ui.mironex.widget.MiroNexCardView
import com.galdenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixPrivacyCardView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import deviceresolver.OutsideHomeProtectionDeviceResolver
import app.presentation.MiroNexDeviceSettingsItemPresentationModel
import app.protection.mapping.UiToPresentationMapper as MiroNexDeviceStateUiMapper
import app.ui.dialog.createDialogOnFragment
import torrenix.ui.TorreNixCardEvent
import event.BaseEvent
import event.EventReceiver
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ohp.analytics.OhpEvent
import protection.MiroNexDevice
import app.mironex.MiroNexItemClicked as MiroNexClicked
import app.mironex.MiroNexViewAllDevicesClicked as MiroNexDefaultCommand
import privacy.settings.TorreNixSettingsViewState as PrivacySettingsViewState
import protection.ui.OverwriteAdBlockingForDevicesEvent
import protection.ui.OverwriteIotProtectionForDevicesEvent
import protection.ui.OverwriteLanreRiaForDevicesEvent
import protection.ui.RequestDisableIotProtectionEvent
import protection.ui.RequestEnableLanreRiaEvent
import app.galvaro.TorreNixSettingsFragmentArgs
import jalrolio.DestinationMapper as DigitalSecuritySettingsDestinationMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

/**
 * Hilt injects the fields below, and the base class is typed with ViewState and ErrorState, which
 * onViewStateChanged and onDialogCommand narrow with a cast or a when.
 */
@AndroidEntryPoint
public class TorreNixSettingsFragment : Hilt_TorreNixSettingsFragment<ViewState, ErrorState>(), EventReceiver {

    /**
     * Turns a clicked device into the presentation model that handleEvent branches on; its result
     * is cast to MiroNexDeviceSettingsItemPresentationModel, so any other return type throws
     * ClassCastException.
     */
    @Inject
    public lateinit var miroNexDeviceStateUiMapper: MiroNexDeviceStateUiMapper

    /**
     * Decides the onboarding flag that handleEvent puts into the fragment result before it
     * navigates.
     */
    @Inject
    public lateinit var miroNexDeviceResolver: OutsideHomeProtectionDeviceResolver

    @Inject
    public override lateinit var destinationMapper: DigitalSecuritySettingsDestinationMapper

    /**
     * Used only for the two non-current-device dialog commands, which report a screen event before
     * their dialog is shown.
     */
    @Inject
    public lateinit var analyticsReporter: AnalyticsReporter

    override val layoutId: Int = R.layout.fragment_digital_security_settings

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment and not
     * just its view.
     */
    override val viewModel: TorreNixSettingsViewModel by viewModels()

    /**
     * Holds isBasicMode from the latest view state and starts as true until the first state
     * arrives; onViewStateChanged writes it and then reads it straight back to set touch
     * interception, opacity and the delete option.
     */
    private var miroNexActive: Boolean = true

    private val navArgs by navArgs<TorreNixSettingsFragmentArgs>()
    /**
     * Computed once on first use; a missing dataContext argument falls back to Location, so
     * Location is the case where the privacy card and the outside-home card can be shown.
     */
    private val dataContext: DataContextNavigationArgument by lazy {
        navArgs.dataContext ?: DataContextNavigationArgument.Location
    }

    /**
     * Only three commands open a dialog; any other command, such as NoneCommand from container
     * clicks, hits the else branch and does nothing.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            SettingsCommand.DeleteGuardEventsCommand -> {
                // Sent only when deletion of guard events is requested from the privacy card.
                createDialogOnFragment(
                    messageRes = R.string.digital_security_setting_delete_event_dialog_message,
                    positiveButtonRes = R.string.digital_security_setting_delete_dialog_clear_data,
                    onPositiveButtonClick = { privacyCardView.viewModel.deleteGuardEvent() },
                    negativeButtonRes = R.string.cancel_action,
                    titleRes = R.string.digital_security_setting_delete_event_dialog_title,
                    isCancelable = false
                )
            }
            is SettingsCommand.GuardEnabledNonCurrentDevice ->
                with(analyticsReporter) {
                    // A guard-enabled command, which handleEvent sends for an unprotected
                    // non-current device, reports DisableFromDeviceSheetView and then shows a
                    // one-button dialog titled with the device name.
                    report(event = OhpEvent.OhpScreenEvent.DisableFromDeviceSheetView)
                    showMessageDialog(
                        dialogTitle = getString(R.string.digital_security_setting_guard_enabled_non_current_device_title, dialogCommand.deviceName),
                        message = getString(R.string.digital_security_setting_guard_enabled_non_current_device_message)
                    )
                }
            is SettingsCommand.GuardDisabledNonCurrentDevice ->
                with(analyticsReporter) {
                    // The disabled counterpart, sent for a protected non-current device, reports
                    // EnableFromDeviceSheetView before showing its dialog.
                    report(event = OhpEvent.OhpScreenEvent.EnableFromDeviceSheetView)
                    showMessageDialog(
                        dialogTitle = getString(R.string.digital_security_setting_guard_disabled_non_current_device_title, dialogCommand.deviceName),
                        message = getString(R.string.digital_security_setting_guard_disabled_non_current_device_message)
                    )
                }
            else -> return
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws ClassCastException if the view model emits any other ViewState type.
        val privacySettingsViewState = (viewState as PrivacySettingsViewState)
        miroNexActive = privacySettingsViewState.isBasicMode
        // In basic mode the container has touch interception turned on and is drawn at half
        // opacity, and the delete-guard-events option is hidden; otherwise the reverse holds. For
        // example, isBasicMode false gives no interception, alpha 1.0 and a visible delete option.
        cardContainer.shouldInterceptTouch = miroNexActive
        cardContainer.alpha = if (miroNexActive) {
            CARD_VIEW_CONTAINER_OPACITY_DISABLED
        } else {
            CARD_VIEW_CONTAINER_OPACITY_DEFAULT
        }
        privacyCardView.setDeleteGuardEventsVisible(visible = !miroNexActive)
        requireView().findViewById<MiroNexCardView>(R.id.digital_security_settings_outside_home_protection_card_view).apply {
            // The outside-home card needs both conditions: with isMiroNexEnabled true but a
            // non-Location data context it stays GONE.
            visibility = if (privacySettingsViewState.isMiroNexEnabled && dataContext is DataContextNavigationArgument.Location) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Handles events from the cards the fragment registered with; events it does not list fall to
     * the else branch and are ignored.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            is RequestDisableIotProtectionEvent -> {
                // The dialog cannot be dismissed by tapping outside it, and only the positive
                // button passes the event's IoT settings back to the options card.
                createDialogOnFragment(
                    messageRes = R.string.digital_security_setting_advanced_iot_protection_disable_dialog_message,
                    positiveButtonRes = R.string.digital_security_setting_iot_protection_disable,
                    onPositiveButtonClick = { optionsCardView.changeAdvancedIotProtectionMode(event.iotProtectionSettings) },
                    negativeButtonRes = R.string.cancel_action,
                    isCancelable = false
                )
            }
            is RequestEnableLanreRiaEvent -> {
                // Uses the advanced IoT protection enable strings, and on confirm hands the
                // event's lanreRia value to the options card.
                createDialogOnFragment(
                    messageRes = R.string.digital_security_setting_advanced_iot_protection_enable_dialog_message,
                    positiveButtonRes = R.string.digital_security_setting_iot_protection_enable,
                    onPositiveButtonClick = { optionsCardView.changeLanreRiaMode(event.lanreRia) },
                    negativeButtonRes = R.string.cancel_action,
                    isCancelable = false
                )
            }
            is OverwriteAdBlockingForDevicesEvent,
            is OverwriteIotProtectionForDevicesEvent,
            is OverwriteLanreRiaForDevicesEvent -> {
                // All three overwrite events share one dialog under one request code and tag; the
                // lambda captures the event, and after a positive result it branches again on the
                // event's type to apply the matching settings.
                MaterialStaticDialog.Factory.newInstance(
                    requestCode = OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_REQUEST_CODE,
                    titleText = getString(R.string.digital_security_settings_overwrite_location_settings_title),
                    descriptionText = getString(R.string.digital_security_settings_overwrite_location_settings_subtitle),
                    positiveActionText = getString(R.string.person_digital_security_settings_dialog_overwrite),
                    dialogPositiveResult = POSITIVE_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_RESULT,
                    cancelActionText = getString(R.string.cancel)
                ).apply {
                    // Only the positive result string defined in the companion applies settings;
                    // any other result, such as cancel, falls through the when and changes
                    // nothing.
                    onButtonClick = { result ->
                        when (result) {
                            POSITIVE_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_RESULT -> {
                                // The inner else is there because the captured event is still
                                // typed as CardEvent inside the lambda.
                                when (event) {
                                    is OverwriteAdBlockingForDevicesEvent -> optionsCardView.applyAdBlockingSettings(
                                        event.adBlockingSettings
                                    )
                                    is OverwriteIotProtectionForDevicesEvent -> optionsCardView.applyIotProtectionSettings(
                                        event.iotProtectionSettings
                                    )
                                    is OverwriteLanreRiaForDevicesEvent -> optionsCardView.applyLanreRiaSettings(
                                        event.lanreRiaSettings
                                    )
                                    else -> Unit
                                }
                            }
                        }
                    }
                }.show(childFragmentManager, OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_TAG)
            }
            // Does not open a dialog here; the request goes to the view model as a command, and
            // onDialogCommand is where DeleteGuardEventsCommand shows the confirmation.
            TorreNixCardEvent.DeleteGuardEventsRequested -> {
                viewModel.notify(command = SettingsCommand.DeleteGuardEventsCommand)
            }
            TorreNixCardEvent.EnablePrivacyRequested -> {
                // On confirm, privacy mode is enabled through the privacy card's own view model;
                // the negative button only closes the dialog.
                createDialogOnFragment(
                    messageRes = R.string.digital_security_enable_privacy_dialog_description,
                    positiveButtonRes = R.string.button_action_ok,
                    positiveButtonTextColorRes = R.color.hot_600,
                    negativeButtonRes = R.string.cancel,
                    titleRes = R.string.digital_security_enable_privacy_dialog_title,
                    onPositiveButtonClick = { privacyCardView.viewModel.enablePrivacyModeUnconditionally() },
                    isCancelable = false
                )
            }
            else -> return
        }
    }

    /**
     * super runs first so the base class can finish its setup before the cards are looked up in
     * the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.digital_security_settings_app_bar).apply {
            onActionListener = ActionBarListener { viewModel.navigateBack() }
        }
        // Digital Security Privacy Section
        with(dataContext) {
            // Inside these nested scopes an unqualified viewModel resolves through the apply
            // receivers, innermost first, before it reaches the fragment; that is why the link
            // action names this@TorreNixSettingsFragment to use the fragment's own view model, and
            // this@with is the data context.
            privacyCardView.apply {
                setupCardView()
                // Every change of the privacy switch makes the options card fetch its settings
                // again for the current data context, mapped to a DataContextPresentationModel;
                // the cast throws if the mapper returns any other type.
                onPrivacySectionCardSwitchChangeAction = {
                    optionsCardView.apply {
                        viewModel.fetchTorreNixSettings(
                            dataContextUiToPresentationMapper.map(this@with) as
                                DataContextPresentationModel
                        )
                    }
                }
                onLinkToMoreAction = {
                    this@TorreNixSettingsFragment.viewModel.navigate(destination = MiroNexDevice.Unknown)
                }
                // The privacy card shows only for the Location data context, which is also the
                // fallback when no argument was passed.
                visibility = when (this@with) {
                    is DataContextNavigationArgument.Location -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
        // Digital Security Setting Options
        dataContext.let {
            // The options card is built for the same data context, and both cards report their
            // events to this fragment's onProcessed.
            optionsCardView.apply {
                setupCardView(dataContext = it)
                setCardListener(listener = this@TorreNixSettingsFragment)
            }
            privacyCardView.setCardListener(listener = this@TorreNixSettingsFragment)
        }
        // Clicks on the container go to the view model as NoneCommand, for which onDialogCommand
        // opens no dialog.
        cardContainer.setOnClickListener { _ ->
            with(viewModel) {
                notify(command = SettingsCommand.NoneCommand)
            }
        }
        // Outside Home Protection Section
        requireView().findViewById<MiroNexCardView>(R.id.digital_security_settings_outside_home_protection_card_view).apply {
            // Clicks from this card come back to the fragment, where handleEvent deals with device
            // clicks and the view-all action.
            setCardListener(this@TorreNixSettingsFragment)
        }
    }

    /**
     * Event types other than the two listed are ignored.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is MiroNexClicked -> {
                val miroNexDevice = event.miroNex
                with(this) {
                    // The onboarding result is always published first, before any branch, so a
                    // listener gets it whatever the device's state turns out to be.
                    setFragmentResult(
                        OUTSIDE_HOME_PROTECTION_SETTINGS_REQUEST_KEY,
                        bundleOf(
                            OUTSIDE_HOME_PROTECTION_SETTINGS_REQUIRE_ONBOARD_VALUE to
                                miroNexDeviceResolver.isOnboardingRequired(device = miroNexDevice)
                        )
                    )
                }
                with(viewModel) {
                    val deviceItemPresentationModel = miroNexDeviceStateUiMapper.map(miroNexDevice) as
                        MiroNexDeviceSettingsItemPresentationModel
                    // For the current device, unprotected goes to the enable screen, protected to
                    // the disable screen (both with its MAC address) and pending to Absent. For
                    // another device, unprotected and protected send dialog commands that carry
                    // its name, and pending goes to the not-set-up screen.
                    if (deviceItemPresentationModel.isCurrentDevice) {
                        when (deviceItemPresentationModel.deviceProtectionState) {
                            is MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.UnprotectedState -> {
                                navigate(
                                    destination = MiroNexDevice.MiroNexEnabledDevice(
                                        macAddress = deviceItemPresentationModel.deviceMacAddress
                                    )
                                )
                            }
                            is MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.ProtectedState -> {
                                navigate(
                                    destination = MiroNexDevice.MiroNexDisabledDevice(
                                        macAddress = deviceItemPresentationModel.deviceMacAddress
                                    )
                                )
                            }
                            is MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.PendingState -> {
                                navigate(destination = MiroNexDevice.Absent)
                            }
                        }
                    } else {
                        when (deviceItemPresentationModel.deviceProtectionState) {
                            is MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.UnprotectedState -> {
                                notify(
                                    command = SettingsCommand.GuardEnabledNonCurrentDevice(deviceName = deviceItemPresentationModel.deviceName)
                                )
                            }
                            is MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.ProtectedState -> {
                                notify(
                                    command = SettingsCommand.GuardDisabledNonCurrentDevice(deviceName = deviceItemPresentationModel.deviceName)
                                )
                            }
                            is MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.PendingState -> {
                                navigate(
                                    destination = MiroNexDevice.MiroNexNotSetupDevice(
                                        macAddress = deviceItemPresentationModel.deviceMacAddress
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is MiroNexDefaultCommand -> {
                // Navigates straight through the NavController with a fixed action ID rather than
                // through the view model's navigate.
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.torreNixSettingsFragment_to_miroNexViewAllDevicesFragment
                    )
                )
            }
        }
    }

    /**
     * Implements the card event listener but ignores every event it receives.
     */
    internal object NoOpCardEventListener : CardEventListener {

        override fun onProcessed(event: CardEvent) {
            // Unsupported Action
        }
    }

    /**
     * Both non-current-device messages use this one-button, user-cancelable dialog with the same
     * request code and tag.
     */
    private fun showMessageDialog(dialogTitle: String, message: String) {
        BaseMessageDialog.MESSAGE_FACTORY.createInstance(
            requestCode = GUARD_EVENT_NOT_CURRENT_DEVICE_REQUEST_CODE,
            titleText = dialogTitle,
            descriptionText = message,
            primaryActionText = getString(R.string.button_action_ok),
            isUserCancelable = true
        ).show(childFragmentManager, GUARD_EVENT_NOT_CURRENT_DEVICE_DIALOG_TAG)
    }

    /**
     * Looked up again on each access, and requireView throws IllegalStateException when there is
     * no view, so dialog callbacks that use these getters only work while the view exists.
     */
    private val privacyCardView: TorreNixPrivacyCardView
        get() {
            return requireView().findViewById<TorreNixPrivacyCardView>(R.id.digital_security_settings_privacy_section_card_view)
        }

    private val optionsCardView: TorreNixSettingOptionsCardView
        get() {
            return requireView().findViewById<TorreNixSettingOptionsCardView>(R.id.digital_security_settings_card_view)
        }

    private val cardContainer: InterceptTouchLinearLayout
        get() {
            return requireView().findViewById<InterceptTouchLinearLayout>(R.id.digital_security_setting_card_container)
        }

    /**
     * The two opacities give 0.5 in basic mode and 1.0 otherwise. The string constants are keys
     * shared between the place where a dialog or result is created and the place where it is
     * matched, so both sides have to keep the same value.
     */
    private companion object {
        const val CARD_VIEW_CONTAINER_OPACITY_DISABLED = 0.5f
        const val CARD_VIEW_CONTAINER_OPACITY_DEFAULT = 1.0f
        const val GUARD_EVENT_NOT_CURRENT_DEVICE_REQUEST_CODE = "GUARD_EVENT_NOT_CURRENT_DEVICE_REQUEST_CODE"
        const val GUARD_EVENT_NOT_CURRENT_DEVICE_DIALOG_TAG = "GUARD_EVENT_NOT_CURRENT_DEVICE_DIALOG_TAG"
        const val OUTSIDE_HOME_PROTECTION_SETTINGS_REQUEST_KEY = "OUTSIDE_HOME_PROTECTION_SETTINGS_REQUEST_KEY"
        const val OUTSIDE_HOME_PROTECTION_SETTINGS_REQUIRE_ONBOARD_VALUE = "OUTSIDE_HOME_PROTECTION_SETTINGS_REQUIRE_ONBOARD_VALUE"
        const val OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_REQUEST_CODE = "on_overwrite_digital_security_settings_action_request_code"
        const val OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_TAG = "on_overwrite_digital_security_settings_action_tag"
        const val POSITIVE_OVERWRITE_DIGITAL_SECURITY_SETTINGS_ACTION_RESULT = "on_overwrite_digital_security_settings_action_positive_result"
    }
}
