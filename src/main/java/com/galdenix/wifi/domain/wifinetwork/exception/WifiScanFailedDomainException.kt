/*
 * Domain exception for a failed Wi-Fi scan that hands the underlying throwable to DomainException.
 */
package com.galdenix.wifi.domain.wifinetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class WifiScanFailedDomainException(
    throwable: Throwable
) : DomainException(throwable)
