/*
 * Runs a form for creating or editing a guest Wi-Fi password, with guest name and password inputs,
 * a list of auto-expiration choices and a list of shared devices grouped by person. User input
 * reaches the view model through text listeners, adapter callbacks and a date picker. The view
 * model publishes a GuestPasswordViewState, and onViewStateChanged maps it into the app bar, the
 * inputs and both adapters. onViewCreated has to run before any state is rendered: it passes the
 * navigation key to the view model, wires the listeners and sets the expiration options that later
 * updates index into.
 */
package com.galdenix.residential.ui.settings.adapt

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.residential.presentation.settings.adapt.AdaptEvent
import com.galdenix.residential.presentation.settings.adapt.GuestPasswordViewModel
import com.galdenix.residential.ui.settings.adapt.adapter.AutoExpirationWifiPasswordAdapter
import com.galdenix.residential.ui.settings.adapt.adapter.SharedDevicesAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import app.settings.adapt.GuestPasswordFragmentArgs
import app.ui.keyboard.scheduleKeyboardAction
import expiration.DeviceStatusUiMapper as GuestPasswordAppBarPresentationToUiModelMapper
import expiration.MillisecondsToAutoExpirationMapper
import expiration.ExpirationDateStringMapper as PasswordExpirationStatePresentationToUiMapper
import expiration.PasswordExpirationStateUiToPresentationMapper
import expiration.DevicePersonToDataMapper as SharedDeviceUiToPresentationMapper
import expiration.PersonDevicesUiMapper as SharedDevicesPresentationToUiMapper
import app.common.destination.DestinationMapper
import app.mapper5.SharedDeviceMapperInput
import app.password.GuestPasswordHeaderState
import app.password.SharedDeviceItem
import app.state3.ReadState
import app.state3.SharedDevicePresentationModel
import app.state3.Expiration as PasswordExpirationState
import app.password.PasswordExpirationOption as AutoExpiration
import app.color.resolveViewThemeColor
import app.password.state.GuestPasswordViewState
import java.util.Calendar
import javax.inject.Inject
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

/**
 * The type arguments fix the base class's state and command types; onViewStateChanged casts to
 * GuestPasswordViewState and onDialogCommand matches AdaptEvent subtypes.
 */
@AndroidEntryPoint
class GuestPasswordFragment : Hilt_GuestPasswordFragment<ViewState, ErrorState>() {
    override val layoutId: Int = R.layout.fragment_guest_password
    override val viewModel: GuestPasswordViewModel by viewModels()
    /**
     * Supplies the keyId that onViewCreated hands to the view model.
     */
    private val navArgs by navArgs<GuestPasswordFragmentArgs>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var guestPasswordAppBarPresentationToUiModelMapper: GuestPasswordAppBarPresentationToUiModelMapper

    @Inject
    lateinit var passwordExpirationStatePresentationToUiMapper: PasswordExpirationStatePresentationToUiMapper

    @Inject
    lateinit var millisecondsToAutoExpirationMapper: MillisecondsToAutoExpirationMapper

    @Inject
    lateinit var passwordExpirationStateUiToPresentationMapper: PasswordExpirationStateUiToPresentationMapper

    @Inject
    lateinit var sharedDevicesPresentationToUiMapper: SharedDevicesPresentationToUiMapper

    @Inject
    lateinit var sharedDevicesAdapter: SharedDevicesAdapter

    @Inject
    lateinit var sharedDeviceUiToPresentationMapper: SharedDeviceUiToPresentationMapper

    /**
     * Created here rather than injected; onViewCreated sets its items, and each state update
     * changes its customDate and selectedPosition.
     */
    val autoExpirationWifiPasswordAdapter =
        AutoExpirationWifiPasswordAdapter()

    override fun onViewStateChanged(viewState: ViewState) {
        // Throws ClassCastException for any other ViewState; the smart cast lets the rest of the
        // method read the guest-password fields.
        viewState as GuestPasswordViewState
        val actionBarUiModel =
            guestPasswordAppBarPresentationToUiModelMapper.map(
                viewState.appBarModel
            ) as GuestPasswordHeaderState
        val actionAppBar = requireView().findViewById<ActionAppBar>(R.id.guest_password_action_bar)
        actionAppBar.title = getString(actionBarUiModel.titleResId)
        actionAppBar.saveButtonTitle = getString(actionBarUiModel.buttonResId)
        // Reads the view model's current state, not the passed one. For a new password
        // (ReadState.Open), save is enabled only when both name and password are non-empty. For an
        // existing one, it is enabled when any of the four fields differs from selectedPassword,
        // so retyping the stored name leaves it disabled.
        val enable = with(viewModel) {
            val currentState = currentViewState<GuestPasswordViewState>()
            if (currentState.appBarModel is ReadState.Open) {
                currentState.password.isNotEmpty() && currentState.guestName.isNotEmpty()
            } else {
                val isGuestNameChanged = currentState.guestName != selectedPassword?.description
                val isPasswordChanged = currentState.password != selectedPassword?.encryptionKey
                val isPasswordExpirationDateChanged =
                    currentState.passwordExpiryDate != selectedPassword?.expiresAtMilliseconds?.let {
                        viewModel.passwordExpirationStateDomainToPresentationMapper.toPresentation(
                            it
                        )
                    }
                // A null device list becomes an empty list before mapping with deviceInformation,
                // so the comparison is against a fully mapped device list.
                val isSharedDevicesChanged = currentState.sharedDevices !=
                        selectedPassword?.devices.let {
                            deviceListInformationDomainToSharedDevicePresentationMapper.toPresentation(
                                SharedDeviceMapperInput(
                                    it ?: emptyList(),
                                    deviceInformation
                                )
                            )
                        }
                isGuestNameChanged || isPasswordChanged || isPasswordExpirationDateChanged || isSharedDevicesChanged
            }
        }
        actionAppBar.setActionEnabled(
            enable
        )
        actionAppBar.setActionInLoadingState(viewState.isLoading)

        // Inputs are overwritten only when isRenderPassword is set; other updates leave the typed
        // text as it is.
        if (viewState.isRenderPassword) {
            editGuestNameInput.text = viewState.guestName
            editWifiPasswordInput.text = viewState.password
        }

        // Each presentation device maps to a list of SharedDeviceItem, and the lists are flattened
        // into one for the adapter.
        sharedDevicesAdapter.setItems(viewState.sharedDevices.flatMap {
            sharedDevicesPresentationToUiMapper.map(
                it
            ) as List<SharedDeviceItem>
        })
        // Reassigned on every update with the same behavior; the tapped row is mapped back to
        // presentation form and sent with its personId.
        sharedDevicesAdapter.onSelectedIconClicked = { device ->
            viewModel.sharedDeviceUpdated(
                device.personId,
                sharedDeviceUiToPresentationMapper.toPresentation(device) as SharedDevicePresentationModel
            )
        }
        // Sends the inverse of isSelectedAll, so tapping a fully selected header asks to clear
        // that person's devices.
        sharedDevicesAdapter.onSelectedAllClicked = { header ->
            viewModel.sharedHeaderUpdated(header.personId, !header.isSelectedAll)
        }

        // The full refresh lets the custom-date row show the newly mapped date text.
        autoExpirationWifiPasswordAdapter.customDate =
            passwordExpirationStatePresentationToUiMapper.map(
                viewState.passwordExpiryDate
            ) as String
        autoExpirationWifiPasswordAdapter.notifyDataSetChanged()

        // The expiry is turned back into an option and located in items; a non-Expirable state
        // maps 0L, and indexOf gives -1 if the mapped option is not in the list.
        if(viewState.isRenderPassword) {
            autoExpirationWifiPasswordAdapter.selectedPosition =
                autoExpirationWifiPasswordAdapter.items.indexOf(
                    millisecondsToAutoExpirationMapper.map(
                        (viewState.passwordExpiryDate as? PasswordExpirationState.Expirable)?.expirationDate?.time
                            ?: 0L
                    )
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the view model the key first, so it can load the password before the listeners
        // below start sending edits.
        viewModel.onViewCreated(navArgs.keyId)
        val actionAppBar = requireView().findViewById<ActionAppBar>(R.id.guest_password_action_bar)
        actionAppBar.setOnActionListener(
            ActionAppBarListener(
                { viewModel.navigateBack() },
                {
                    // The keyboard action is scheduled before validation runs.
                    actionAppBar.scheduleKeyboardAction()
                    // validateText(true) runs on the name first; because && short-circuits, the
                    // password field is not checked when the name fails. addPassword is called
                    // only when both pass.
                    if (editGuestNameInput.validateText(true) && editWifiPasswordInput.validateText(true)) {
                        viewModel.addPassword()
                    }
                }
            )
        )
        // Starts disabled until the first state update computes the real enabled value.
        actionAppBar.setActionEnabled(
            false
        )
        actionAppBar.setBackgroundColor(
            actionAppBar.resolveViewThemeColor(R.color.still_100)
        )
        editGuestNameInput.addTextChangeListener(viewModel::onGuestNameEditAction)
        editWifiPasswordInput.addTextChangeListener(viewModel::onPasswordEditAction)
        // This order fixes the adapter positions that onViewStateChanged looks up with indexOf.
        autoExpirationWifiPasswordAdapter.setItems(
            listOf(
                AutoExpiration.Never.INSTANCE,
                AutoExpiration.Duration1.INSTANCE,
                AutoExpiration.Duration2.INSTANCE,
                AutoExpiration.EndOfDay.INSTANCE,
                AutoExpiration.CustomDuration.INSTANCE
            )
        )
        autoExpirationWifiPasswordAdapter.onItemSelected = ::onAutoDisableWifiPasswordOptionSelected

        requireView().findViewById<RecyclerView>(R.id.guest_password_recycler).adapter =
            autoExpirationWifiPasswordAdapter
        requireView().findViewById<RecyclerView>(R.id.guest_password_share_home_devices).adapter =
            sharedDevicesAdapter
    }

    private fun onAutoDisableWifiPasswordOptionSelected(autoExpiration: AutoExpiration) {
        // Starts at the current time; each branch below shifts it and maps the result to an
        // expiration state.
        val calendar = Calendar.getInstance()
        when (autoExpiration) {
            is AutoExpiration.Never -> viewModel.onSelectAutoDisablePasswordDate(
                passwordExpirationStateUiToPresentationMapper.map(null)
            )
            is AutoExpiration.Duration1 -> {
                // One hour ahead, so a choice made at 14:20 expires at 15:20.
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                viewModel.onSelectAutoDisablePasswordDate(
                    passwordExpirationStateUiToPresentationMapper.map(calendar.time)
                )
            }
            is AutoExpiration.Duration2 -> {
                // Three hours ahead, so a choice made at 14:20 expires at 17:20.
                calendar.add(Calendar.HOUR_OF_DAY, 3)
                viewModel.onSelectAutoDisablePasswordDate(
                    passwordExpirationStateUiToPresentationMapper.map(calendar.time)
                )
            }
            is AutoExpiration.EndOfDay -> {
                // Midnight at the start of the next day
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                // A choice made at 18:45 becomes 00:00:00 of the following day.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                viewModel.onSelectAutoDisablePasswordDate(
                    passwordExpirationStateUiToPresentationMapper.map(calendar.time)
                )
            }
            is AutoExpiration.CustomDuration -> {
                // The picker opens on today's date. Only year, month and day of the chosen date
                // are set, so it keeps the current time of day.
                val today = Calendar.getInstance()
                val year = today.get(Calendar.YEAR)
                val month = today.get(Calendar.MONTH)
                val day = today.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog(
                    requireContext(),
                    { _, selectedYear, selectedMonth, selectedDay ->
                        val selectedDate = Calendar.getInstance().apply {
                            set(selectedYear, selectedMonth, selectedDay)
                        }.time
                        viewModel.onSelectAutoDisablePasswordDate(
                            passwordExpirationStateUiToPresentationMapper.map(selectedDate)
                        )
                    },
                    year,
                    month,
                    day
                )
                // Days before today cannot be picked.
                dialog.datePicker.minDate = today.timeInMillis
                dialog.setOnCancelListener {
                    // Cancelling sends nothing to the view model; the rows are rebound so their
                    // display follows the adapter's selectedPosition again.
                    autoExpirationWifiPasswordAdapter.notifyDataSetChanged()
                }
                dialog.show()
            }
        }
    }

    /**
     * Turns view model commands into dialogs; any ErrorState not matched below shows nothing.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is AdaptEvent.Reset -> {
                // Asks the user to confirm the update, showing the text currently in the password
                // field; only the positive button calls updateBrabeTec.
                createDialogOnFragment(
                    titleRes = R.string.guest_password_save_password_title,
                    message = getString(
                        R.string.guest_password_update_message, editWifiPasswordInput.text
                    ),
                    positiveButtonRes = R.string.save_action,
                    negativeButtonRes = R.string.cancel_action,
                    onPositiveButtonClick = {
                        viewModel.updateBrabeTec()
                    }
                )
            }
            is AdaptEvent.Applied -> {
                // An information dialog with only an OK button, so no view model call follows.
                createDialogOnFragment(
                    titleRes = R.string.guest_password_duplicate_title,
                    message = getString(R.string.guest_password_duplicate_message),
                    positiveButtonRes = R.string.ok
                )
            }
            is AdaptEvent.Opened -> {
                // Shown through childFragmentManager with its own request code and tag, and the
                // user can dismiss it.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    "DUPLICATED_GUEST_GROUP_ERROR_REQUEST_CODE",
                    titleText = getString(R.string.unknown_exception_dialog_title),
                    descriptionText = getString(R.string.guest_password_duplicate_guest_group_message),
                    primaryActionText = getString(R.string.button_action_ok),
                    isUserCancelable = true
                ).show(
                    childFragmentManager, "DUPLICATED_GUEST_GROUP_ERROR_DIALOG_TAG"
                )
            }
        }
    }

    /**
     * Looks the view up on every access; requireView throws IllegalStateException when the
     * fragment has no view.
     */
    private val editGuestNameInput get() = requireView().findViewById<InputFieldView>(R.id.guest_password_edit_guest_name_input)

    private val editWifiPasswordInput get() = requireView().findViewById<InputFieldView>(R.id.guest_password_edit_wifi_password_input)
}
