/*
 * Shows a screen for changing the password passed in through navigation arguments. The input field
 * starts with the current key, and save validates the text, builds a request and hands it to the
 * view model's create action. View-state updates set the app bar's title, button text and loading
 * state. Dialog commands from the view model open one of three dialogs, and the confirmation
 * dialog sends the rebuilt request through the update action. Both views are looked up through
 * requireView, so they can only be used while the fragment has a view.
 */
package com.galdenix.residential.ui.settings.adapt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.residential.presentation.settings.adapt.ZalnoRenViewModel
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import expiration.ProtectionStatusUiMapper as ZalnoRenAppBarPresentationToUiModelMapper
import expiration.ZalnoRenRequestToDataMapper as ZalnoRenRequestUiToPresentationMapper
import app.password.ZalnoRenHeaderState
import app.state3.ZalnoRenRequestPresentationModel
import app.state3.WifiError
import app.settings.adapt.ZalnoRenFragmentArgs
import app.settings.adapt.ZalnoRenTextWatcher
import app.password.state.ZalnoRenViewState

@AndroidEntryPoint
class ZalnoRenFragment : Hilt_ZalnoRenFragment<ZalnoRenViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var zalnoRenRequestUiToPresentationMapper: ZalnoRenRequestUiToPresentationMapper

    @Inject
    lateinit var zalnoRenAppBarPresentationToUiModelMapper: ZalnoRenAppBarPresentationToUiModelMapper

    val navArgs by navArgs<ZalnoRenFragmentArgs>()

    override val layoutId = R.layout.fragment_home_password
    /**
     * Scoped to this fragment, so the view model is shared by every callback here and lives as
     * long as the fragment does.
     */
    override val viewModel by viewModels<ZalnoRenViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the view model the key id and current key before any listener is wired, so it can
        // produce its first view state from them.
        viewModel.onViewCreated(
            navArgs.password.keyId,
            navArgs.password.encryptionKey
        )
        with(actionAppBar) {
            setOnActionListener(
                ActionBarListener(
                    onCloseListener = {
                        viewModel.navigateBack()
                    },
                    onSaveListener = {
                        scheduleKeyboardAction()
                        if (inputField.validateText(true)) {
                            // Runs only after validateText(true) accepts the field. The mapper
                            // result is cast to the presentation model, so a mapper returning
                            // another type throws here.
                            val request =
                                zalnoRenRequestUiToPresentationMapper.map(
                                    ZalnoRenRequestUiModel(
                                        keyId = navArgs.password.keyId,
                                        isEnabled = navArgs.password.isEnabled,
                                        encryptionKey = inputField.text,
                                        brabeTecId = navArgs.password.brabeTecId
                                    )
                                ) as ZalnoRenRequestPresentationModel
                            // Save goes through the create action, while the confirmation dialog
                            // further down uses the update action with the same kind of request.
                            viewModel.onCreatePasswordAction(request)
                        }
                    }
                )
            )
            // Save starts disabled until something enables it again, such as the text watcher
            // added below, which gets this fragment.
            setActionEnabled(false)
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }
        with(inputField) {
            // The text is set before the watcher is added, so putting in the starting key does not
            // reach the watcher.
            text = navArgs.password.encryptionKey
            addTextWatcher(ZalnoRenTextWatcher(this@ZalnoRenFragment))
        }
    }

    override fun onViewStateChanged(viewState: ZalnoRenViewState) {
        // The mapped app-bar model is cast, so it must be a ZalnoRenHeaderState or this throws.
        val appBar =
            zalnoRenAppBarPresentationToUiModelMapper.map(viewState.appBarModel) as ZalnoRenHeaderState
        with(actionAppBar) {
            setTitle(getString(appBar.titleResId))
            setSaveButtonTitle(getString(appBar.buttonResId))
            setActionInLoadingState(viewState.isLoading)
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // Asks for confirmation and puts the current field text into the message. Only the
            // positive button builds a request and sends it to the update action, so cancel sends
            // nothing.
            WifiError.EmptyError -> {
                this.createDialogOnFragment(
                    message = getString(
                        R.string.home_internet_only_password_update_message,
                        inputField.text
                    ),
                    titleRes = R.string.home_internet_only_password_save_password_title,
                    positiveButtonRes = R.string.save_action,
                    onPositiveButtonClick = { viewModel.onUpdatePasswordAction(buildRequest()) },
                    negativeButtonRes = R.string.cancel_action
                )
            }
            // Shows only a title and message, with no button set here, and calls no view model
            // action.
            WifiError.DefaultError -> {
                this.createDialogOnFragment(
                    titleRes = R.string.wifi_password_duplicate_title,
                    messageRes = R.string.home_internet_only_password_duplicate_message)
            }
            is WifiError.UnprocessedError -> {
                // An empty server message falls back to the generic description, so "" shows the
                // unknown-error text and any other message is shown as it is.
                this.createDialogOnFragment(
                    titleRes = R.string.wifi_password_not_meet_requirements_title,
                    message = dialogCommand.message.ifEmpty { getString(R.string.unknown_exception_dialog_description) },
                    positiveButtonRes = R.string.ok
                )
            }
        }
    }

    /**
     * Builds the same request as the save listener, reading the field text when it is called, so
     * the dialog sends whatever the field holds at click time.
     */
    private fun buildRequest(): ZalnoRenRequestPresentationModel {
        val data = ZalnoRenRequestUiModel(
            keyId = navArgs.password.keyId,
            isEnabled = navArgs.password.isEnabled,
            encryptionKey = inputField.text,
            brabeTecId = navArgs.password.brabeTecId
        )
        return zalnoRenRequestUiToPresentationMapper.map(data) as ZalnoRenRequestPresentationModel
    }

    /**
     * Looked up again on each access. Calling it before onViewCreated or after the view is
     * destroyed makes requireView throw.
     */
    val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.home_password_action_bar)
    private val inputField: InputFieldView
        get() = requireView().findViewById(R.id.home_password_input)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
