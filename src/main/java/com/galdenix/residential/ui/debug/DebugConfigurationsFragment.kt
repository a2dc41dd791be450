/*
 * Shows a debug settings form and sends the edited settings back to the view model.
 * `onViewCreated` attaches the spinner adapters and the save listener. The view model then pushes
 * `DebugViewState` into `onViewStateChanged`, which maps the presentation model to a UI model and
 * fills every switch, spinner and text field. That method also prints the contents of two
 * preference stores. On save, the widgets are read back into a
 * `ResidentialDebugConfigurationUiModel`, converted by `presentationMapper`, and passed to
 * `onConfigurationChanged`, closing the render–edit–save loop.
 */
package com.galdenix.residential.ui.debug

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.debug.viewmodel.DebugViewModel
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.debug.DebugViewState
import app.common.destination.DestinationMapper
import javax.inject.Inject
import config.mapping.LocationControlConfigPresentationToDomainMapper
import app.common.mapper2.UiMapper
import app.debug.signin.ToggleState
import app.debug.signin.DebugAutoSignInUiModel as FakeAutoIpConfiguration
import app.debug.residential.ResidentialDebugConfigurationUiModel
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import residential.debug.ResidentialDebugConfigurationPresentationModel

@AndroidEntryPoint
class DebugConfigurationsFragment : Hilt_DebugConfigurationsFragment<DebugViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Application-wide preferences; this screen only reads them, to print their contents in
     * `savedApplicationPreferencesTextView`.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Used only on save, to turn the form's UI model back into a presentation model; the mapper
     * injected below does the opposite direction on render.
     */
    @Inject
    lateinit var presentationMapper: LocationControlConfigPresentationToDomainMapper

    @Inject
    lateinit var residentialDebugConfigurationPresentationToUiMapper: UiMapper<ResidentialDebugConfigurationPresentationModel, ResidentialDebugConfigurationUiModel>

    override val layoutId: Int
        get() = R.layout.fragment_debug_configurations

    override val viewModel: DebugViewModel by viewModels()

    /**
     * Each lazy view lookup calls `requireView()`, so it must first be read after the view exists;
     * the widget found on first access is cached for later reads.
     */
    private val masterSettingsSwitch: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_master_setting_switch)
    }

    private val overrideAccessTokenSwitch: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_override_access_token_switch)
    }

    private val overrideAccessTokenEditText: EditText by lazy {
        requireView().findViewById(R.id.debug_override_access_token_edittext)
    }

    private val overrideCloudIdEnabledSwitch: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_override_cloud_id_switch)
    }

    private val overrideIsLocationControlModeSwitch: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_override_location_control_mode_switch)
    }

    private val overrideCloudIdSelectionSpinner: Spinner by lazy {
        requireView().findViewById(R.id.debug_cloud_id_selection_spinner)
    }

    private val limitedAccessTokenRefreshingEnabledSwitch: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_enable_limited_token_expire_at_switch)
    }

    private val upsellBasicServiceLevelEnabled: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_upsell_basic_service_level_enabled)
    }

    private val belleTraEnabled: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_guard_events_enabled)
    }

    private val miroNexEnabled: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_outside_home_protection_enabled)
    }

    private val fakeAutoIpEnabled: SwitchCompat by lazy {
        requireView().findViewById(R.id.debug_enable_fake_auto_ip_switch)
    }

    private val usernameEditText: EditText by lazy {
        requireView().findViewById(R.id.debug_username_edittext)
    }

    private val passwordEditText: EditText by lazy {
        requireView().findViewById(R.id.debug_password_edittext)
    }

    private val savedPreferencesTextView: TextView by lazy {
        requireView().findViewById(R.id.debug_saved_preferences_state_view)
    }

    private val savedApplicationPreferencesTextView: TextView by lazy {
        requireView().findViewById(R.id.debug_saved_application_preferences_state_view)
    }

    private val ssoUrlAuthorityGroup: Group by lazy {
        requireView().findViewById(R.id.debug_settings_ssoUrlAuthority)
    }

    private val ssoUrlAuthorityTextView: TextView by lazy {
        requireView().findViewById(R.id.debug_settings_ssoUrlAuthority_text)
    }

    /**
     * A separate private preference file from the injected one; here it is only read, to display
     * its entries.
     */
    private val debugPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences(
            "com.galdenix.residential.debug.preferences",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Starts empty and is refilled from `viewState.cloudIds` on every render.
     */
    private val cloudIdAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            mutableListOf()
        )
    }

    /**
     * Built on `locationControlModes`, so adapter positions equal list indices; being lazy, it
     * reads that list only after the property below is initialized.
     */
    private val locationControlModeAdapter: ArrayAdapter<LocationControlModeUiModel> by lazy {
        ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            locationControlModes
        )
    }

    /**
     * List order fixes spinner positions: 0 is `FULL`, 1 is `MONITOR`.
     */
    private val locationControlModes = listOf(
        LocationControlModeUiModel.FULL,
        LocationControlModeUiModel.MONITOR
    )

    /**
     * Unlike the other widgets, this spinner is looked up again on every call rather than cached.
     */
    fun getLocationControlModeSpinner(): Spinner {
        return requireView().findViewById(R.id.debug_location_control_mode_spinner)
    }

    override fun onViewStateChanged(viewState: DebugViewState) {
        viewState as DebugViewState
        val residentialDebugConfiguration = viewState.residentialDebugConfiguration
        // Converts the presentation model to the UI model whose fields drive the widgets below.
        val uiModel = residentialDebugConfigurationPresentationToUiMapper.map(residentialDebugConfiguration)

        // The list is replaced rather than appended, so each render shows the cloud ids once and
        // the stored id below can be found in it.
        cloudIdAdapter.clear()
        cloudIdAdapter.addAll(viewState.cloudIds)
        cloudIdAdapter.notifyDataSetChanged()

        // Inside this block, `state` is the cloud id carried by the toggle, whether it is enabled
        // or disabled.
        with(uiModel.cloudEnvironmentConfigurationState) {
            overrideCloudIdEnabledSwitch.isChecked = this is ToggleState.Enabled
            overrideCloudIdSelectionSpinner.apply {
                // getPosition returns -1 when the stored cloud id is not among the ids added
                // above, so the spinner keeps its current selection.
                setSelection(cloudIdAdapter.getPosition(state))
            }
        }

        upsellBasicServiceLevelEnabled.isChecked = uiModel.isUpsellBasicServiceLevel
        belleTraEnabled.isChecked = uiModel.isBelleTraEnabled
        miroNexEnabled.isChecked = uiModel.isMiroNexEnabled
        masterSettingsSwitch.isChecked = uiModel.isMasterSettingEnabled
        // Credentials are shown from the toggle's payload even when auto sign-in is disabled, so
        // saved values stay visible.
        fakeAutoIpEnabled.isChecked = uiModel.autoSignInState is ToggleState.Enabled
        usernameEditText.setText(uiModel.autoSignInState.state.username)
        passwordEditText.setText(uiModel.autoSignInState.state.password)
        limitedAccessTokenRefreshingEnabledSwitch.isChecked =
            uiModel.limitedAccessTokenRefreshingEnabled

        uiModel.locationControlMode.also { isLocationControlModeEnabled ->
            overrideIsLocationControlModeSwitch.isChecked = isLocationControlModeEnabled is ToggleState.Enabled
            getLocationControlModeSpinner().apply {
                // `getPosition` matches by equality against `locationControlModes`; a stored
                // `MONITOR` selects position 1.
                setSelection(locationControlModeAdapter.getPosition(isLocationControlModeEnabled.state))
            }
        }

        uiModel.overrideAccessTokenConfigurationState.also { accessTokenConfigurationState ->
            overrideAccessTokenSwitch.isChecked = accessTokenConfigurationState is ToggleState.Enabled
            // The token text is filled in whether or not the override is enabled.
            overrideAccessTokenEditText.setText(accessTokenConfigurationState.state)
        }

        // `Map.toString` renders entries as `{key=value, ...}`, giving a raw dump of the stored
        // debug values.
        savedPreferencesTextView.text = debugPreferences.all.toString()
        savedApplicationPreferencesTextView.text = sharedPreferences.all.toString()

        // `apply` returns the link string itself, so the same value is shown after setting the
        // group visibility; an empty link hides the whole group.
        val ssoSignInLink = viewState.ssoSignInLink.apply {
            ssoUrlAuthorityGroup.visibility = if (isNotEmpty()) View.VISIBLE else View.GONE
        }
        ssoUrlAuthorityTextView.text = ssoSignInLink
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save reads every widget at click time, so unsaved edits are sent as they stand, not the
        // last rendered state.
        requireView().findViewById<View>(R.id.debug_save).setOnClickListener {
            // Collects the current form values and hands them to the view model
            val cloudId = overrideCloudIdSelectionSpinner.selectedItem as? String ?: ""
            val accessToken = overrideAccessTokenEditText.text.toString()
            // The selected position indexes the same list that backs the adapter; position 0
            // yields `FULL`.
            val locationControlMode =
                locationControlModes[getLocationControlModeSpinner().selectedItemPosition]
            val fakeAutoIpConfiguration = FakeAutoIpConfiguration(
                username = usernameEditText.text.toString(),
                password = passwordEditText.text.toString()
            )
            // Each override is wrapped as `Enabled` or `Disabled` according to its switch, but the
            // entered value is kept in both cases, so turning a switch off does not discard it.
            viewModel.onConfigurationChanged(presentationMapper.toPresentation(
                ResidentialDebugConfigurationUiModel(
                    isMasterSettingEnabled = masterSettingsSwitch.isChecked,
                    cloudEnvironmentConfigurationState = if (overrideCloudIdEnabledSwitch.isChecked)
                        ToggleState.Enabled(cloudId) else ToggleState.Disabled(cloudId),
                    overrideAccessTokenConfigurationState = if (overrideAccessTokenSwitch.isChecked)
                        ToggleState.Enabled(accessToken) else ToggleState.Disabled(accessToken),
                    locationControlMode = if (overrideIsLocationControlModeSwitch.isChecked)
                        ToggleState.Enabled(locationControlMode) else ToggleState.Disabled(locationControlMode),
                    limitedAccessTokenRefreshingEnabled = limitedAccessTokenRefreshingEnabledSwitch.isChecked,
                    isUpsellBasicServiceLevel = upsellBasicServiceLevelEnabled.isChecked,
                    isBelleTraEnabled = belleTraEnabled.isChecked,
                    isMiroNexEnabled = miroNexEnabled.isChecked,
                    autoSignInState = if (fakeAutoIpEnabled.isChecked)
                        ToggleState.Enabled(fakeAutoIpConfiguration) else ToggleState.Disabled(fakeAutoIpConfiguration)
                )
            ))
        }

        // The adapter is attached here while still empty; `onViewStateChanged` fills it later and
        // notifies the spinner.
        with(cloudIdAdapter) {
            overrideCloudIdSelectionSpinner.adapter = this
        }

        // Attaching this adapter lets the render step select a mode by position and lets save read
        // `selectedItemPosition`.
        getLocationControlModeSpinner().adapter = locationControlModeAdapter
    }
}
