/*
 * Data-class domain error whose constructor argument overrides the base class's throwable
 * property.
 */
package com.galdenix.wifi.domain.customer.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class IllegalCreateCustomerDomainException(override val throwable: Throwable) :
    DomainException(throwable = throwable)
