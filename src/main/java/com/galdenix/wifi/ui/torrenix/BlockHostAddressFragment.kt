/*
 * Sets up the shared host address list screen for blocked addresses. Adding an IP address or a
 * website opens an input dialog, and the confirmed value goes to the matching view model action.
 * Clearing the list opens the block action sheet. A result delivered under the blocked filter
 * settings key is read as a FilterChangedCommand and stored on the view model, after which
 * onFragmentResume runs.
 */
package com.galdenix.wifi.ui.torrenix

import android.os.Bundle
import com.galdenix.torrenix.presentation.torrenix.FilterChangedCommand
import com.galdenix.wifi.ui.torrenix.dialog.AddWebsiteDialog
import com.galdenix.wifi.ui.torrenix.dialog.HostAddressActionSheetDialog
import com.plumewifi.plume.R
import dataStatistics.ui.HostAddressTypes
import app.ui.dialog.InputDialog as ThemedInputDialog

class BlockHostAddressFragment : HostAddressesFragment(HostAddressTypes.BlockedAddressType) {

    /**
     * One value serves as the add button's request key, as the action sheet's requestCode argument
     * and as its fragment tag, so all three stay matched.
     */
    private val requestCode = "ADD_BLOCKED_REQUEST_CODE"

    override val parentResultListeners: Map<String, (Bundle) -> Unit> =
        mapOf("DIGITAL_SECURITY_FILTER_SETTINGS_CODE_BLOCKED" to ::filterChanged)

    override val adapter: HostAddressesAdapter = HostAddressesAdapter(this)

    override val addButtonRequestKey: String get() = requestCode

    override fun onAddIpAddressRequested() {
        ThemedInputDialog(requireContext()).show(
            R.string.block_ip_address_title,
            R.string.block_action,
            R.string.cancel_action,
            { ipAddress -> viewModel.onAddIpDialogAction(ipAddress) }
        )
    }

    override fun onAddWebsiteRequested() {
        AddWebsiteDialog(requireContext()).show(
            R.string.block_website_title,
            R.string.block_action,
            R.string.cancel_action,
            { webAddress -> viewModel.onAddWebsiteDialogAction(webAddress) }
        )
    }

    override fun onHostAddressesCleared() {
        HostAddressActionSheetDialog.Block().apply {
            arguments = Bundle().apply {
                putString("requestCode", requestCode)
            }
        }.show(childFragmentManager, requestCode)
    }

    private fun filterChanged(command: Bundle) {
        viewModel.apply {
            // The command is stored before onFragmentResume is called, so that call already sees
            // the new filter.
            filterChangedCommand =
                command.getSerializable("DIGITAL_SECURITY_FILTER_SETTINGS") as FilterChangedCommand
            onFragmentResume()
        }
    }
}
