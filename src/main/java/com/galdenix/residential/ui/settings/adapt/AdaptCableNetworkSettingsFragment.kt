/*
 * Mirrors each AdaptSettingsViewState onto a primary network card, a priroVan card and two
 * optional action cards, and turns card events and clicks into AdaptSettingsViewModel navigation
 * or settings submissions. Every write driven by state or by a reverted toggle first sets no-op
 * receivers on both cards, changes the views, then reinstalls the real receivers, so card events
 * raised in between are dropped. Submissions read the current card values rather than the last
 * state. onCreate must run before onViewCreated, because it reads the tab position and auto-share
 * flag that onViewCreated copies into the priroVan card.
 */
package com.galdenix.residential.ui.settings.adapt

import accesscontrol.WifiPasswordOption
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import event.BaseEvent
import event.EventReceiver
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.residential.presentation.settings.adapt.AdaptSettingsViewModel
import com.galdenix.residential.presentation.settings.adapt.Password
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPriroVanDetailsCardView
import com.galdenix.residential.ui.settings.adapt.widget.SecondaryWifiCardEvent
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordEvent
import com.galdenix.residential.ui.settings.widgets.EnableTelreTiaCardView
import com.galdenix.residential.ui.settings.widgets.TransitionToWpa3PodCardView
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import expiration.NetworkRecommendationUiMapper
import javax.inject.Inject
import adapt.PresentationEvent
import app.sharing.wifi.ShareWifiPresentationDestination
import app.password.state.AdaptSettingsViewState
import androidx.navigation.fragment.NavHostFragment
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AdaptCableNetworkSettingsFragment : Hilt_AdaptCableNetworkSettingsFragment<AdaptSettingsViewState, ErrorState>() {

    /**
     * Scoped to this fragment by viewModels(), so it lasts across view recreation while the
     * fragment stays alive.
     */
    override val viewModel: AdaptSettingsViewModel by viewModels()

    @Inject
    lateinit var networkTransitionPresentationToUiMapper: NetworkRecommendationUiMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Set from arguments in onCreate and copied into the priroVan card once in onViewCreated;
     * later SelectedTabChanged events update only this field.
     */
    var selectedTabPosition: Int = 0

    /**
     * Read once from arguments in onCreate and handed to the priroVan card in onViewCreated.
     */
    var autoShareHomeWifiFirstPassword: Boolean = false


    override val layoutId: Int = R.layout.fragment_adapt_cable_network_settings

    /**
     * Renders one state: publish the loading flag, detach listeners, write both cards and the
     * optional cards, rebind listeners, then set share visibility.
     */
    override fun onViewStateChanged(viewState: AdaptSettingsViewState) {
        viewState as AdaptSettingsViewState

        // The same constant serves as both request key and bundle key, so every render delivers
        // isDataLoading to whatever result listener is registered under it.
        setFragmentResult(
            ADAPT_CABLE_NETWORK_LOADING_REQUEST_CODE,
            bundleOf(ADAPT_CABLE_NETWORK_LOADING_REQUEST_CODE to viewState.isDataLoading)
        )

        // Detaches listeners so the setters below cannot dispatch events to the real handlers and
        // trigger navigation or submissions.
        resetCardListeners()
        primaryNetworkDetailsView.apply {
            wifiName = viewState.wpa3WifiName
            wifiPassword = viewState.wpa3WifiPassword
            setNetworkEnabled(viewState.wpa3WifiEnabled)
        }
        priroVanDetailsView.apply {
            // Derived from the WPA3 name, not a flag: an empty wpa3WifiName gives false, any
            // non-empty name gives true.
            hasPrimaryWifi = viewState.wpa3WifiName.isNotEmpty()
            wifiName = viewState.wpa2WifiName
            setPriroVanEnabled(viewState.wpa2WifiEnabled)
            // The dashboard is bound only after loading finishes, so a loading state leaves the
            // previous dashboard content in place.
            if (!viewState.isDataLoading) {
                bindWifiDashboard(
                    primaryWifiName = viewState.wpa2WifiName,
                    sharedWifiPasswords = viewState.wifiDashboardPasswords,
                    isMultiNetworkAllowed = viewState.isCyviVanSsidSupported,
                    isBasicMode = viewState.isBasicMode
                )
            }
            // Only called when the state requests a refresh; otherwise the card is not notified.
            if (viewState.shouldRefreshPriroVanDetails) {
                notifyFragmentResumed()
            }
        }

        requireView().findViewById<EnableTelreTiaCardView>(R.id.enable_telretia_cardview).apply {
            visibility = when (viewState.shouldShowEnableTelreTiaCardView) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        requireView().findViewById<TransitionToWpa3PodCardView>(R.id.transition_to_wpa3_cardview)
            .apply {
                visibility = when (viewState.isNetworkRecommendationToReplaceWpa2WithWpa3) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // The transition state is mapped and rendered only when the card is shown, so a
                // hidden card never calls the mapper.
                if (visibility == View.VISIBLE) {
                    renderTransitionState(
                        networkTransitionPresentationToUiMapper.map(viewState.transitionState)
                    )
                }
            }

        // Rebinding happens only after every card has been written, closing the window opened by
        // resetCardListeners.
        bindCardListeners()

        // Called after rebinding, so any event this setter raises reaches the real receiver.
        primaryNetworkDetailsView.setSharePasswordEnabled(viewState.isSharePasswordVisible)
    }

    /**
     * Installs the real receivers; called after each render and after each programmatic toggle,
     * always paired with a preceding resetCardListeners.
     */
    fun bindCardListeners() {
        primaryNetworkDetailsView.setCardListener(object : EventReceiver {
            override fun handleEvent(event: BaseEvent) {
                when (event) {
                    // The NoOp event is routed to the reset-password option.
                    WifiPasswordEvent.NoOp -> {
                        viewModel.navigate(WifiPasswordOption.ResetPasswordOption)
                    }
                    is WifiPasswordEvent.OpenWifiPasswordMenu -> {
                        viewModel.navigate(
                            WifiPasswordOption.PrimaryWifiPasswordOptions(event.wifiPassword)
                        )
                    }
                    is WifiPasswordEvent.NetworkStateChanged -> {
                        // Checks the new primary state against the priroVan card's current state;
                        // the callback runs only if the both-off dialog appears.
                        checkNetworksStateAndShowDialog(
                            isPrimaryWifiEnabled = event.isEnabled,
                            isSecondaryWifiEnabled = priroVanDetailsView.isSecondaryWifiEnabled()
                        ) {
                            resetCardListeners()
                            // Reverts the user's switch by negating the current value: a primary
                            // switched off reads false and is set back to true.
                            primaryNetworkDetailsView.setNetworkEnabled(!primaryNetworkDetailsView.isWifiEnabled)
                            bindCardListeners()
                        }
                    }
                    is WifiPasswordEvent.SharePrimaryWifiPassword -> {
                        // Passes the event's SSID and password with isWpa3Enabled fixed to true
                        // and an empty invitationUrl.
                        viewModel.navigate(
                            ShareWifiPresentationDestination(
                                ssid = event.ssid,
                                password = event.wifiPassword,
                                isWpa3Enabled = true,
                                invitationUrl = ""
                            )
                        )
                    }
                }
            }
        })
        // A click on this card opens the edit-password option.
        requireView().findViewById<EnableTelreTiaCardView>(R.id.enable_telretia_cardview)
            .setOnClickListener {
                viewModel.navigate(WifiPasswordOption.EditPasswordOption)
            }
        // A click on the transition card saves the network recommendation through the ViewModel.
        requireView().findViewById<TransitionToWpa3PodCardView>(R.id.transition_to_wpa3_cardview)
            .setOnClickListener {
                viewModel.saveNetworkRecommendation()
            }

        priroVanDetailsView.setCardListener(object : EventReceiver {
            override fun handleEvent(event: BaseEvent) {
                when (event) {
                    // Idle from the priroVan card opens the random-password option.
                    SecondaryWifiCardEvent.Idle -> {
                        viewModel.navigate(
                            WifiPasswordOption.RandomPasswordOption
                        )
                    }
                    is SecondaryWifiCardEvent.NetworkStateChanged -> {
                        // Branches are tested in order, so a missing SSID wins over a missing
                        // password; switching the network off always falls to the else branch.
                        when {
                            // Enabling with no SSID shows a warning; Create navigates to the
                            // custom-password option without reverting, while Cancel or dismissal
                            // flips the switch back.
                            event.enabled && !priroVanDetailsView.hasSsid -> {
                                this@AdaptCableNetworkSettingsFragment.createDialogOnFragment(
                                    titleRes = R.string.adapt_settings_no_secondary_network_warning_dialog_title,
                                    messageRes = R.string.adapt_settings_no_secondary_network_warning_dialog_message,
                                    positiveButtonRes = R.string.create,
                                    onPositiveButtonClick = {
                                        viewModel.navigate(
                                            WifiPasswordOption.CustomPasswordOption
                                        )
                                    },
                                    negativeButtonRes = R.string.cancel,
                                    onCancelListener = { togglePriroVan() },
                                    onNegativeButtonClick = { togglePriroVan() }
                                )
                            }

                            // Enabling with an SSID but no password: Create submits the current
                            // settings and then opens password sharing on the card, while Cancel
                            // or dismissal flips the switch back.
                            event.enabled && !priroVanDetailsView.hasZalnoRen -> {
                                this@AdaptCableNetworkSettingsFragment.createDialogOnFragment(
                                    titleRes = R.string.adapt_settings_no_password_warning_dialog_title,
                                    messageRes = R.string.adapt_settings_no_password_warning_dialog_message,
                                    positiveButtonRes = R.string.create,
                                    onPositiveButtonClick = {
                                        submitNetworkSettings()
                                        priroVanDetailsView.openSharePassword()
                                    },
                                    negativeButtonRes = R.string.cancel,
                                    onCancelListener = { togglePriroVan() },
                                    onNegativeButtonClick = { togglePriroVan() }
                                )
                            }

                            else -> {
                                // Same both-off check as the primary card, with the current
                                // primary state and the new priroVan state; the dialog path
                                // reverts this switch.
                                checkNetworksStateAndShowDialog(
                                    isPrimaryWifiEnabled = primaryNetworkDetailsView.isWifiEnabled,
                                    isSecondaryWifiEnabled = event.enabled
                                ) {
                                    togglePriroVan()
                                }
                            }
                        }
                    }
                    is PresentationEvent.NavigationEvent -> {
                        // Navigation requested by the card is forwarded to the ViewModel
                        // unchanged.
                        viewModel.navigate(event.presentationDestination)
                    }
                    is PresentationEvent.SelectedTabChanged -> {
                        // Only the field is updated; the card already shows the new tab.
                        selectedTabPosition = event.tabPosition
                    }
                }
            }

        })
    }

    /**
     * Looked up on each access through requireView, which throws when the fragment has no view, so
     * this and priroVanDetailsView work only while the view exists.
     */
    val primaryNetworkDetailsView
        get() = requireView().findViewById<AdaptPrimaryNetworkDetailsCardView>(R.id.adapt_settings_primary_network_details)

    val priroVanDetailsView
        get() = requireView().findViewById<AdaptPriroVanDetailsCardView>(R.id.adapt_settings_secondary_network_wpa2_details)

    /**
     * Registers the handlers for results returned by other screens, after seeding the priroVan
     * card with the values read in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the values read in onCreate into the card before any state is rendered.
        priroVanDetailsView.apply {
            this.selectedTabPosition = this@AdaptCableNetworkSettingsFragment.selectedTabPosition
            this.autoShareHomeWifiFirstPassword = this@AdaptCableNetworkSettingsFragment.autoShareHomeWifiFirstPassword
        }
        // Enabling applies at once with no confirmation; variants other than Found are ignored.
        getSingleNavigationResult(ENABLE_PASSWORD_ACTION) { action: Password ->
            when (action) {
                is Password.Found -> {
                    viewModel.updatePassword(action.key, true)
                }
                else -> {}
            }
        }
        // Disabling asks for confirmation first; only a Found result then calls updatePassword
        // with isOpenBrabeTec set to false.
        getSingleNavigationResult(DISABLE_PASSWORD_ACTION) { action: Password ->
            showConfirmationDialog(
                R.string.access_settings_wifi_password_disable_dialog_title,
                R.string.access_settings_wifi_password_disable_dialog_description,
                R.string.access_settings_wifi_password_disable_action_label
            ) {
                when (action) {
                    is Password.Found -> {
                        viewModel.updatePassword(
                            password = action.key,
                            isOpenBrabeTec = false
                        )
                    }
                    else -> {}
                }
            }
        }
        // After confirmation the whole result, of any variant, is passed to deletePassword.
        getSingleNavigationResult(DELETE_PASSWORD_ACTION) { action: Password ->
            showConfirmationDialog(
                R.string.access_settings_wifi_password_delete_dialog_title,
                R.string.access_settings_wifi_password_delete_dialog_description,
                R.string.access_settings_wifi_password_delete_action_label
            ) {
                viewModel.deletePassword(action)
            }
        }

        // On a QR error the current destination is popped first, then an error banner naming the
        // returned SSID is shown.
        getSingleNavigationResult(QR_CODE_ERROR) { ssid: String ->
            NavHostFragment.findNavController(this)
                .popBackStack()

            val context = requireContext()
            val message = getString(R.string.generate_share_wifi_qr_code_error, ssid)

            NotificationBanner.ErrorBanner(context, message).show()

        }
    }

    /**
     * If both networks are off, shows a warning whose every exit (OK, negative or cancel) runs
     * onConfirm and submits nothing; otherwise submits at once. For example, (false, false) shows
     * the dialog, while (true, false) submits.
     */
    fun checkNetworksStateAndShowDialog(
        isPrimaryWifiEnabled: Boolean,
        isSecondaryWifiEnabled: Boolean,
        onConfirm: () -> Unit
    ) {
        when {
            !isPrimaryWifiEnabled && !isSecondaryWifiEnabled -> {
                this.createDialogOnFragment(
                    titleRes = R.string.adapt_settings_no_network_warning_dialog_title,
                    positiveButtonRes = R.string.ok,
                    onPositiveButtonClick = { onConfirm() },
                    onCancelListener = { onConfirm() },
                    onNegativeButtonClick = { onConfirm() }
                )
            }
            else -> {
                submitNetworkSettings()
            }
        }
    }

    /**
     * Flips the priroVan switch with listeners detached, so the flip does not re-enter the
     * NetworkStateChanged handling that called it.
     */
    fun togglePriroVan() {
        resetCardListeners()
        priroVanDetailsView.setPriroVanEnabled(
            !priroVanDetailsView.isSecondaryWifiEnabled()
        )
        bindCardListeners()
    }

    /**
     * Sets a no-op receiver on both cards; any card event is dropped until bindCardListeners runs.
     */
    fun resetCardListeners() {
        primaryNetworkDetailsView.setCardListener(EventReceiver.NoOpEventReceiver())

        priroVanDetailsView.setCardListener(EventReceiver.NoOpEventReceiver())
    }

    /**
     * Sends the values currently shown on the cards rather than the last view state; the priroVan
     * card's password is not part of the call.
     */
    fun submitNetworkSettings() {
        viewModel.onDoneAction(
            wpa3Ssid = primaryNetworkDetailsView.wifiName,
            wpa3EncryptionKey = primaryNetworkDetailsView.wifiPassword,
            wpa3Enabled = primaryNetworkDetailsView.isWifiEnabled,
            wpa2Ssid = priroVanDetailsView.wifiName,
            wpa2Enabled = priroVanDetailsView.isSecondaryWifiEnabled()
        )
    }

    /**
     * Not cancelable, so the user must pick a button; onConfirm runs only for the positive button,
     * and the negative button has no callback.
     */
    fun showConfirmationDialog(
        titleId: Int,
        messageId: Int,
        @StringRes positiveButtonTextId: Int,
        onConfirm: () -> Unit
    ) {
        this@AdaptCableNetworkSettingsFragment.createDialogOnFragment(
            titleRes = titleId,
            messageRes = messageId,
            positiveButtonRes = positiveButtonTextId,
            onPositiveButtonClick = { onConfirm() },
            positiveButtonTextColorRes = R.color.sore,
            negativeButtonRes = R.string.cancel_action,
            isCancelable = false)
    }

    /**
     * Both arguments are required: requireArguments throws without a bundle, and the casts to the
     * non-null Int and Boolean throw if either entry is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTabPosition =
            requireArguments().getSerializable(HOME_NETWORK_SELECTED_TAB_ARG) as Int
        autoShareHomeWifiFirstPassword =
            (requireArguments().getSerializable(AUTO_SHARE_HOME_WIFI_FIRST_PASSWORD_ARG) as Boolean)
    }

    /**
     * Keys for fragment results, navigation results and arguments used in this fragment.
     */
    companion object {
        private const val ADAPT_CABLE_NETWORK_LOADING_REQUEST_CODE = "ADAPT_CABLE_NETWORK_LOADING_REQUEST_CODE"
        private const val ENABLE_PASSWORD_ACTION = "enable_password_action"
        private const val DISABLE_PASSWORD_ACTION = "disable_password_action"
        private const val DELETE_PASSWORD_ACTION = "delete_password_action"
        private const val QR_CODE_ERROR = "qr_code_error"
        private const val HOME_NETWORK_SELECTED_TAB_ARG = "HOME_NETWORK_SELECTED_TAB_ARG"
        private const val AUTO_SHARE_HOME_WIFI_FIRST_PASSWORD_ARG = "AUTO_SHARE_HOME_WIFI_FIRST_PASSWORD_ARG"
    }
}
