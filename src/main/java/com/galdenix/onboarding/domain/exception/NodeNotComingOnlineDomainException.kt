/*
 * Wraps another exception as a domain exception by handing it to DomainException's constructor.
 */
package com.galdenix.onboarding.domain.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class NodeNotComingOnlineDomainException(exception: Exception) : DomainException(exception)
