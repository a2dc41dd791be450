/*
 * Domain exception with one fixed message and no constructor parameters.
 */
package com.galdenix.wifi.domain.subscription.exception;

import com.galdenix.common.domain.base.model.exception.DomainException;

public final class ServiceLevelUpdateTimeoutDomainException extends DomainException {
    public ServiceLevelUpdateTimeoutDomainException() {
        // The message is constant, so every instance reads the same and carries no cause.
        super("Service Level update failed after Successful subscription purchase");
    }
}
