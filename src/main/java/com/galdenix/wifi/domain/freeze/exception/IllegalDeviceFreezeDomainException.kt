/*
 * Domain exception pairing an underlying throwable with the PersonRef who owns the device.
 */
package com.galdenix.wifi.domain.freeze.exception

import com.galdenix.common.domain.base.model.exception.DomainException
import app.freeze2.PersonRef

data class IllegalDeviceFreezeDomainException(
    override val throwable: Throwable,
    val deviceOwner: PersonRef
): DomainException(throwable = throwable)
