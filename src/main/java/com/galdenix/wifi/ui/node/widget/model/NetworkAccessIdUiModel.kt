/*
 * Parcelable closed set of three singleton access kinds, so a value can travel in a Bundle and
 * compare by identity.
 */
package com.galdenix.wifi.ui.node.widget.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NetworkAccessIdUiModel : Parcelable {
    @Parcelize object Employee : NetworkAccessIdUiModel()
    @Parcelize object Guest : NetworkAccessIdUiModel()
    @Parcelize object Secure : NetworkAccessIdUiModel()
}
