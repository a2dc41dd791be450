/*
 * Domain error for a password already in use; the default Throwable holds its message.
 */
package com.galdenix.wifi.domain.wifinetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class DuplicatedWifiPasswordDomainException(
    override val throwable: Throwable = Throwable("Password already used")
) : DomainException(throwable)
