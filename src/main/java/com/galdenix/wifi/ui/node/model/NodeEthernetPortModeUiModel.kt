/*
 * Enabled or Disabled ethernet port mode, as parcelized singletons that can go in Bundles.
 */
package com.galdenix.wifi.ui.node.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NodeEthernetPortModeUiModel : Parcelable {

    @Parcelize
    object Enabled : NodeEthernetPortModeUiModel

    @Parcelize
    object Disabled : NodeEthernetPortModeUiModel
}
