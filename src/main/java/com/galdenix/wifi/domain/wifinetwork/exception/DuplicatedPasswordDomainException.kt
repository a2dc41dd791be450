/*
 * Domain error for a duplicated password; the default Throwable holds its message.
 */
package com.galdenix.wifi.domain.wifinetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class DuplicatedPasswordDomainException(
    override val throwable: Throwable = Throwable("Password is duplicated")
) : DomainException(throwable)
