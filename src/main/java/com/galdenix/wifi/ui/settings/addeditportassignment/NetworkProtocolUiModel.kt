/*
 * Defines the fixed set of protocol choices for the add/edit port assignment screen. Each choice
 * is a parcelable singleton that carries the string resource for its label. A selection can
 * therefore be placed in a Bundle, and the screen displays it by resolving labelResId.
 */
package com.galdenix.wifi.ui.settings.addeditportassignment

import android.os.Parcelable
import androidx.annotation.StringRes
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

sealed class NetworkProtocolUiModel(
    @StringRes val labelResId: Int
) : Parcelable {

    @Parcelize
    object Tcp : NetworkProtocolUiModel(
        R.string.add_edit_port_assignment_fragment_protocol_tcp_label
    )

    @Parcelize
    object Udp : NetworkProtocolUiModel(
        R.string.add_edit_port_assignment_fragment_protocol_udp_label
    )

    @Parcelize
    object TcpAndUdp : NetworkProtocolUiModel(
        R.string.add_edit_port_assignment_fragment_protocol_tcp_and_udp_label
    )

    /**
     * Used when the protocol is not one of the three known choices.
     */
    @Parcelize
    object Undefined : NetworkProtocolUiModel(
        R.string.add_edit_port_assignment_fragment_protocol_undefined_label
    )
}
