/*
 * Bundles the primary network's SSID, password and enabled flag with a second network's SSID and
 * enabled flag, parcelable so it can travel in a Bundle.
 */
package com.galdenix.residential.ui.settings.adapt.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrimarySecondaryNetworksUiModel(
    val primaryNetworkSsid: String,
    val primaryNetworkPassword: String,
    val isPrimaryNetworkEnabled: Boolean,
    val priroVanSsid: String,
    val isPriroVanEnabled: Boolean
) : Parcelable
