/*
 * Domain exception for a missing location, passing a new messageless Throwable to its base.
 */
package com.galdenix.wifi.domain.location.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class LocationNotFoundDomainException : DomainException(Throwable())
