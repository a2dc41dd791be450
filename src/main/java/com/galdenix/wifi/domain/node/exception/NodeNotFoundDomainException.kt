/*
 * Wraps a causing throwable as a DomainException subtype, exposing it through the overridden
 * throwable property.
 */
package com.galdenix.wifi.domain.node.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class NodeNotFoundDomainException(override val throwable: Throwable) : DomainException(throwable)
