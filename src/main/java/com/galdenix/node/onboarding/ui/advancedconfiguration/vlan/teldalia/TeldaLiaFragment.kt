/*
 * Lets the user edit a PPPoE login and password, then hands the result back through navigation.
 * Taps on the login and password rows ask TeldaLiaViewModel to emit commands. onDialogCommand
 * opens the matching input dialog, and the dialog's positive callback sends the new value back to
 * the view model. Each new TeldaLiaViewState is mapped to a UI model that refreshes both row
 * subtitles and the save button. Saving submits the current configuration, which onDialogCommand
 * maps and publishes as a navigation result before going back.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.alertdialog.EmailInputDialog
import com.galdenix.common.ui.alertdialog.PasswordInputDialog
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaDialogCommand
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import contract.DialogCommand
import app.valranor.contract.ViewState
import teldalia.TeldaLiaFragmentArgs
import vlan.pppoe.TeldaLiaDataMapper as PresentationToUiMapper
import vlan.pppoe.TeldaLiaUiToDataMapper as UiToPresentationMapper
import vlanmapper.TeldaLiaUiToPasswordSubtitleMapper
import vlan.state.TeldaLiaViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TeldaLiaFragment : Hilt_TeldaLiaFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_vlan_pppoe

    override val viewModel by viewModels<TeldaLiaViewModel>()

    private val args by navArgs<TeldaLiaFragmentArgs>()

    /**
     * Turns a presentation configuration into the UI model used for the subtitles and for the
     * navigation result.
     */
    @Inject
    lateinit var teldaLiaPresentationToUiMapper: PresentationToUiMapper

    /**
     * Turns the UI model taken from the navigation arguments into the presentation configuration
     * that seeds the view model.
     */
    @Inject
    lateinit var teldaLiaUiToPresentationMapper: UiToPresentationMapper

    @Inject
    lateinit var teldaLiaUiToPasswordSubtitleMapper: TeldaLiaUiToPasswordSubtitleMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * The two dialog commands are matched by equality as single objects, while the submit command
     * carries data and is matched by type.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            TeldaLiaDialogCommand.ChangeEmailCommand -> EmailInputDialog(requireContext()).show(
                title = R.string.advanced_configuration_change_email_dialog_title,
                positiveButton = R.string.advanced_configuration_change_email_dialog_positive_button,
                negativeButton = R.string.advanced_configuration_change_email_dialog_cancel_button,
                onPositiveButtonClick = { newEmail -> viewModel.onUsernameChanged(newEmail) }
            )

            TeldaLiaDialogCommand.ChangePasswordCommand -> PasswordInputDialog(requireContext()).show(
                title = R.string.advanced_configuration_change_password_dialog_title,
                positiveButton = R.string.advanced_configuration_change_password_dialog_positive_button,
                negativeButton = R.string.advanced_configuration_change_password_dialog_cancel_button,
                onPositiveButtonClick = { newPassword -> viewModel.onPasswordChanged(newPassword) }

            )

            is TeldaLiaDialogCommand.SubmitVlanPPoeConfiguration -> {
                val uiModel = teldaLiaPresentationToUiMapper.map(dialogCommand.configuration)
                // Anything that reads this result back must use the same key string.
                setNavigationResult(
                    "ADVANCED_CONFIGURATION_VLAN_PPPOE_RESULT",
                    uiModel
                )
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Smart-casts the state for the lines below; a ViewState of any other type throws
        // ClassCastException here.
        viewState as TeldaLiaViewState
        val uiModel = teldaLiaPresentationToUiMapper.map(viewState.configuration)
        val loginSubtitle = uiModel.username
        requireView().findViewById<SettingsItemView>(R.id.vlan_ppoe_login_view)
            .subtitle = loginSubtitle
        // The password subtitle comes from a mapper applied to the whole UI model, while the login
        // subtitle is the username field itself.
        val passwordSubtitle = teldaLiaUiToPasswordSubtitleMapper.transform(uiModel)
        requireView().findViewById<SettingsItemView>(R.id.vlan_ppoe_password_view)
            .subtitle = passwordSubtitle
        // The save action follows the view model's isDoneActionEnabled flag on every state change.
        requireView().findViewById<ActionAppBar>(R.id.vlan_ppoe_app_bar)
            .setSaveButtonEnabled(viewState.isDoneActionEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SettingsItemView>(R.id.vlan_ppoe_login_view).setOnClickListener {
            viewModel.onChangeEmailClicked()
        }
        requireView().findViewById<SettingsItemView>(R.id.vlan_ppoe_password_view).setOnClickListener {
            viewModel.onChangePasswordClicked()
        }
        requireView().findViewById<ActionAppBar>(R.id.vlan_ppoe_app_bar).setOnActionListener(
            ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = {
                    with(viewModel) {
                        // notify is called before navigateBack, so the submit command carrying the
                        // current state's configuration is issued before leaving the screen.
                        notify(TeldaLiaDialogCommand.SubmitVlanPPoeConfiguration(currentViewState<TeldaLiaViewState>().configuration))
                        navigateBack()
                    }
                }
            )
        )
        // With no configuration in the arguments, the view model is not seeded and keeps whatever
        // state it starts with.
        args.teldaLiaConfiguration?.let { uiModel ->
            viewModel.onViewCreated(teldaLiaUiToPresentationMapper.map(uiModel))
        }
    }
}
