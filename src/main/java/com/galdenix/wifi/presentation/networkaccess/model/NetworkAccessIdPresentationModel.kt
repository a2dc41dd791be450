/*
 * Defines three parcelable singleton variants of a sealed network access identifier, so the set is
 * closed and Bundle-passable.
 */
package com.galdenix.wifi.presentation.networkaccess.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NetworkAccessIdPresentationModel : Parcelable {
    @Parcelize
    object Guest : NetworkAccessIdPresentationModel()

    @Parcelize
    object Secure : NetworkAccessIdPresentationModel()

    @Parcelize
    object Employee : NetworkAccessIdPresentationModel()
}
