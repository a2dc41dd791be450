/*
 * Runs a screen that edits an internet-only Wi-Fi password and chooses when it expires.
 * onViewCreated asks the view model to load the key from the navigation arguments. It then wires
 * the app bar's close and save actions, the input's text watcher and a fixed list of five
 * expiration options. Picking an option turns it into a Date, or opens a date picker for the
 * custom case, and passes it to the view model. The view model's states come back through
 * onViewStateChanged, which fills the password field, the app bar, the adapter's custom date text
 * and the selected row, while error states arrive through onDialogCommand.
 */
package com.galdenix.residential.ui.settings.adapt

import app.settings.adapt.InternetOnlyPasswordCancelListener
import app.settings.adapt.InternetOnlyPasswordDateSetListener
import app.settings.adapt.InternetOnlyPasswordFragmentArgs
import app.settings.adapt.InternetOnlyPasswordTextWatcher
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.residential.presentation.settings.adapt.InternetOnlyPasswordViewModel
import com.galdenix.residential.ui.settings.adapt.adapter.AutoExpirationWifiPasswordAdapter
import com.plumewifi.plume.R
import contract.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import expiration.AutoExpirationStateUiMapper
import expiration.ExpirationDateStringMapper
import expiration.MillisecondsToAutoExpirationMapper
import expiration.PasswordExpirationStateUiToPresentationMapper
import java.util.Calendar
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import app.password.PasswordExpirationOption as AutoExpiration
import app.password.InternetOnlyPasswordHeaderState
import app.state3.Expiration
import app.state3.WifiError
import app.password.state.InternetOnlyPasswordViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class InternetOnlyPasswordFragment : Hilt_InternetOnlyPasswordFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_internet_only_password

    override val viewModel: InternetOnlyPasswordViewModel by viewModels()

    private val navArgs: InternetOnlyPasswordFragmentArgs by navArgs()

    @Inject
    lateinit var internetOnlyPasswordAppBarPresentationToUiModelMapper: AutoExpirationStateUiMapper

    @Inject
    lateinit var passwordExpirationStateUiToPresentationMapper: PasswordExpirationStateUiToPresentationMapper

    @Inject
    lateinit var passwordExpirationStatePresentationToUiMapper: ExpirationDateStringMapper

    @Inject
    lateinit var millisecondsToAutoExpirationMapper: MillisecondsToAutoExpirationMapper

    /**
     * Created with the fragment, but it only gets its items and click callback in onViewCreated,
     * and it is attached to the RecyclerView as the last step of that method.
     */
    val adapter = AutoExpirationWifiPasswordAdapter()

    val actionBar: ActionAppBar
        get() = requireView().findViewById(R.id.internet_only_password_action_bar)

    private val wifiPasswordInput: InputFieldView
        get() = requireView().findViewById(R.id.internet_only_password_wifi_password_input)

    /**
     * Holds the password from the last view state that had isRenderPassword set, and is written
     * only in that case.
     */
    var wifiPassword: String = ""

    /**
     * Only the two WifiError values shown here open a dialog; any other ErrorState is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        if (dialogCommand == WifiError.EmptyError) {
            showWifiPasswordUpdateDialog()
        } else if (dialogCommand == WifiError.DefaultError) {
            showWifiPasswordErrorDialog()
        }
    }

    /**
     * The message embeds the input's current text, so the dialog shows what will be saved; only
     * the positive button calls onUpdatePasswordAction, and cancel just dismisses.
     */
    private fun showWifiPasswordUpdateDialog() {
        this.createDialogOnFragment(
            titleRes = R.string.home_internet_only_password_save_password_title,
            message = getString(
                R.string.home_internet_only_password_update_message,
                wifiPasswordInput.text
            ),
            positiveButtonRes = R.string.save_action,
            onPositiveButtonClick = {
                viewModel.onUpdatePasswordAction()
            },
            negativeButtonRes = R.string.cancel_action
        )
    }

    /**
     * Opened for WifiError.DefaultError with the duplicate-password message, using the file-level
     * request code and tag so the dialog can be found in childFragmentManager.
     */
    private fun showWifiPasswordErrorDialog() {
        BaseMessageDialog.MESSAGE_FACTORY.createInstance(
            requestCode = WIFI_PASSWORD_ERROR_REQUEST_CODE,
            titleText = getString(R.string.unknown_exception_dialog_title),
            descriptionText = getString(R.string.home_internet_only_password_duplicate_message),
            primaryActionText = getString(R.string.button_action_ok),
            isUserCancelable = true
        ).show(childFragmentManager, WIFI_PASSWORD_ERROR_DIALOG_TAG)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        viewState as InternetOnlyPasswordViewState
        // The field text and the selected row are set only when this flag is on, so states without
        // it leave the typed text and the selection alone.
        if (viewState.isRenderPassword) {
            wifiPassword = viewState.password
            wifiPasswordInput.text = wifiPassword
        }

        // The mapper's result is cast, so it must return an InternetOnlyPasswordHeaderState, which
        // supplies the title and save-button string resources.
        val appBarState = internetOnlyPasswordAppBarPresentationToUiModelMapper.map(viewState.appBarModel) as InternetOnlyPasswordHeaderState

        actionBar.apply {
            setTitle(getString(appBarState.titleResId))
            setSaveButtonTitle(getString(appBarState.buttonResId))
            setActionInLoadingState(viewState.isLoading)
        }

        // The custom date label is refreshed on every state, and the whole list is then redrawn so
        // the custom row shows it.
        adapter.customDate =
            passwordExpirationStatePresentationToUiMapper.map(viewState.passwordExpiryDate) as String
        adapter.notifyDataSetChanged()

        // An Expirable expiry with a date gives its epoch milliseconds; any other expiry, or a
        // null date, falls back to 0L. The mapped option is looked up in items, so an option that
        // is not in the list gives a selectedPosition of -1.
        if (viewState.isRenderPassword) {
            val epochTime = when (val passwordExpiryDate = viewState.passwordExpiryDate) {
                is Expiration.Expirable -> {
                    passwordExpiryDate.expirationDate
                        ?.time
                }
                else -> null
            }

            adapter.selectedPosition =
                adapter.items.indexOf(
                    millisecondsToAutoExpirationMapper.map(epochTime ?: 0L)
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts for the navigation key before any listener is wired.
        viewModel.onViewCreated(navArgs.keyId)
        actionBar.apply {
            setOnActionListener(
                ActionBarListener(
                    onCloseListener = {
                        viewModel.navigateBack()
                    },
                    onSaveListener = {
                        scheduleKeyboardAction()
                        if (wifiPasswordInput.validateText(true)) {
                            // The save action runs scheduleKeyboardAction first and only adds the
                            // password when validateText(true) passes.
                            viewModel.addPassword()
                        }
                    }
                )
            )
            // Save starts disabled when the view is created.
            setActionEnabled(false)
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }
        // The watcher is given the fragment itself.
        wifiPasswordInput.addTextWatcher(InternetOnlyPasswordTextWatcher(this))
        // The order of this list sets the row positions that onViewStateChanged finds with
        // indexOf.
        adapter.setItems(
            listOf(
                AutoExpiration.Never.INSTANCE,
                AutoExpiration.Duration1.INSTANCE,
                AutoExpiration.Duration2.INSTANCE,
                AutoExpiration.EndOfDay.INSTANCE,
                AutoExpiration.CustomDuration.INSTANCE
            )
        )
        // Each option becomes a Date measured from the moment of the tap. For example, a tap at
        // 14:20 gives 15:20 for Duration1, 17:20 for Duration2, 00:00 of the next day for
        // EndOfDay, and null for Never.
        adapter.onItemSelected = { autoExpirationOption ->
            val calendar = Calendar.getInstance()
            val expirationDate = when (autoExpirationOption) {
                is AutoExpiration.Never -> null
                is AutoExpiration.Duration1 -> {
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                    calendar.time
                }
                is AutoExpiration.Duration2 -> {
                    calendar.add(Calendar.HOUR_OF_DAY, 3)
                    calendar.time
                }
                is AutoExpiration.EndOfDay -> {
                    // Midnight at the start of the next day
                    calendar.apply {
                        // Milliseconds are not cleared, so the EndOfDay time keeps the current
                        // millisecond part.
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }
                    calendar.time
                }
                is AutoExpiration.CustomDuration -> {
                    // Shadows the outer calendar; the picker opens on today's date, and minDate
                    // keeps it from picking an earlier day.
                    val calendar = Calendar.getInstance()
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    DatePickerDialog(
                        requireContext(),
                        InternetOnlyPasswordDateSetListener(this),
                        year,
                        month,
                        day
                    ).apply {
                        datePicker.minDate = calendar.timeInMillis
                        setOnCancelListener(InternetOnlyPasswordCancelListener(this@InternetOnlyPasswordFragment))
                    }.also {
                        it.show()
                    }
                    // The custom choice reports a null date to the view model at once; the picked
                    // date and a cancel go to the listeners given to the dialog.
                    null
                }
                else -> {
                    // Any option outside the five known cases also reports a null date.
                    null
                }
            }
            viewModel.onSelectAutoDisablePasswordDate(
                passwordExpirationStateUiToPresentationMapper.mapInput(
                    expirationDate = expirationDate
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.internet_only_password_recycler).adapter = adapter
    }
}

/**
 * Request code and fragment tag for the error dialog opened in showWifiPasswordErrorDialog.
 */
private const val WIFI_PASSWORD_ERROR_REQUEST_CODE = "WIFI_PASSWORD_ERROR_REQUEST_CODE"
private const val WIFI_PASSWORD_ERROR_DIALOG_TAG = "WIFI_PASSWORD_ERROR_DIALOG_TAG"
