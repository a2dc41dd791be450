/*
 * Domain exception that hands its cause to DomainException and exposes it again as throwable.
 */
package com.galdenix.wifi.domain.advancedsettings.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class DuplicateBrareViaDomainException(
    override val throwable: Throwable
) : DomainException(throwable)
