/*
 * Shows an LTE settings screen: view states from ElriTiaViewModel are mapped to an ElriTiaUiModel,
 * and its backup availability decides what is shown. Clicks go back to the view model. The view
 * model then sends a dialog command, which this fragment turns into a delete confirmation. Events
 * from the APN card lead to APN navigation.
 */
package com.galdenix.residential.ui.elritia

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import event.BaseEvent
import event.EventReceiver
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.elritia.ElriTiaAction
import com.galdenix.residential.presentation.elritia.ElriTiaViewModel
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.mostactive.destination.ElriTiaPresentation
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import lte.backup.LteBackupStateMapper
import lte2.ElriTiaUiModel
import app.navigation3.PresentationDestinationMapper
import ltesettingsstate.ElriTiaState
import app.common.destination.DestinationMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class ElriTiaFragment : Hilt_ElriTiaFragment<ViewState, ErrorState>(), EventReceiver {

    override val layoutId: Int = R.layout.fragment_lte_settings
    override val viewModel: ElriTiaViewModel by viewModels()

    @Inject override lateinit var destinationMapper: PresentationDestinationMapper
    @Inject lateinit var elriTiaPresentationToUiMapper: LteBackupStateMapper

    /**
     * The cast fails with ClassCastException for any ViewState that is not ElriTiaState. The
     * mapper's result is also cast to ElriTiaUiModel, and one availability flag controls the APN
     * card's visibility, its name editability and the delete button.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        viewState as ElriTiaState
        val uiState = elriTiaPresentationToUiMapper.map(viewState.lteNetworkSettings) as ElriTiaUiModel
        apnSettingView.isVisible = uiState.lteBackupState.isAvailable()
        apnSettingView.setAccessPointNameEditable(uiState.lteBackupState.isAvailable())
        lteNetworkSettingsDeleteBackup.isVisible = uiState.lteBackupState.isAvailable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        elriTiaActionBar.setOnActionListener(ActionBarListener {
            viewModel.navigateBack()
        })

        // The fragment registers itself as the card's listener, so card events arrive in
        // handleEvent below.
        apnSettingView.setCardListener(this)

        // The click only notifies the view model; the delete confirmation is built in
        // onDialogCommand.
        lteNetworkSettingsDeleteBackup.setOnClickListener {
            viewModel.onConfirmLteBackupRemovalAction()
        }

    }

    /**
     * Each access looks the view up again through requireView, which throws IllegalStateException
     * when the fragment has no view.
     */
    private val apnSettingView: LteApnSettingsCardView get() = requireView().findViewById(R.id.lte_network_settings_apn)

    private val elriTiaActionBar: ActionAppBar get() = requireView().findViewById(R.id.lte_settings_action_bar)

    private val lteNetworkSettingsDeleteBackup: View get() = requireView().findViewById(R.id.lte_network_settings_delete_backup)

    /**
     * Only SaveAction produces a dialog, and any other ErrorState is ignored. Only the positive
     * button triggers onConfirmDeleteCellularBackupAction.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is ElriTiaAction.SaveAction -> {
                this.createDialogOnFragment(
                    titleRes = R.string.lte_network_settings_delete_backup,
                    positiveButtonRes = R.string.delete_action,
                    onPositiveButtonClick = { viewModel.onConfirmDeleteCellularBackupAction() },
                    negativeButtonRes = R.string.cancel_action
                )
            }
        }
    }

    /**
     * Every event, whatever its type, navigates to ElriTiaToApn.
     */
    override fun handleEvent(event: BaseEvent) {
        viewModel.navigate(ElriTiaPresentation.ElriTiaToApn)
    }
}
