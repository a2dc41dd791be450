/*
 * Domain error holding the email; its message embeds it, and data-class equality compares only
 * email.
 */
package com.galdenix.wifi.domain.core.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class SigningUpWithAlreadyUsedEmailDomainException(val email: String) :
    DomainException(
        "Signing up with already used email ($email) failed"
    )
