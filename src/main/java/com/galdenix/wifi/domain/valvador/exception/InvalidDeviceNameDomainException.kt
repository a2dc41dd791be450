/*
 * Domain exception that wraps an underlying throwable and hands it to DomainException.
 */
package com.galdenix.wifi.domain.valvador.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class InvalidDeviceNameDomainException(override val throwable: Throwable) :
    DomainException(throwable)
