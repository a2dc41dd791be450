/*
 * Hosts the digital security settings screen, which holds a privacy card and a settings options
 * card inside a container that can block touches. Each new view state locks, dims and trims the
 * cards while settings are disabled. Clicks on either card arrive in onProcessed and become
 * view-model commands, or navigation to the remote-access protection screen. The view model sends
 * commands back through onDialogCommand, which shows a confirmation dialog whose positive button
 * calls the matching card's view model. Every view is looked up again from requireView on each
 * access, so these members work only while the fragment's view exists.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.j_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.residential.presentation.digitalsecuritysettings.TorreNixSettingsViewModel
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.ui.digitalsecuritysettings.widgets.TorreNixPrivacyCardView
import com.galdenix.residential.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView
import com.galdenix.residential.ui.personprofile.model.RemoteAccessProtectionType
import com.plumewifi.plume.R

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import l4.navigate
import nd0.TorreNixSettingsCommand
import nd0.TorreNixSettingsViewState2
import oj0.TorreNixSettingsDestinationMapper
import pj0.TorreNixSettingsNavArgs
import pj0.RemoteAccessProtectionDirections
import qd0.PrivacyLinkDestination
import qj0.DeleteEventsClicked
import qj0.IotProtectionDisableClicked
import qj0.IotProtectionEnableClicked
import qj0.RemoteAccessBlockAllEvent
import cardevent.CardEvent
import qm.CardEventListener
import contract.DialogCommand
import xm.CloseClickListener
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TorreNixSettingsFragment : Hilt_TorreNixSettingsFragment<ViewState, ErrorState>(), CardEventListener {

    /**
     * The layout must contain every id looked up below: the app bar, the options card, the privacy
     * card and the card container.
     */
    override val layoutId: Int = R.layout.fragment_digital_security_settings
    @Inject
    override lateinit var destinationMapper: TorreNixSettingsDestinationMapper
    override val viewModel: TorreNixSettingsViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so other fragments in that activity get the same instance.
     */
    private val membershipRenewalViewModel by activityViewModels<MembershipRenewalViewModel>()
    /**
     * Holds the last isSettingsDisabled value and stays true until the first view state arrives.
     */
    private var shouldInterceptTouch: Boolean = true
    private val navArgs: TorreNixSettingsNavArgs by navArgs()

    override fun onViewStateChanged(viewState: ViewState) {
        // Unchecked cast: any other ViewState type throws ClassCastException here.
        viewState as TorreNixSettingsViewState2
        viewState.run {
            this@TorreNixSettingsFragment.shouldInterceptTouch = isSettingsDisabled
            // Example: isSettingsDisabled true makes the container swallow touches, draws it at
            // half opacity and hides the delete-events entry; false undoes all three.
            cardContainer.shouldInterceptTouch = isSettingsDisabled
            cardContainer.alpha = if (isSettingsDisabled) 0.5f else 1f
            privacyCardView.setDeleteGuardEventsVisible(!isSettingsDisabled)
        }
    }

    /**
     * Only the three click objects and RemoteAccessBlockAllEvent are handled; every other event is
     * ignored. The click commands go to the view model, which sends them back as dialog commands
     * for confirmation.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            IotProtectionEnableClicked -> {
                viewModel.notify(TorreNixSettingsCommand.EnableIotProtectionCommand)
            }

            DeleteEventsClicked -> {
                viewModel.notify(TorreNixSettingsCommand.DeleteEventsCommand)
            }

            IotProtectionDisableClicked -> {
                viewModel.notify(TorreNixSettingsCommand.DisableIotProtectionCommand)
            }

            is RemoteAccessBlockAllEvent -> {
                // The event's countToBlock is passed on as the destination's argument.
                navigate(RemoteAccessProtectionDirections(event.countToBlock))
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView is valid here because the view has already been created by the time
        // onViewCreated runs.
        val torreNixSettingAppBar: ActionAppBar =
            requireView().findViewById(R.id.digital_security_settings_app_bar)
        torreNixSettingAppBar.onActionListener = ActionAppBarListener(viewModel)
        // Read once from the navigation arguments and captured by the switch callback below.
        val torreNixSectionDataContext = navArgs.dataContext
        privacyCardView.setupCardView()
        // On each privacy switch change, maps the navigation data context with the options card's
        // mapper and fetches settings again with the result.
        privacyCardView.onPrivacySectionCardSwitchChangeAction = {
            findCardView(
                this@TorreNixSettingsFragment
            ).run {
                val presentationMapped =
                    dataContextUiToPresentationMapper.map(torreNixSectionDataContext)
                viewModel.fetchSettings(presentationMapped)
            }
        }
        privacyCardView.onLinkToMoreAction = {
            viewModel.navigate(PrivacyLinkDestination)
        }
        val torreNixCardDataContext = navArgs.dataContext
        val torreNixSettingsCardView: TorreNixSettingOptionsCardView =
            requireView().findViewById(R.id.digital_security_settings_card_view)
        torreNixSettingsCardView.run {
            setupCardView(torreNixCardDataContext)
            cardListener = this@TorreNixSettingsFragment
            // The card gets this fragment's child fragment manager rather than the activity's.
            fragmentManager = childFragmentManager
            contentAccessVisible = false
        }
        // Both cards report their events to onProcessed.
        privacyCardView.cardListener = this
        cardContainer.setOnClickListener(CloseClickListener(this, 9))

        // Runs each time the remote-access protection screen posts a result under this key. A
        // missing or wrongly typed value makes the cast throw before the dialog opens.
        setFragmentResultListener("REMOTE_ACCESS_PROTECTION_ACTION_REQUEST_KEY") { _, bundle ->
            val selectedRemoteAccessProtectionType =
                bundle.get("selectedRemoteAccessProtectionType") as RemoteAccessProtectionType
            displayTorreNixDialog()
        }
    }

    /**
     * The overwrite dialog's positive button is bound to NoOpDialogAction, so confirming starts no
     * further work from this fragment.
     */
    private fun displayTorreNixDialog() {
        // the last argument marks which parameters take their default values
        j_2.O(
            this,
            null,
            R.string.person_digital_security_settings_ad_blocking_overwrite_dialog_title,
            null,
            null,
            R.string.person_digital_security_settings_dialog_overwrite,
            NoOpDialogAction,
            null,
            R.string.cancel_action,
            null,
            null,
            false,
            null,
            3917
        )
    }

    /**
     * Only the three settings commands produce a dialog; any other value returns before anything
     * is shown.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        val title: Int?
        val message: Int
        val positiveText: Int
        val positiveAction: () -> Unit
        val defaultsMask: Int
        when (dialogCommand) {
            TorreNixSettingsCommand.DeleteEventsCommand -> {
                title = R.string.digital_security_setting_delete_event_dialog_title
                message = R.string.digital_security_setting_delete_event_dialog_message
                positiveText = R.string.digital_security_setting_delete_dialog_clear_data
                // Events are deleted only after the user confirms, through the privacy card's own
                // view model.
                positiveAction = {
                    privacyCardView.viewModel.deleteEvents()
                }
                defaultsMask = 2885
            }

            TorreNixSettingsCommand.DisableIotProtectionCommand -> {
                // The IoT protection dialogs have no title and show only a message.
                title = null
                message =
                    R.string.digital_security_setting_advanced_iot_protection_disable_dialog_message
                positiveText = R.string.digital_security_setting_iot_protection_disable
                // Confirming turns IoT protection off by passing false to the options card's view
                // model.
                positiveAction = {
                    findCardView(this@TorreNixSettingsFragment).viewModel.setToggleF(false)
                }
                defaultsMask = 2887
            }

            TorreNixSettingsCommand.EnableIotProtectionCommand -> {
                title = null
                message =
                    R.string.digital_security_setting_advanced_iot_protection_enable_dialog_message
                positiveText = R.string.digital_security_setting_iot_protection_enable
                // Confirming turns IoT protection on by passing true to the options card's view
                // model.
                positiveAction = {
                    findCardView(this@TorreNixSettingsFragment).viewModel.setToggleG(true)
                }
                defaultsMask = 2887
            }

            else -> return
        }
        // the last argument marks which parameters take their default values
        j_2.O(
            this,
            null,
            title,
            null,
            message,
            positiveText,
            positiveAction,
            null,
            R.string.cancel_action,
            null,
            null,
            false,
            null,
            defaultsMask
        )
    }

    /**
     * Looked up again on every read; requireView throws IllegalStateException once the view is
     * gone, for example after onDestroyView.
     */
    val privacyCardView: TorreNixPrivacyCardView
        get() = requireView().findViewById(R.id.digital_security_settings_privacy_section_card_view)

    val cardContainer: InterceptTouchLinearLayout
        get() = requireView().findViewById(R.id.digital_security_setting_card_container)

    /**
     * Searches the given fragment's view, which lets the dialog lambdas pass
     * this@TorreNixSettingsFragment explicitly.
     */
    fun findCardView(fragment: TorreNixSettingsFragment): TorreNixSettingOptionsCardView {
        return fragment.requireView()
            .findViewById(R.id.digital_security_settings_card_view)
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
