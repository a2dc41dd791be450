/*
 * Wraps any failure cause as a DomainException, exposing it as throwable.
 */
package com.galdenix.common.data.quarantine.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class QuarantineDeviceDataException(override val throwable: Throwable) : DomainException(throwable)
