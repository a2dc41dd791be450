package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/**
 * The protected constructor leaves only subclasses able to instantiate it; an empty Throwable stands
 * as the DomainException's cause.
 */
abstract class BellAuthenticationDomainException protected constructor() : DomainException(Throwable())
