/*
 * Data-class domain error keeping the caught Throwable and handing it to DomainException.
 */
package com.galdenix.wifi.domain.core.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class WifiNetworkNotCreatedDomainException(val originalException: Throwable) :
    DomainException(
        throwable = originalException
    )
