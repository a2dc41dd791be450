/*
 * Wraps any Throwable in a DomainException through the base throwable parameter.
 */
package com.galdenix.wifi.domain.core.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class LiveMotionDecodingException(throwable: Throwable) :
    DomainException(throwable = throwable)
