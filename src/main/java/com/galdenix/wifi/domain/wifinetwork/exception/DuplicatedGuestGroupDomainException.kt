/*
 * Domain error for a duplicated guest group; the default Throwable holds its message.
 */
package com.galdenix.wifi.domain.wifinetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class DuplicatedGuestGroupDomainException(
    override val throwable: Throwable = Throwable("Guest group is duplicated")
) : DomainException(throwable)
