/*
 * Domain exception built only from a fixed message, with no constructor arguments.
 */
package com.galdenix.common.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class NonSsoPartnerDomainException : DomainException("Should never be called for non-SSO partners")
