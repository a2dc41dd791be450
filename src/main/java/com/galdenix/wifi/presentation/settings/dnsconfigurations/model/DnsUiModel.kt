/*
 * Parcelable holder for the DNS settings screen: a custom-DNS switch, a primary address defaulting
 * to empty, and an optional secondary one.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DnsUiModel(
    val isCustomDnsEnabled: Boolean = false,
    val primaryDns: String = "",
    val secondaryDns: String? = null,
) : Parcelable
