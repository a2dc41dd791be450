/*
 * A domain exception written as a data class, so two instances with equal messages compare equal.
 */
package com.galdenix.wifi.domain.core.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class DuplicateWifiNetworkDomainException(override val message: String) : DomainException(message)
