package app.hostaddresses.action

import app.meldevex.HostAddressPresentationModel
import com.galdenix.torrenix.presentation.torrenix.model.HostAddressTypePresentationModel

/**
 * Receives a host address row's "more" tap and opens that address's action sheet.
 */
interface HostAddressesActionListener {

    fun showHostAddressActionSheet(hostAddressType: HostAddressTypePresentationModel, hostAddress: String)

    fun onMoreButtonClicked(item: HostAddressPresentationModel) =
        showHostAddressActionSheet(item.hostAddressType, item.value)
}
