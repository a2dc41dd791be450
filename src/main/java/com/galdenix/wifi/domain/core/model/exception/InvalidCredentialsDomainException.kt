/*
 * A domain exception with a fixed message and no constructor parameters.
 */
package com.galdenix.wifi.domain.core.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class InvalidCredentialsDomainException : DomainException("Invalid credentials")
