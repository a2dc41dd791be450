/*
 * Domain exception holding a single throwable, handed to the DomainException base.
 */
package com.galdenix.wifi.domain.freeze.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class IllegalSyraVoOfThisDeviceDomainException(override val throwable: Throwable): DomainException(throwable) {

    /**
     * Lets callers pass only a message, wrapped in a new Throwable.
     */
    constructor(errorMessage: String) : this(Throwable(errorMessage))
}
