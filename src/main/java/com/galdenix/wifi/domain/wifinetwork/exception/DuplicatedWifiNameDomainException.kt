/*
 * Domain error for a WiFi name already in use; the default Throwable holds its message.
 */
package com.galdenix.wifi.domain.wifinetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class DuplicatedWifiNameDomainException(
    override val throwable: Throwable = Throwable("WiFi name already used")
) : DomainException(throwable)
