/*
 * Shows a screen of advanced network settings. When the view is created, it reports a
 * screen-opened analytics event, wires each row and the switch to send a view event to the view
 * model, and then asks the view model to load settings using the flex-provisioned flag from the
 * arguments. Each new view state is drawn by onViewStateChanged, which turns state fields into row
 * subtitles through the injected mappers and greys out rows when isInBradeVia is false. Two dialog
 * commands open fixed dialogs here, and any other command goes to the base class.
 */
package com.galdenix.wifi.ui.settings.advancedsettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.switchmaterial.SwitchMaterial
import analytics.AnalyticsEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsViewModel
import com.galdenix.wifi.ui.settings.advancedsettings.mapper.AdvancedSettingsDestinationMapper
import app.observer.IpReservationsToIpReservationsSubtitleMapperInput as IpReservationsSubtitleMapperInput
import com.galdenix.wifi.ui.settings.advancedsettings.mapper.IpReservationsToIpReservationsSubtitleMapper
import app.observer.NetworkModeMapper as NetworkModePresentationToUiMapper
import data.mapping.SubnetTypeToUiMapper as SubnetTypePresentationToUiMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings.viewstate.AdvancedSettingsViewState
import model.AdvancedSettingsEvent
import model.AdvancedSettingsDialogCommand
import app.ui.dialog.createDialogOnFragment
import app.ui.view2.visibleIf as goneUnless
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsViewEvent

@AndroidEntryPoint
class AdvancedSettingsFragment : Hilt_AdvancedSettingsFragment<AdvancedSettingsViewState, AdvancedSettingsEvent>() {

    @Inject
    override lateinit var destinationMapper: AdvancedSettingsDestinationMapper

    @Inject
    lateinit var ipReservationsToIpReservationsSubtitleMapper: IpReservationsToIpReservationsSubtitleMapper

    @Inject
    lateinit var subnetTypePresentationToUiMapper: SubnetTypePresentationToUiMapper

    @Inject
    lateinit var networkModePresentationToUiMapper: NetworkModePresentationToUiMapper

    override val viewModel: AdvancedSettingsViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_advanced_settings

    /**
     * Read on first use, which is the fetch at the end of onViewCreated. requireArguments throws
     * if no Bundle was set, so the fragment must be built through newInstance or be given
     * arguments. If the Bundle lacks the key, getBoolean returns false.
     */
    private val isFlexProvisioned: Boolean by lazy {
        requireArguments().getBoolean(IS_FLEX_PROVISIONED)
    }

    /**
     * Only the two known commands are handled here. The BradeViaRequiredForFlex dialog passes no
     * messageRes, so it shows just a title and one button.
     */
    override fun onDialogCommand(dialogCommand: AdvancedSettingsEvent) {
        when (dialogCommand) {
            is AdvancedSettingsDialogCommand.FunctionNotAvailable -> {
                createDialogOnFragment(
                    titleRes = R.string.advanced_settings_function_not_available_dialog_title,
                    messageRes = R.string.advanced_settings_function_not_available_dialog_description,
                    positiveButtonRes = R.string.advanced_settings_function_not_available_dialog_action_label
                )
            }
            is AdvancedSettingsDialogCommand.BradeViaRequiredForFlex -> {
                createDialogOnFragment(
                    titleRes = R.string.advanced_settings_router_mode_required_for_flex_title,
                    positiveButtonRes = R.string.advanced_settings_router_mode_required_for_flex_dialog_action_label
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    /**
     * The base class handles the state first, then every field is written on each call, so a later
     * state overrides earlier subtitles and flags.
     */
    override fun onViewStateChanged(viewState: AdvancedSettingsViewState) {
        super.onViewStateChanged(viewState)
        with(viewState) {
            // The settings container is shown only while isDataLoading is false.
            requireView().findViewById<View>(R.id.advanced_settings_container).goneUnless(
                !isDataLoading
            )
            // The reservations list is wrapped in the mapper's input type before it becomes the
            // subtitle text.
            getIpReservationsItemView().subtitle = ipReservationsToIpReservationsSubtitleMapper.map(
                IpReservationsSubtitleMapperInput(ipReservations)
            )
            // This mapper's result needs resources to make its label, while the subnet mapper
            // below gives a label directly.
            getNetworkModeItemView().subtitle =
                networkModePresentationToUiMapper.map(networkingMode).label(resources)
            getSubnetItemView().subtitle = subnetTypePresentationToUiMapper.map(subnet).label
            getDnsItemView().subtitle = getString(R.string.advanced_settings_primary_dns_label, primaryDns)
            getDnsItemView().secondarySubtitle =
                getString(R.string.advanced_settings_secondary_dns_label, secondaryDns)
            // The switch shows on only when both flags are true. For example, enabled = true with
            // isInBradeVia = false gives an unchecked, disabled switch. If this changes the
            // checked state, the listener set in onViewCreated runs and sends
            // OnUniversalPlugAndPlaySwitched with the new value.
            getUniversalPlugAndPlaySwitch().isChecked =
                isUniversalPlugAndPlayEnabled && isInBradeVia
            getUniversalPlugAndPlaySwitch().isEnabled = isInBradeVia
            // Network mode is greyed by its own flag, while the other rows follow isInBradeVia.
            getNetworkModeItemView().setGrayedOut(isNetworkingModeDisabled)
            getSubnetItemView().setGrayedOut(!isInBradeVia)
            getDnsItemView().setGrayedOut(!isInBradeVia)
            getIpReservationsItemView().setGrayedOut(!isInBradeVia)
            // The UPnP row is greyed separately from its switch, through a direct lookup rather
            // than a helper.
            requireView().findViewById<SettingsItemView>(R.id.advanced_settings_universal_plug_and_play_item_view).setGrayedOut(!isInBradeVia)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the fragment's view is created, not once per fragment.
        globalAnalyticsReporter().report(
            AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent.AdaptAdvancedSettingsScreenOpenedEvent
        )
        with(getIpReservationsItemView()) {
            setOnClickListener {
                viewModel.onViewEvent(
                    AdvancedSettingsViewEvent.OnIpReservations
                )
            }
        }
        with(getNetworkModeItemView()) {
            setOnClickListener {
                viewModel.onViewEvent(
                    AdvancedSettingsViewEvent.OnNetworkMode
                )
            }
        }
        with(getSubnetItemView()) {
            setOnClickListener {
                viewModel.onViewEvent(
                    AdvancedSettingsViewEvent.OnSubnet
                )
            }
        }
        with(getDnsItemView()) {
            setOnClickListener {
                viewModel.onViewEvent(
                    AdvancedSettingsViewEvent.OnDns
                )
            }
        }
        // This fires for user taps and also for isChecked writes in onViewStateChanged.
        getUniversalPlugAndPlaySwitch().setOnCheckedChangeListener { _, isChecked ->
            viewModel.onViewEvent(
                AdvancedSettingsViewEvent.OnUniversalPlugAndPlaySwitched(isChecked)
            )
        }
        // A tap on the row body asks for more information and does not toggle the switch.
        requireView().findViewById<SettingsItemView>(R.id.advanced_settings_universal_plug_and_play_item_view).setOnClickListener {
            viewModel.onViewEvent(
                AdvancedSettingsViewEvent.OnUniversalPlugAndPlayMoreLearnInformation
            )
        }
        // The fetch comes last, so every listener is in place before any state arrives.
        viewModel.fetchAdvancedSettings(isFlexProvisioned)
    }

    /**
     * Each helper looks the view up again on every call, with no caching. Because they use
     * requireView, they throw before onViewCreated or after the view is destroyed.
     */
    fun getIpReservationsItemView(): SettingsItemView {
        return requireView().findViewById(R.id.advanced_settings_ip_reservations_item_view)
    }

    fun getNetworkModeItemView(): SettingsItemView {
        return requireView().findViewById(R.id.advanced_settings_network_mode_item_view)
    }

    fun getSubnetItemView(): SettingsItemView {
        return requireView().findViewById(R.id.advanced_settings_subnet_item_view)
    }

    fun getDnsItemView(): SettingsItemView {
        return requireView().findViewById(R.id.advanced_settings_dns_item_view)
    }

    fun getUniversalPlugAndPlaySwitch(): SwitchMaterial {
        return requireView().findViewById(R.id.advanced_settings_universal_plug_and_play_switch)
    }

    companion object {
        /**
         * The same key is used to write the flag in newInstance and to read it in
         * isFlexProvisioned, so both must stay in step.
         */
        const val IS_FLEX_PROVISIONED = "isFlexProvisioned"

        /** A page of the advanced settings pager, with the flex-provisioned flag as its argument. */
        fun newInstance(isFlexProvisioned: Boolean) = AdvancedSettingsFragment().apply {
            // The Bundle holds only the flag, so it is the one argument the fragment reads.
            arguments = android.os.Bundle().apply { putBoolean(IS_FLEX_PROVISIONED, isFlexProvisioned) }
        }
    }
}
