/*
 * Drives the guest network setup screen. Each view state fills the name field, usage limit label,
 * enable switch and Next button, and Next sends the name, switch state and usage limit back to the
 * view model. The usage limit exists on screen only as the label's percentage text. Tapping the
 * label or its title opens LimitInternetUsagePickerDialog seeded from that text, and the dialog's
 * result rewrites the label. The dialog's request code and the result listener map share
 * GUEST_WIFI_USAGE_LIMIT_REQUEST_CODE.
 */
package com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork

import analytics.AnalyticsReporter
import android.animation.Animator
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import captiveportalinput.DisallowedCharacters
import wifi.captiveportal.WifiNameInputMapper
import navigation.captiveportal.CaptivePortalDestinationMapper
import setup.captiveportal.SetupCaptivePortalNetworkViewState
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.presentation.setupcaptiveportalnetwork.SetupCaptivePortalNetworkViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.text.filter.DisallowedCharacterFilter
import inputfilter.TextInputFilter
import captiveportal.handleLimitInternetAccess
import captiveportal.handleOpenWifiManage
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import app.listeners2.StaggerAnimator

@AndroidEntryPoint
class SetupCaptivePortalNetworkFragment : Hilt_SetupCaptivePortalNetworkFragment<SetupCaptivePortalNetworkViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_setup_captive_portal_network

    @Inject
    override lateinit var destinationMapper: CaptivePortalDestinationMapper

    @Inject
    lateinit var setupCaptivePortalNetworkPresentationToUiMapper: WifiNameInputMapper

    @Inject
    lateinit var captivePortalMapper: AnalyticsReporter

    override val isStatusBarManaged = true

    override val viewModel: SetupCaptivePortalNetworkViewModel by viewModels()

    val percentPlaceholder by lazy { getString(R.string.percent_placeholder) }

    /**
     * The header title and description animate together from the start. The name input follows at
     * 200 ms and the enable row at 400 ms, while the Next button starts at once with a shorter 300
     * ms run.
     */
    val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    viewId = R.id.onboarding_header_title,
                    duration = 500,
                    startDelay = 0
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.onboarding_header_description,
                    duration = 500,
                    startDelay = 0
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.setup_captive_portal_network_name_input,
                    duration = 400,
                    startDelay = 200
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.setup_captive_portal_network_enable_layout,
                    duration = 400,
                    startDelay = 400
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.setup_captive_portal_network_next_button,
                    duration = 300,
                    startDelay = 0
                )
            )
        }
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return staggerAnimator.createAnimator(nextAnim, requireView())
    }

    override fun onViewStateChanged(viewState: SetupCaptivePortalNetworkViewState) = with(viewState) {
        // Every state push rewrites this label, so a value picked in the dialog but not yet sent
        // through Next is replaced by captivePortalUsageLimit on the next state.
        getLimitInputView().text =
            percentPlaceholder.format(captivePortalUsageLimit)

        // A blank ssid shows a default name built from locationName instead of an empty field.
        getNameInput().text = ssid.ifBlank {
            getString(
                R.string.setup_captive_portal_network_default_name,
                locationName
            )
        }

        getEnableSwitch().isChecked = isGuestWifiEnabled

        getNextButton().isEnabled = isActionButtonEnabled

        // Runs after the text is set, so the mapper validates the name actually displayed,
        // including the default one.
        getNameInput().setState(
            setupCaptivePortalNetworkPresentationToUiMapper.map(
                WifiNameInputMapper.MapperInput(
                    showWifiSsidValidationError,
                    getNameInput().text
                )
            )
        )
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // No dialog commands are handled by this screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNameInput()
        setupNextButton()
    }

    /**
     * The usage limit is parsed from the label at click time, so the view model receives whatever
     * value the dialog last wrote there.
     */
    private fun setupNextButton() = getNextButton().setOnClickListener {
        viewModel.onNextAction(getNameInput().text, getEnableSwitch().isChecked, getUsageLimitValue())
    }

    private fun setupNameInput() {
        // Assigning filters replaces any filters already on the view. Disallowed characters are
        // dropped before TextInputFilter runs.
        getNameInput().filters = arrayOf<InputFilter>(
            DisallowedCharacterFilter(DisallowedCharacters.characters),
            TextInputFilter()
        )
        getNameInput().setOnNextOrDoneEditorActionListener {
            getNameInput().scheduleKeyboardAction()
            // Scrolls the container down to the Next button's bottom edge, so the button comes
            // into view once the name is entered.
            requireView()
                .findViewById<ScrollView>(R.id.guest_wifi_root_container)
                .smoothScrollTo(
                    0,
                    getNextButton().bottom
                )
        }

        // The title and the label open the same dialog, but each first calls a different
        // AnalyticsReporter handler.
        requireView()
            .findViewById<TextView>(R.id.setup_captive_portal_network_limit_title)
            .setOnClickListener {
                captivePortalMapper.handleOpenWifiManage()
                showUsageLimitDialog()
            }
        getLimitInputView().setOnClickListener {
            captivePortalMapper.handleLimitInternetAccess()
            showUsageLimitDialog()
        }
    }

    fun showUsageLimitDialog() {
        LimitInternetUsagePickerDialog().apply {
            // Seeds the dialog with the number currently shown, so reopening it starts at the last
            // selection. The fragment tag and the request code are the same string.
            arguments = bundleOf(
                LimitInternetUsagePickerDialog.DIALOG_INITIAL_VALUE_KEY to getUsageLimitValue(),
                LimitInternetUsagePickerDialog.REQUEST_CODE_KEY to GUEST_WIFI_USAGE_LIMIT_REQUEST_CODE
            )
        }.show(childFragmentManager, GUEST_WIFI_USAGE_LIMIT_REQUEST_CODE)
    }

    /**
     * Rebuilt on each access. The key must equal the REQUEST_CODE_KEY argument given to the
     * dialog, or the selection never reaches handleUsageLimitSelectionDialog.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> get() =
        mapOf(
            GUEST_WIFI_USAGE_LIMIT_REQUEST_CODE to ::handleUsageLimitSelectionDialog
        )

    private fun handleUsageLimitSelectionDialog(result: Bundle) {
        // Only the label changes here; the view model learns the value when Next is tapped.
        // INPUT_FALLBACK, 20, is used if the bundle lacks the result key.
        getLimitInputView().text = percentPlaceholder.format(
            result.getInt(
                LimitInternetUsagePickerDialog.DIALOG_POSITIVE_RESULT_KEY,
                INPUT_FALLBACK
            )
        )
    }

    fun getNameInput() =
        requireView().findViewById<InputFieldView>(R.id.setup_captive_portal_network_name_input)

    fun getLimitInputView(): TextView =
        requireView().findViewById(R.id.setup_captive_portal_network_limit_input)

    fun getUsageLimitValue(): Int {
        // Expects a label such as "35 %": the suffix is removed to give "35 ", which trims to 35.
        // Text in any other shape makes toInt() throw.
        return getLimitInputView().text.toString().removeSuffix(PLACEHOLDER_PERCENT_SYMBOL).trim()
            .toInt()
    }

    fun getEnableSwitch(): SwitchCompat =
        requireView().findViewById(R.id.setup_captive_portal_network_enable_switch)

    fun getNextButton(): View = requireView().findViewById(R.id.setup_captive_portal_network_next_button)

    companion object {
        private const val GUEST_WIFI_USAGE_LIMIT_REQUEST_CODE =
            "GUEST_WIFI_USAGE_LIMIT_SELECTION_DIALOG"
        private const val INPUT_FALLBACK = 20
        private const val PLACEHOLDER_PERCENT_SYMBOL = "%"
    }
}
