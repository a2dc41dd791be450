package digitalsecuritystate

import app.valranor.contract.ViewState
import selector.SelectedOwner
import selector.SelectorItem

/**
 * The Guard home's state: the owners its selector lists and whose events it shows. The view model
 * sets isDeviceOwnersLoading when a new owner list arrives and clears it when a selection changes.
 */
data class TorreNixViewState(
    val deviceOwners: List<SelectorItem> = emptyList(),
    val isDeviceOwnersLoading: Boolean = false,
    val selectedOwner: SelectedOwner = SelectedOwner.None,
    val isDeviceLoading: Boolean = true
) : ViewState {

    /** The owner list is handed to the selector again only when a new one arrived. */
    val shouldUpdateDeviceOwners: Boolean get() = isDeviceOwnersLoading

    /** A device's events have no owners to choose from. */
    val isPersonSelectorVisible: Boolean get() = selectedOwner !is SelectedOwner.Device

    /** The header names the selected device, else the Guard home itself. */
    val shieldHeader: SelectedOwner get() = selectedOwner
}
