/*
 * Domain exception that passes a new Throwable without a message to DomainException.
 */
package com.galdenix.wifi.domain.lte.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class UnsupportedMultiGatewayLteDomainException : DomainException(Throwable())
