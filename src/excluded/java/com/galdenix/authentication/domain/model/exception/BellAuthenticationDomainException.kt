package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/**
 * The protected constructor leaves only subclasses able to instantiate it; no cause is passed to
 * DomainException.
 */
abstract class BellAuthenticationDomainException protected constructor() : DomainException(null)
