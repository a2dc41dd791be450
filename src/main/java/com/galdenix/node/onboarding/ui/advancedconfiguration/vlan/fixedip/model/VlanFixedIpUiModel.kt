/*
 * Five text values of a fixed-IP setup, made Parcelable by @Parcelize so they can be put in
 * bundles.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VlanFixedIpUiModel(
    val ip: String,
    val subnet: String,
    val gateway: String,
    val primaryDns: String,
    val secondaryDns: String
) : Parcelable
