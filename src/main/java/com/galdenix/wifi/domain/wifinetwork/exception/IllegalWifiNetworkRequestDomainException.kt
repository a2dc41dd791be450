/*
 * Domain error for a rejected secondary network request; only the message reaches DomainException,
 * and errorCode defaults to 409.
 */
package com.galdenix.wifi.domain.wifinetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class IllegalWifiNetworkRequestDomainException(
    val errorCode: Int = 409,
    override val message: String = "Secondary Wifi network SSID already exist."
) : DomainException(message)
