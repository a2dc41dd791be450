/*
 * Two parcelable singleton markers, one of which each subnet type carries as its editableOctets
 * value.
 */
package com.galdenix.wifi.ui.settings.ipsubnet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubnetEditableOctets : Parcelable {
    @Parcelize
    object Three : SubnetEditableOctets()

    @Parcelize
    object TwoAndThree : SubnetEditableOctets()
}
