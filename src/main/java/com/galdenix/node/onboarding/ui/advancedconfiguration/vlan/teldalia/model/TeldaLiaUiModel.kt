/*
 * Holds a username and password pair, parcelable so it can be passed through Android bundles.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeldaLiaUiModel(
    val username: String,
    val password: String
) : Parcelable
