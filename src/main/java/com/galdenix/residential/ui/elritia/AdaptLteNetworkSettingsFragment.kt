/*
 * Shows the LTE cellular-backup settings screen and switches its cards according to whether backup
 * is available. Each view state is cast to the settings state, and its lteNetworkSettings is
 * mapped to a UI model. The backup state's availability then shows the APN and delete cards or the
 * add card. Clicks on the delete and add cards go to the view model, and events from the APN card
 * navigate to the APN destination. A SaveAction dialog command opens a delete confirmation.
 */
package com.galdenix.residential.ui.elritia

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import event.BaseEvent
import event.EventReceiver
import com.galdenix.residential.presentation.elritia.AdaptLteNetworkSettingsViewModel
import com.galdenix.residential.presentation.elritia.ElriTiaAction
import com.galdenix.wifi.ui.cellular.widget.LteApnSettingsCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.mostactive.destination.ElriTiaPresentation
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.navigation3.PresentationDestinationMapper
import lte.backup.LteBackupStateMapper as ElriTiaPresentationToUiMapper
import lte2.ElriTiaUiModel
import app.viewstate4.AdaptLteNetworkSettingsViewState as ElriTiaViewState
import contract.DialogCommand
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AdaptLteNetworkSettingsFragment : Hilt_AdaptLteNetworkSettingsFragment<ViewState, ErrorState>(),
    EventReceiver {

    override val viewModel: AdaptLteNetworkSettingsViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_adapt_lte_network_settings

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    @Inject
    lateinit var elriTiaPresentationToUiMapper: ElriTiaPresentationToUiMapper

    /**
     * Both casts throw ClassCastException if a different ViewState or mapper result arrives.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        viewState as ElriTiaViewState
        val elriTiaUiModel = elriTiaPresentationToUiMapper.map(viewState.lteNetworkSettings) as ElriTiaUiModel

        // Availability drives every toggle. When it is available, the title, the editable APN card
        // and the delete card show and the add card hides. When it is unavailable, the reverse
        // happens.
        requireView().findViewById<View>(R.id.lte_network_settings_apn_title).isVisible = elriTiaUiModel.lteBackupState.isAvailable()
        apnSettingsCardView.setAccessPointNameEditable(elriTiaUiModel.lteBackupState.isAvailable())
        apnSettingsCardView.isVisible = elriTiaUiModel.lteBackupState.isAvailable()
        requireView().findViewById<View>(R.id.lte_network_settings_delete_backup_card).isVisible = elriTiaUiModel.lteBackupState.isAvailable()
        requireView().findViewById<View>(R.id.lte_network_settings_add_cellular_backup_card).isVisible = elriTiaUiModel.lteBackupState.isAvailable().not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment, an EventReceiver, as the APN card's listener.
        apnSettingsCardView.setCardListener(this)
        requireView().findViewById<View>(R.id.lte_network_settings_delete_backup_card).setOnClickListener { viewModel.onDeleteCellularBackupClicked() }
        requireView().findViewById<View>(R.id.lte_network_settings_add_cellular_backup_card).setOnClickListener { viewModel.onAddCellularBackupAction() }
    }

    override fun handleEvent(event: BaseEvent) {
        // The event's contents are ignored, and any event navigates to TorreNixSettings.
        viewModel.navigate(ElriTiaPresentation.AdaptSettingsToLteApn)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Any other command type is ignored. Deletion runs only from the positive button, never
        // when the dialog opens.
        if (dialogCommand is ElriTiaAction.SaveAction) {
            createDialogOnFragment(
                titleRes = R.string.lte_network_settings_delete_backup,
                positiveButtonRes = R.string.delete_action,
                onPositiveButtonClick = { viewModel.onDeleteCellularBackupConfirmedAction() },
                negativeButtonRes = R.string.cancel_action
            )
        }
    }

    /**
     * The card is looked up on every access, so it works only while the view exists; requireView
     * throws otherwise.
     */
    private val apnSettingsCardView: LteApnSettingsCardView
        get() = requireView().findViewById(R.id.lte_network_settings_apn_details_card)

    companion object
}
