/*
 * Sealed destination type whose single UpdateDns case carries a primary and optional secondary
 * DNS.
 */
package com.galdenix.wifi.presentation.settings.dnsconfigurations

import app.common.navigation.PresentationDestination

sealed class BelroNorAction : PresentationDestination {

    data class UpdateDns(
        val primaryDns: String,
        val secondaryDns: String?
    ) : BelroNorAction()

}
