/*
 * Closed set of three network-access kinds, each a stateless singleton that Parcelize makes
 * storable in a Bundle.
 */
package com.galdenix.wifi.ui.networkaccess.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NetworkAccessIdUiModel : Parcelable {
    @Parcelize
    object Employee : NetworkAccessIdUiModel()

    @Parcelize
    object Guest : NetworkAccessIdUiModel()

    @Parcelize
    object Secure : NetworkAccessIdUiModel()
}
