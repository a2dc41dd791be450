/*
 * Domain exception for a device that cannot be found; its cause defaults to a new empty Throwable.
 */
package com.galdenix.wifi.domain.device.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class DeviceNotFoundDomainException(throwable: Throwable = Throwable()) : DomainException(throwable)
